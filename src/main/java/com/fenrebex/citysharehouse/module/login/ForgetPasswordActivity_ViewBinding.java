/*
 * Connects ForgetPasswordActivity's fields to views found in the source view, which defaults to
 * the window's decor view. The phone, code and two password EditTexts are only looked up and cast;
 * tv_get_code and confirm also get a DebouncingOnClickListener that hands the clicked view to
 * onViewClicked, which switches on its id. unbind may run once: it nulls target first so a repeat
 * call throws IllegalStateException, then clears the five fields and detaches both listeners.
 */
package com.fenrebex.citysharehouse.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held so unbind can remove the click listeners; confirm has no field in the activity, so
   * viewConfirm is its only reference here.
   */
  private View viewTvGetCode;

  private View viewConfirm;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPasswored = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", EditText.class);
    target.edConfirmPasswored = Utils.findRequiredViewAsType(source, R.id.ed_confirm_passwored, "field 'edConfirmPasswored'", EditText.class);
    // confirm is looked up with findRequiredView alone, since it has a click handler but no field
    // to receive the view.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.tvGetCode = null;
    target.edCode = null;
    target.edPasswored = null;
    target.edConfirmPasswored = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
