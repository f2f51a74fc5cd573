/*
 * Shows the about-us screen by giving its layout to the toolbar base activity and setting the
 * toolbar title from a string resource.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class AboutUsActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.about_us));
    }
}
