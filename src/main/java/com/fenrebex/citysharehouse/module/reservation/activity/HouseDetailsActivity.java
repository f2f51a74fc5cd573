/*
 * Shows the booking confirmation screen for one room and submits the order. initData reads the
 * room, coupon list, dates and per-day prices from the launching Intent and fills the views.
 * Clicks then set the invoice choice, coupon, co-residents and arrival time, and the results of
 * the child screens come back through onActivityResult. The next button runs initUp, which
 * validates the input and calls initInternet; that method gathers co-residents through printData
 * and posts the order. getSuccess then passes the parsed PayOrderBean to OrderPayActivity, and
 * when payment returns OK this screen also finishes with RESULT_OK.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.DetailAdapter;
import com.fenrebex.citysharehouse.adapter.EstimatedAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;
import com.fenrebex.citysharehouse.bean.HotelDetail;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.AddFollowActivtiyt;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.RegexUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseDetailsActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.ah_yhje)
    TextView textView_Yhje;
    @BindView(R.id.c)
    LinearLayout layouta;
    @BindView(R.id.d)
    LinearLayout layoutd;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_expect)
    TextView tvExpect;
    @BindView(R.id.ahd_price_detail)
    RecyclerView recyslerview;
    @BindView(R.id.imga)
    ImageView imga;
    @BindView(R.id.imgb)
    ImageView imgb;
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.youx)
    LinearLayout layoutx;
    @BindView(R.id.layout_gs)
    LinearLayout AddLayout;
    @BindView(R.id.add)
    TextView texAdd;
    @BindView(R.id.ha_num)
    LinearLayout laNum;
    @BindView(R.id.ha_follow)
    LinearLayout laFollow;
    @BindView(R.id.ll_detail_transport)
    RelativeLayout llDetailTransport;
    @BindView(R.id.ll_plane_join)
    RelativeLayout llPlaneJoin;
    @BindView(R.id.ah_yh_lat)
    RelativeLayout layout_yh;
    @BindView(R.id.ahd_fap)
    RelativeLayout layFap;

    @BindView(R.id.fapiao_manager)
    RelativeLayout fapiaoManager;
    @BindView(R.id.fapiao_name)
    TextView fapiaoName;
    @BindView(R.id.fapiao_dizhi)
    TextView fapiaoDizhi;
    @BindView(R.id.fapiao_tel)
    TextView fapiaoTel;
    @BindView(R.id.iv_alarm)
    ImageView ivAlarm;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.ah_gssf)
    EditText ediGssf;
    @BindView(R.id.ah_sfz)
    EditText editSfz;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone_num)
    EditText phoneNum;

    //弹框
    private AlertDialog alertDialog;
    /**
     * Arrival-time choices listed by getEstimated; the tapped position is stored under the
     * estimat/index key, and the text itself is not kept in any field.
     */
    private String[] content = {"18:00之前", "20:00之前", "23:59之前", "次日凌晨06:00之前"};
    private CloseHouseBean closeHouseBean = new CloseHouseBean();
    private ArrayList<CloseHouseBean.CouponBean> couponBeen = new ArrayList<>();
    private int isCompany = 0;   //0:默认 1：公司 2：个人
    /**
     * Request code for CouponChoseActivity; its OK result sets couponId and money_s and rewrites
     * both total views.
     */
    private int COUPON_CHOSE = 1001;
    private String stopTimes = "";
    private String starTimes = "";
    private String couponId = "";
    /**
     * Request code for the contact picker started by initGetPhoneNum.
     */
    private int READ_CONTACT = 1002;
    private PayOrderBean payOrderBean = new PayOrderBean();
    private String invoice_type = ""; //发票形式，空为不选
    /**
     * Discount amount of the chosen coupon, as text. It stays empty until a coupon is picked, and
     * the ll_detail click shows the discount row only when it is non-empty.
     */
    private String money_s = "";
    HotelDetail.DataBean dataBean = new HotelDetail.DataBean();
    /**
     * Per-day prices copied from dataBean in initViews and shown through DetailAdapter.
     */
    ArrayList<HotelDetail.DataBean.DayMoneyBean> moneyBeen = new ArrayList<>();
    /**
     * Comma-joined co-resident names and ID numbers. printData rebuilds them from the added rows
     * right before each submit.
     */
    public String tzXm = "";
    public String tzSfz = "";

    @Override
    protected void initData() {

        // Writes -1 to the same key the arrival dialog writes positions 0 to 3 into, so no
        // position from an earlier visit carries over.
        spUtils.put("estimat", "index", -1);

        Log.v("this", App.RRSERVATION + "----HouseDetailsActivity");
        // The follow-person and count rows are revealed only when App.RRSERVATION is 1; otherwise
        // they keep the visibility set in the layout.
        if (1 == App.RRSERVATION) {
            laFollow.setVisibility(View.VISIBLE);
            laNum.setVisibility(View.VISIBLE);
        }

        // closeHouseBean and dataBean must be present in the Intent, because the lines below and
        // initViews dereference them without a null check.
        closeHouseBean = getIntent().getParcelableExtra("closeHouseBean");
        couponBeen = getIntent().getParcelableArrayListExtra("couponBeen");
        stopTimes = getIntent().getStringExtra("stopTimes");
        starTimes = getIntent().getStringExtra("starTimes");

        dataBean = (HotelDetail.DataBean) getIntent().getSerializableExtra("dataBean");

        title.setText(getIntent().getStringExtra("hotel_home_name") + "-" + closeHouseBean.getCell_address());
        address.setText(getIntent().getStringExtra("hotel_home_name") + "-" + closeHouseBean.getCell_address());
        time.setText("入住：" + closeHouseBean.getCheck_time() + " " + "退房：" + closeHouseBean.getEnd_time() +
                "(" + closeHouseBean.getDiffdate() + ")");
        // Both totals start at the full price; a chosen coupon later replaces them with the
        // discounted amount.
        totalMoney.setText("￥" + closeHouseBean.getTotal());
        tvTotalMoney.setText("￥" + closeHouseBean.getTotal());
        money.setText("￥" + closeHouseBean.getPrice());
        // The notice tick starts selected, so initUp passes this check unless the user unticks it.
        ivAlarm.setSelected(true);

        // In 帮人订房 mode both fields are left blank and editable for the guest's details. Otherwise
        // they are filled from the member record, and the phone field is locked while the name
        // stays editable.
        if ("帮人订房".equals(App.OUTTYPE)) {
            phoneNum.setEnabled(true);
            name.setEnabled(true);
        } else {
            phoneNum.setEnabled(false);
            name.setEnabled(true);
            name.setText(closeHouseBean.getMember().getRealname());
            phoneNum.setText(closeHouseBean.getMember().getUsername());
        }

        initViews();
    }

    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // addAll appends to the list; initViews is called only from initData, so the list holds
        // one copy of the days.
        moneyBeen.addAll(dataBean.getDay_money());

        recyslerview.setLayoutManager(layoutManager);
        DetailAdapter detailAdapter = new DetailAdapter(moneyBeen, this);
        recyslerview.setAdapter(detailAdapter);

    }


    @Override
    protected int getContentView() {

        return R.layout.activity_house_details_two;
    }

    @Override
    protected void initBase() {

        stateColor = R.color.lv_color;

        super.initBase();
        // isShowToolBar is set to false after super.initBase() has run, while stateColor is
        // assigned before that call.
        isShowToolBar = false;
    }


    @OnClick({R.id.layout_back, R.id.tv_next})
    public void onClick(View view) {
        // Back closes the screen without a result; tv_next starts validation and submission
        // through initUp.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_next:
                initUp();
                break;
        }
    }

    /**
     * 预计到店时间选择弹框
     */
    private void getEstimated() {

        // The dialog is shown first, and its window content is then replaced with
        // dialog_estimated, anchored at the bottom and stretched to the display width.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        View inflate = View.inflate(this, R.layout.dialog_estimated, null);
        ListView lv_estimated = inflate.findViewById(R.id.lv_estimated);
        List<String> contlist = Arrays.asList(content);
        final EstimatedAdapter estimatedAdapter = new EstimatedAdapter(contlist, mActivity);
        lv_estimated.setAdapter(estimatedAdapter);
        lv_estimated.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped position (0 to 3), refreshes the list so the new position can
                // be drawn, and closes the dialog.
                spUtils.put("estimat", "index", position);
                estimatedAdapter.notifyDataSetChanged();
                alertDialog.dismiss();
            }
        });

        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = windowManager.getDefaultDisplay();
        // The width comes from the default display in pixels, so the sheet spans the whole screen
        // width.
        lp.width = d.getWidth(); //设置宽度
        window.setAttributes(lp);
        window.setContentView(inflate);
    }

    /**
     * Toggle for the price breakdown panel: true means the next ll_detail click opens it, and
     * false means it closes it.
     */
    boolean two = true;

    @OnClick({R.id.c, R.id.d, R.id.ha_xzfp, R.id.iv_alarm,
            R.id.ll_detail, R.id.ll_plane_join, R.id.add, R.id.ll_detail_transport, R.id.ll_coupon,
            R.id.tv_in, R.id.ll_self, R.id.ll_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The invoice manager uses request code 1; onActivityResult reads title, address,
            // phone and type from its result.
            case R.id.ha_xzfp:
                startActivityForResult(new Intent(this, FaPiaoManagerActivity.class), 1);
                break;
            case R.id.c:
                // Options c and d act as a pair that can both be off. Selecting c sets
                // invoice_type "1", hides the mailbox row and re-arms d. Tapping c again clears
                // invoice_type.
                if (isOne) {
                    layoutx.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.zhifugou).into(imga);
                    Glide.with(this).load(R.mipmap.huiquan).into(imgb);
                    isOne = false;
                    isTwo = true;
                    invoice_type = "1";
                } else {
                    invoice_type = "";
                    layoutx.setVisibility(View.GONE);
                    isOne = true;
                    Glide.with(this).load(R.mipmap.huiquan).into(imga);
                }
                break;
            case R.id.d:
                // Selecting d sets invoice_type "2" and shows the mailbox row, whose text is sent
                // as mail. Tapping d again clears the type and hides the row.
                if (isTwo) {
                    invoice_type = "2";
                    layoutx.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.zhifugou).into(imgb);
                    Glide.with(this).load(R.mipmap.huiquan).into(imga);
                    isTwo = false;
                    isOne = true;
                } else {
                    invoice_type = "";
                    layoutx.setVisibility(View.GONE);
                    isTwo = true;
                    Glide.with(this).load(R.mipmap.huiquan).into(imgb);
                }
                break;

            case R.id.ll_coupon:
                L.e(couponBeen.toString());
                // Passes the full coupon list to CouponChoseActivity; the chosen bean comes back
                // under the "bean" extra.
                startActivityForResult(new Intent(mActivity, CouponChoseActivity.class).
                        putExtra("couponBeen", couponBeen), COUPON_CHOSE);
                break;
            case R.id.iv_alarm:
                // Flips the notice tick; initUp refuses to submit while it is unticked.
                ivAlarm.setSelected(!ivAlarm.isSelected());
                break;
            case R.id.ll_plane_join:
                getEstimated();
                break;
            // These two rows set isCompany directly. A later invoice manager result with type "1"
            // or "2" overwrites the value.
            case R.id.ll_self:
                llCompany.setSelected(false);
                llSelf.setSelected(true);
                isCompany = 2;
                break;

            case R.id.ll_company:
                llCompany.setSelected(true);
                llSelf.setSelected(false);
                isCompany = 1;
                break;
            case R.id.add:
                // The new co-resident's "xm" and "sfz" come back under request code 200 and are
                // added as a row in AddLayout.
                startActivityForResult(new Intent(this, AddFollowActivtiyt.class), 200);
                break;
            case R.id.ll_detail_transport:
                llDetailTransport.setVisibility(View.GONE);
                break;
            case R.id.ll_detail:
                // The discount row appears only after a coupon is chosen. For example, a coupon
                // with money "50" makes the row show 50.
                if (!money_s.equals("")) {
                    layout_yh.setVisibility(View.VISIBLE);
                    textView_Yhje.setText(money_s);
                }

                if (two) {
                    llDetailTransport.setVisibility(View.VISIBLE);
                    two = false;
                } else {
                    two = true;
                    llDetailTransport.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_in:
                // An empty notice URL shows a toast and opens nothing; otherwise the notice page
                // opens in WebViewActivity.
                if (closeHouseBean.getNotice_of_occupancy().isEmpty()) {
                    ShowToast(getString(R.string.url_is_empty));
                    return;
                }
                startActivity(new Intent(mActivity, WebViewActivity.class).
                        putExtra("url", closeHouseBean.getNotice_of_occupancy()).
                        putExtra("title", getString(R.string.join_alarm)));
                break;

        }
    }


    @Override
    protected void getCode(String code, String info, int type) {
        super.getCode(code, info, type);
        if (!code.equals("1")) {
            ShowToast(info);
        }
    }

    /**
     * Arm flags for options c and d: true means the next click on that option selects it, and
     * false means it deselects it.
     */
    boolean isOne = true;
    boolean isTwo = true;

    private void initUp() {

        // The checks run in order, and the first one that fails shows a toast and returns, so no
        // request is sent.
        if (!ivAlarm.isSelected()) {
            ShowToast(getString(R.string.please_chose_join_alarm));
            return;
        }

        if ("帮人订房".equals(App.OUTTYPE)) {
            if (name.getText().toString().isEmpty()) {
                ShowToast(getString(R.string.please_input_name));
                return;
            }
            if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
                ShowToast(getString(R.string.please_input_right_phone_num));
                return;
            }
            // The two fields must be filled together or left empty together; a value in only one
            // of them blocks submission.
            if (!ediGssf.getText().toString().trim().equals("") && editSfz.getText().toString().trim().equals("")) {
                ShowToast(getString(R.string.please_input_identifying));
                return;
            }
            if (!editSfz.getText().toString().trim().equals("") && ediGssf.getText().toString().trim().equals("")) {
                ShowToast(getString(R.string.please_input_name_gs));
                return;
            }
            // An invoice title that is already filled requires option c or d to be chosen. The
            // same check runs in both modes.
            if (!fapiaoName.getText().toString().trim().equals("") && invoice_type.equals("")) {
                ShowToast("请选择发票形式");
                return;
            }
        } else {
            if (!fapiaoName.getText().toString().trim().equals("") && invoice_type.equals("")) {
                ShowToast("请选择发票形式");
                return;
            }
        }


        initInternet("up");
    }


    private void initGetPhoneNum() {
        // Opens the contacts picker; the picked entry returns under READ_CONTACT and fills the
        // name and phone fields.
        Uri uri = Uri.parse("content://contacts/people");
        Intent it = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(it, READ_CONTACT);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The COUPON_CHOSE, READ_CONTACT and 101 branches run only on RESULT_OK. The checks for
        // request codes 1 and 200 below sit outside that chain and run for any result code.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            //选择优惠劵
            if (resultCode == Activity.RESULT_OK && requestCode == COUPON_CHOSE) {

                CloseHouseBean.CouponBean couponBean = data.getParcelableExtra("bean");
                coupon.setText(couponBean.getTitle());
                money_s = couponBean.getMoney();
                couponId = couponBean.getId();
                // The discount is parsed and subtracted as doubles, and the Double is printed as
                // is. For example, a total of "300" and a coupon of "50" display as 250.0.
                Double i = (Double.parseDouble(closeHouseBean.getTotal()) - Double.parseDouble(money_s));
                tvTotalMoney.setText(i + "");
                totalMoney.setText(i + "");
            }
            //添加联系人
            else if (resultCode == Activity.RESULT_OK && requestCode == READ_CONTACT && data != null) {
                Uri uri = data.getData();
                //根据uri读取联系人姓名和号码
                String[] contact = AppManager.getPhoneContacts(mActivity, uri);
                if (contact != null) {
                    name.setText(contact[0]);
                    // The spaces in the number are removed by splitting on single spaces and
                    // joining the pieces. For example, "138 0000 0000" becomes "13800000000".
                    String[] strings = contact[1].split(" ");
                    String phone = "";
                    if (strings.length == 0) {
                        phone = contact[1];
                    } else {
                        for (String string : strings) {
                            phone += string;
                        }
                    }
                    phoneNum.setText(phone);
                }

            }
            //去订单支付
            else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
                // Payment finished, so this screen reports OK to its own caller and closes as
                // well.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }


            if (requestCode == 1) {
                // An empty title hides the whole invoice block. Otherwise title, address and phone
                // are shown, and type "1" or "2" sets isCompany.
                if (data.getStringExtra("title").equals("")) {
                    layFap.setVisibility(View.GONE);
                } else {

                    layFap.setVisibility(View.VISIBLE);
                    fapiaoManager.setVisibility(View.VISIBLE);
                    fapiaoName.setText(data.getStringExtra("title"));
                    fapiaoDizhi.setText(data.getStringExtra("address"));
                    fapiaoTel.setText(data.getStringExtra("phone"));
                    if(data.getStringExtra("type").equals("2")){
                        isCompany=2;
                    }
                    if(data.getStringExtra("type").equals("1")){
                        isCompany=1;
                    }
                }
            }

            if (requestCode == 200) {

                Log.v("this", data.getStringExtra("xm") + "-" + data.getStringExtra("sfz"));
                // Each returned co-resident becomes one inflated add_gs row. printData later reads
                // the xm and sfz views of these rows.
                View view = View.inflate(this, R.layout.add_gs, null);
                TextView xm = view.findViewById(R.id.xm);
                TextView sfz = view.findViewById(R.id.sfz);
                xm.setText(data.getStringExtra("xm"));
                sfz.setText(data.getStringExtra("sfz"));
                AddLayout.addView(view);

                // Every pass rebinds the delete listener of every row, replacing the old one.
                // Reaching index 2 means at least three rows exist, so the add button is hidden;
                // any delete shows it again.
                for (int j = 0; j < AddLayout.getChildCount(); j++) {
                    if (j == 2) {
                        texAdd.setVisibility(View.GONE);
                    }
                    final View childAt = AddLayout.getChildAt(j);
                    LinearLayout del = childAt.findViewById(R.id.del);
                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AddLayout.removeView(childAt);
                            texAdd.setVisibility(View.VISIBLE);
                        }
                    });


                }

            }


        } catch (Exception e) {

        }

    }

    private void printData() {
        StringBuilder stringBuilder_xm = new StringBuilder();
        StringBuilder stringBuilder_sfz = new StringBuilder();
        // Names and ID numbers are joined in row order, each followed by a comma, e.g. rows "A"
        // and "B" give "A,B,". tzXm and tzSfz are reset first, so with no rows they are "".
        tzXm = "";
        tzSfz = "";
        // Reads the rows in their on-screen order, so the names and ID numbers line up position by
        // position.
        for (int i = 0; i < AddLayout.getChildCount(); i++) {
            View view = AddLayout.getChildAt(i);
            TextView xm = view.findViewById(R.id.xm);
            TextView sfz = view.findViewById(R.id.sfz);
            Log.v("this", xm.getText().toString() + "-" + sfz.getText().toString());

            stringBuilder_xm.append(xm.getText().toString().trim());
            stringBuilder_xm.append(",");
            tzXm = stringBuilder_xm.toString();

            stringBuilder_sfz.append(sfz.getText().toString().trim());
            stringBuilder_sfz.append(",");
            tzSfz = stringBuilder_sfz.toString();
        }

    }


    private void initInternet(String source) {
        // printData runs first so that co_resident and co_idcard carry the rows currently on
        // screen.
        printData();
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);

        // coupon_id is sent only after a coupon has been chosen in CouponChoseActivity.
        if (!couponId.isEmpty()) {
            params.put("coupon_id", couponId);
        }
        params.put("check_time", starTimes);
        params.put("end_time", stopTimes);
        params.put("id", closeHouseBean.getId());
        // invoice carries isCompany (0, 1 or 2), and invoice_type stays empty unless option c or d
        // is selected.
        params.put("invoice", isCompany);
        params.put("co_resident", tzXm);
        params.put("co_idcard", tzSfz);
        params.put("invoice_type", invoice_type);
        params.put("mail", youxiang.getText().toString().trim());
        params.put("realname", name.getText().toString().trim());

        // initUp passes only "up", so this is the only branch reached.
        switch (source) {
            case "up":
                // 帮人订房 mode adds the resident and phone and posts to ADDORDERSHE with type 1.
                // Every other mode posts to ADD_ORDER with type 0.
                if ("帮人订房".equals(App.OUTTYPE)) { //帮人订房
                    params.put("resident", name.getText().toString().trim());
                    params.put("phone", phoneNum.getText().toString().trim());
                    params.put("co_resident", tzXm);
                    params.put("co_idcard", tzSfz);
                    postResponse(Constantssss.ADDORDERSHE, params, 1, true);
                } else {
                    postResponse(Constantssss.ADD_ORDER, params, 0, true);
                }
                break;

        }
    }

    @Override
    protected void getSuccess(JSONObject json, int type) {
        super.getSuccess(json, type);

        // A null JSON body ends the handling, and no payment screen opens.
        if (json == null) {
            return;
        }
        // The response is mapped onto PayOrderBean and its boo is set to "1" before it is handed
        // over. An OK result from request 101 then closes this screen too.
        payOrderBean = JSON.parseObject(json.toJSONString(), PayOrderBean.class);
        payOrderBean.setBoo("1");

        startActivityForResult(new Intent(mActivity, OrderPayActivity.class)
                .putExtra("payOrderBean", payOrderBean), 101);

    }

    @Override
    protected void getSuccess(String response, int type) {
        super.getSuccess(response, type);

        // A string response only shows its info text when code is not "1"; a code of "1" does
        // nothing here.
        JSONObject json = JSONObject.parseObject(response);
        if (!json.getString("code").equals("1")) {
            ShowToast(json.getString("info"));
        }
    }
}
