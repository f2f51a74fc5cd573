/*
 * Static screen: initData only sets the toolbar title to "实名认证", and getContentView supplies the
 * activity_authentication_success layout, with no other behaviour.
 */
package com.fenrebex.citysharehouse.module.login;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class AuthenticationSuccessActivity extends BaseToolbarActivity {
    @Override
    protected void initData() {
        initToobar("实名认证");
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_authentication_success;
    }
}
