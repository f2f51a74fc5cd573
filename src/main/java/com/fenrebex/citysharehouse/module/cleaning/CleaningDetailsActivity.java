/*
 * Shows one cleaning order's details in fixed text views, read from the "getLeanListBean"
 * Parcelable extra. It makes no requests and edits nothing.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;

public class CleaningDetailsActivity extends BaseToolbarActivity {
    @BindView(R.id.house_num)
    TextView houseNum;
    @BindView(R.id.cell_name)
    TextView cellName;
    @BindView(R.id.cell_address)
    TextView cellAddress;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.check_time)
    TextView checkTime;
    @BindView(R.id.house_equip)
    TextView houseEquip;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.plane_time)
    TextView planeTime;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    private GetLeanListBean.DetailsBean getLeanListBean;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    private String index = "";
    @BindView(R.id.look_house_type)
    LinearLayout lookHouseType;
    @BindView(R.id.ll_look_road)
    LinearLayout llLookRoad;

    @Override
    protected void initData() {
        initToobar("详情", R.mipmap.youbiaobai);
        setToolbarColor(R.color.lv_color);
        // The extra is required: every setText below dereferences this bean.
        getLeanListBean = getIntent().getParcelableExtra("getLeanListBean");
        // The "index" extra must be present, or equals throws. "0" hides the status row.
        index = getIntent().getStringExtra("index");
        if (index.equals("0")) {
            llStatus.setVisibility(View.GONE);
        }
        payMoney.setText("￥" + getLeanListBean.getTotal());
        // The status text is fixed, not taken from the bean.
        mStatus.setText("待完成");
        houseNum.setText(getString(R.string.house_num) + ":" + getLeanListBean.getHouse_num());
        cellName.setText(getLeanListBean.getCell_address());
        // The community is added only when type is "2". Then come the cell address, floor, house
        // number and detail address, joined without separators.
        cellAddress.setText((getLeanListBean.getType().equals("2") ? getLeanListBean.getCommunity() : "") + getLeanListBean.getCell_address() + getLeanListBean.getFloor() + getLeanListBean.getHouse_num() + getLeanListBean.getDeta_address());
        houseType.setText(getLeanListBean.getHouse_type());
        checkTime.setText("入住：" + getLeanListBean.getCheck_time() + " 离店：" + getLeanListBean.getEnd_time() + " 共" + getLeanListBean.getDiffdate());
        houseEquip.setText(getLeanListBean.getEquip());
        name.setText(getLeanListBean.getResident());
        phoneNum.setText(getLeanListBean.getPhone());
        // Shows the same check_time as the stay start shown above.
        planeTime.setText(getLeanListBean.getCheck_time());
        orderNum.setText(getLeanListBean.getOrder_number());
        orderTime.setText(getLeanListBean.getOrder_time());
    }


    @Override
    protected void initBase() {
        // Set before super.initBase() so the base setup uses this colour.
        stateColor = R.color.lv_color;
        super.initBase();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning_details;
    }
}
