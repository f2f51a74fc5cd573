/*
 * Wires LoginActivity's layout into its fields and its click handling, in the form Butter Knife
 * generates. The constructors look up the phone and password inputs and three clickable views
 * under a source view and store them on the activity. Clicks on the lost-password link, the
 * register link and the login button all go to the activity's single onClick, which must tell them
 * apart by view id. The clickable views are also kept here so unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.fenrebex.citysharehouse.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and also serves as the flag that rejects a second unbind.
   */
  private LoginActivity target;

  private View tvPassLostView;

  private View tvRegisterView;

  private View btLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPasswored = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", EditText.class);
    // The description string is used only in the exception message when R.id.tv_pass_lost is
    // absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_pass_lost, "field 'tvPassLost' and method 'onClick'");
    target.tvPassLost = Utils.castView(view, R.id.tv_pass_lost, "field 'tvPassLost'", TextView.class);
    tvPassLostView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edPasswored = null;
    target.tvPassLost = null;
    target.tvRegister = null;
    target.btLogin = null;

    // Listeners are cleared through the views kept here, because the activity fields that held
    // them were nulled above.
    tvPassLostView.setOnClickListener(null);
    tvPassLostView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
