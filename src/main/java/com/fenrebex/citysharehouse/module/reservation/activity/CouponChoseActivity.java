/*
 * Lets the user pick one coupon from a list passed in by the caller. initData reads the coupons
 * from the "couponBeen" parcelable extra, shows them and puts up a placeholder when the list is
 * empty. Tapping a usable coupon returns it to the caller as the "bean" extra with result -1.
 * Tapping an unusable one only shows a toast.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CouponChoseAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;

import java.util.ArrayList;

public class CouponChoseActivity extends BaseToolbarActivity {


    @BindView(R.id.lv_view)
    ListView lvView;
    private CouponChoseAdapter couponAdapter;

    @Override
    protected void initData() {

        initToobar(getString(R.string.chose_coupon));

        // This replaces the empty list the field starts with, so the adapter and the click
        // listener both work on the list that came in the intent.
        couponBeen = getIntent().getParcelableArrayListExtra("couponBeen");

        couponAdapter = new CouponChoseAdapter(couponBeen, mActivity);
        lvView.setAdapter(couponAdapter);
        if (couponBeen.isEmpty()) {

            lvView.setBackgroundResource(R.mipmap.nullbeij);
        }

    }

    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;


    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    /**
     * The click listener reads this field at click time, so it uses whatever list initData stored
     * in it.
     */
    private ArrayList<CloseHouseBean.CouponBean> couponBeen = new ArrayList<>();

    @Override
    public void setListener() {
        super.setListener();

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is used straight as an index into couponBeen, because that list is
                // also what the adapter shows.
                CloseHouseBean.CouponBean bean = couponBeen.get(position);

                // getYesc() of 0 marks a coupon that cannot be used; the screen stays open so
                // another can be picked.
                if (bean.getYesc() == 0) {
                    ShowToast(getString(R.string.this_coupon_cannot_use));
                    return;
                }else
                {
                    Intent intent = new Intent();
                    intent.putExtra("bean",bean);
                    // -1 is Activity.RESULT_OK, so the caller gets the chosen coupon only on this
                    // path.
                    setResult(-1, intent);
                    finish();

                }


            }
        });


    }
}
