/*
 * Confirmation screen shown after a phone number change, with its title from a string resource and
 * a button that only closes it.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 完成换绑 界面
 */
public class FinishChangePhoneNumActivity extends BaseToolbarActivity {
    @BindView(R.id.alarm)
    TextView alarm;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected int getContentView() {
        return R.layout.activity_finish_change_phone;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.change_phone_num));
    }


    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // Returns to the previous screen, and nothing is sent.
        finish();
    }
}
