/*
 * Shows the user agreement text from a string resource under a titled toolbar.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 用户协议
 */
public class ProtocolActivity extends BaseToolbarActivity {

    @BindView(R.id.text)
    TextView textView;

    @Override
    protected int getContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData() {
        initToobar("用户协议");
        // The agreement text lives in resources, so editing it needs no code change.
        textView.setText(R.string.user_protocol);
    }
}
