/*
 * Wires AddAliPayActivity's views. The constructor finds tv_next and bank_num under the given root
 * view, stores them in the activity's fields and sends tv_next clicks to onClick through a
 * debouncing listener. unbind reverses this once, clearing the fields and the listener; a second
 * call throws IllegalStateException.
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

public class AddAliPayActivity_ViewBinding implements Unbinder {
  private AddAliPayActivity target;

  private View tvNextView;

  @UiThread
  public AddAliPayActivity_ViewBinding(AddAliPayActivity target) {
    // Uses the window's decor view as the search root, so both views must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAliPayActivity_ViewBinding(final AddAliPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.bankNum = null;

    // tvNextView is kept so the listener can be detached here after the target's fields are
    // cleared.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
