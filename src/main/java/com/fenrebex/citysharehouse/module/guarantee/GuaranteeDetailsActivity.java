/*
 * Shows a detail screen whose toolbar and back icon use lv_color, setting stateColor before
 * super.initBase() so the base setup already sees that color.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class GuaranteeDetailsActivity extends BaseToolbarActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee_details;
    }

    @Override
    protected void initData() {
        initToobar("详情", R.mipmap.youbiaobai);
        setToolbarColor(R.color.lv_color);
    }

    @Override
    protected void initBase() {
        stateColor = R.color.lv_color;
        super.initBase();
    }
}
