/*
 * Finds the login button and both text boxes in the root view and assigns them to
 * hotelLoginActivity's fields. Debounced button clicks are forwarded to onClick along with the
 * clicked view. unbind clears the fields and the listener so the views are no longer referenced
 * from here.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class hotelLoginActivity_ViewBinding implements Unbinder {
  private hotelLoginActivity target;

  private View btLoginView;

  @UiThread
  public hotelLoginActivity_ViewBinding(hotelLoginActivity target) {
    // Uses the window's decor view as the root, which needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public hotelLoginActivity_ViewBinding(final hotelLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.bt_login, "field 'button'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'editPhone'", EditText.class);
    target.editPas = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'editPas'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    hotelLoginActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.editPhone = null;
    target.editPas = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
