/*
 * Shows the order list fragment under a toolbar titled with the order page name.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 我的订单：装着 MyOrderActivity（它是 Fragment）的五个订单页签
 */
public class MyOrderHostActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order_host;
    }

    @Override
    protected void initData() {
        initToobar("我的订单");
        // The fragment manager restores its fragment after the activity is recreated, so adding
        // only into an empty container avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MyOrderActivity()).commit();
        }
    }
}
