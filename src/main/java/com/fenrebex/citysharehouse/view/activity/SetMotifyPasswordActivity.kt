/*
 * Entry screen for changing the password. It turns off the base toolbar flag, then sets up its own
 * toolbar titled 修改密码 with an up button, and opens SetPasswordIdentifyPhoneActivity when the
 * login-password row is tapped.
 */
package com.fenrebex.citysharehouse.view.activity

import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.BaseToolbarActivity
import com.fenrebex.citysharehouse.module.my.activity.SetPasswordIdentifyPhoneActivity

/*
密码修改入口界面
 */
class SetMotifyPasswordActivity : BaseToolbarActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_set_motify_password_main
    }

    override fun initData() {
    }

    override fun initBase() {
        // Set before super.initBase() runs so the base setup reads the new value; initView then
        // sets up the toolbar by hand.
        isShowToolBar=false
        super.initBase()
    }

    override fun initView() {

        findViewById<TextView>(R.id.base_toolbar_title).text="修改密码"
        setSupportActionBar(findViewById<Toolbar>(R.id.base_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_login_password).setOnClickListener {
            jumpToActivity(SetPasswordIdentifyPhoneActivity::class.java, false)
        }
    }


}
