/*
 * Shows a static appointment screen whose back button closes it and whose next button opens
 * OrderPayActivity; initData() loads nothing.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;

public class HotelAppointmentActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_appointment;
    }

    @Override
    protected void initBase() {
        // Assigned before super.initBase() so that the value is already in place when the base
        // method runs.
        stateColor = R.color.lv_color;
        super.initBase();
        isShowToolBar = false;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.layout_back, R.id.tv_next})
    public void onClick(View view) {
        // Both bound ids share this handler, so the switch on the view id picks the action, and
        // any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_next:
                jumpToActivity(OrderPayActivity.class, false);
                break;

        }

    }


}
