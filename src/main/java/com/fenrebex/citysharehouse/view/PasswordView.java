/*
 * Builds a hint TextView and a numeric password EditText capped at six characters. When the sixth
 * digit arrives the text is saved, the listener runs and the field is cleared. The value must
 * therefore be read through getStrPassword, which keeps the last complete entry.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;

/**
 * 6 位支付密码输入：提示语 + 密码框，输满 6 位时回调，回调后清空以便再次输入
 */
public class PasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    private final TextView alarm;
    private final EditText input;
    /**
     * Stays empty until a full entry has been typed.
     */
    private String strPassword = "";
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        alarm = new TextView(context);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text from going past six, so the equality check below fires
        // once per completed entry.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setEms(LENGTH);
        addView(alarm);
        addView(input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH) {
                    strPassword = s.toString();
                    if (onFinishInput != null) {
                        onFinishInput.inputFinish();
                    }
                    // Clearing re-enters this watcher with empty text, which does nothing;
                    // strPassword is not reset.
                    s.clear();
                }
            }
        });
    }

    public void setPayPswAlarm(String text) {
        alarm.setText(text);
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public String getStrPassword() {
        return strPassword;
    }
}
