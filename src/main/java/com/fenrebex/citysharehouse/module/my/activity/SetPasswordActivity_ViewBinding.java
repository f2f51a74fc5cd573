/*
 * Binds SetPasswordActivity's three password inputs and its OK button from the layout, and routes
 * button taps to onViewClicked. unbind clears them again and may run only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Held only so unbind can detach the OK button's listener.
   */
  private View tvOkClick;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPsw = Utils.findRequiredViewAsType(source, R.id.old_psw, "field 'oldPsw'", EditText.class);
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.new_psw, "field 'newPsw'", EditText.class);
    target.confirmNewPsw = Utils.findRequiredViewAsType(source, R.id.confirm_new_psw, "field 'confirmNewPsw'", EditText.class);
    // The button is both stored in tvOk and given the listener, so it is looked up once and then
    // cast; a missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPsw = null;
    target.newPsw = null;
    target.confirmNewPsw = null;
    target.tvOk = null;

    tvOkClick.setOnClickListener(null);
    tvOkClick = null;
  }
}
