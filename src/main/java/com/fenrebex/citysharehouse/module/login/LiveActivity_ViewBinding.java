/*
 * Binds LiveActivity's views from the source view, which defaults to the window's decor view.
 * tv_pass_lost and tv_register are stored in texLost and texRegister and, like bt_login, get a
 * DebouncingOnClickListener that passes the clicked view to onClick; ed_phone and ed_passwored are
 * only looked up and cast into edPhone and edPass. unbind runs once, throwing
 * IllegalStateException on a repeat, and clears the four fields and all three listeners.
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

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View viewTvPassLost;

  private View viewTvRegister;

  /**
   * bt_login has no field in LiveActivity, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View viewBtLogin;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error raised when the id is absent from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_pass_lost, "field 'texLost' and method 'onClick'");
    target.texLost = Utils.castView(view, R.id.tv_pass_lost, "field 'texLost'", TextView.class);
    viewTvPassLost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'texRegister' and method 'onClick'");
    target.texRegister = Utils.castView(view, R.id.tv_register, "field 'texRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texLost = null;
    target.texRegister = null;
    target.edPhone = null;
    target.edPass = null;

    viewTvPassLost.setOnClickListener(null);
    viewTvPassLost = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
  }
}
