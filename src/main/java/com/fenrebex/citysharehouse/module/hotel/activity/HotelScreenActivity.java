/*
 * Shows a toolbar screen whose body is a HotelScreenFragment placed in the content frame. initData
 * sets the toolbar title, writes the same text to the shared App.OUTTYPE value, shifts the frame
 * down, and then commits the fragment.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.hotel.fragment.HotelScreenFragment;

public class HotelScreenActivity extends BaseToolbarActivity {
    @BindView(R.id.content)
    protected FrameLayout layout;
    private HotelScreenFragment fragment;
    private FragmentManager manager;

    @Override
    protected void initData() {
        // The same string is used as the title and stored globally in App.OUTTYPE.
        initToobar("精品酒店");
        App.OUTTYPE="精品酒店";
        // The cast assumes the content frame's parent is a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layout.getLayoutParams(); //取控件当前的布局参数
        // The value is in pixels, so the visible gap differs between screen densities.
        linearParams.topMargin=15;
        layout.setLayoutParams(linearParams);
        fragment = new HotelScreenFragment();
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // replace removes any fragment already in R.id.content before adding this one.
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check;
    }

    @Override
    protected void initBase() {
        // The flag is set before super.initBase() runs, so it is already true during that call.
        isShowToolBar = true;
        super.initBase();
    }
}
