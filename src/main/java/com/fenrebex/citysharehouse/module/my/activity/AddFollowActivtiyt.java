/*
 * Collects a companion's name and ID number and returns them to the calling screen as the activity
 * result. Tapping the add view runs Add, which requires both trimmed fields to be non-empty. It
 * then returns them as extras xm and sfz with RESULT_OK and closes the screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class AddFollowActivtiyt extends BaseToolbarActivity {
    @BindView(R.id.add_xm)
    EditText edXm;
    @BindView(R.id.add_sfz)
    EditText edSfz;
    @BindView(R.id.add)
    TextView texAdd;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_follow_activtiyt;
    }

    @Override
    public void LeftOnClick() {
        super.LeftOnClick();
    }

    @Override
    protected void initData() {
        initToobar("添加跟随人员");
        texAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Add();

            }
        });
    }

    public void Add() {
        if (edXm.getText().toString().trim().isEmpty()) {
            ShowToast("姓名不能为空");
            return;
        }
        if (edSfz.getText().toString().trim().isEmpty()) {
            ShowToast("身份证号码不能为空");
            return;
        }

        // Both values are stored trimmed, matching the checks above.
        Intent intent = new Intent();
        intent.putExtra("xm", edXm.getText().toString().trim());
        intent.putExtra("sfz", edSfz.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
