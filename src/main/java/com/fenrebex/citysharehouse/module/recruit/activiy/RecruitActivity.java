/*
 * Menu screen for partnership features, with five tappable rows: publish listing, my management,
 * my income, hotel management and live. onClick routes by view id. For release, management and
 * income it first sends a user whose App.UID is empty to LoginActivity. It then calls
 * judgeRealName, which shows a real-name dialog and blocks the jump when App.AUTH is "0". The
 * hotel and live rows open their screens with no login or real-name check.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.login.LiveActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.hotelLoginActivity;
import com.fenrebex.citysharehouse.view.DialogConfirmCancelInt;
import com.fenrebex.citysharehouse.view.DialogRealNameView;

/**
 * 加盟合作
 * layout_release,                 //1发布房屋信息
 * layout_management,               // 2我的管理
 * layout_income;                   //3我的收入
 *
 */
public class RecruitActivity extends BaseToolbarActivity {

    /**
     * Only these three rows are kept as fields; layout_jdgl and layout_Live are click targets
     * without fields.
     */
    @BindView(R.id.layout_release)
    LinearLayout layoutRelease;
    @BindView(R.id.layout_management)
    LinearLayout layoutManagement;
    @BindView(R.id.layout_income)
    LinearLayout layoutIncome;
    @Override
    protected int getContentView() {
        return R.layout.activity_recruit;
    }

    @Override
    protected void initData() {
        initToobar("加盟合作");
    }

    @Override
    protected void initBase() {
        super.initBase();

    }

    /**
     * One handler serves all five ids, and the binding class wires each row to it.
     */
    @OnClick({R.id.layout_release,R.id.layout_income,R.id.layout_management,R.id.layout_jdgl,R.id.layout_Live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_release:               // 发布房屋信息
                // The login check comes before the real-name check, so a logged-out user goes to
                // login and never sees the real-name dialog.
                if (App.UID.equals("")) {
                    jumpToActivity(LoginActivity.class,false);
                    return;
                }
                // A true result means the dialog is already showing; returning here keeps the
                // requested screen from opening behind it.
                if (judgeRealName()) return;
                jumpToActivity(ReleaseActivity.class,false);
                break;
            case R.id.layout_jdgl:               // 酒店管理
                jumpToActivity(hotelLoginActivity.class,false);
                break;
            case R.id.layout_Live:               // 直播
                jumpToActivity(LiveActivity.class,false);
                break;
            case R.id.layout_management:            // 我的管理
                if (App.UID.equals("")) {
                    jumpToActivity(LoginActivity.class,false);
                    return;
                }
                if (judgeRealName()) return;
                jumpToActivity(AdministrationActivity.class,false);
                break;
            case R.id.layout_income:                // 我的收入
                if (App.UID.equals("")) {
                    jumpToActivity(LoginActivity.class,false);
                    return;
                }
                if (judgeRealName()) return;
                jumpToActivity(MyIncomeActivity.class,false);
                break;
        }
    }

    /**
     * 判断实名认证
     */
    private boolean judgeRealName() {
        // Only the exact string "0" counts as not verified; null or any other value lets the jump
        // go ahead, because "0".equals(null) is false.
        if ("0".equals(App.AUTH)) {
            DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.you_not_real_name), new DialogConfirmCancelInt() {
                @Override
                public void clickConfirmBtn() {
                    // Confirm opens the authentication screen only; the screen the user first
                    // tapped is not opened afterwards.
                    jumpToActivity(RealNameAuthenticationActivity.class, false);
                }

                @Override
                public void clickCancelBtn() {

                }
            });
            return true;
        }
        return false;
    }

}
