/*
 * Binds the alarm text and the confirm button of FinishChangePhoneNumActivity and routes confirm
 * taps to onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class FinishChangePhoneNumActivity_ViewBinding implements Unbinder {
  private FinishChangePhoneNumActivity target;

  private View confirmView;

  /**
   * Looks up views under the decor view, so the content view must already be set.
   */
  @UiThread
  public FinishChangePhoneNumActivity_ViewBinding(FinishChangePhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishChangePhoneNumActivity_ViewBinding(final FinishChangePhoneNumActivity target,
      View source) {
    this.target = target;

    View view;
    target.alarm = Utils.findRequiredViewAsType(source, R.id.alarm, "field 'alarm'", TextView.class);
    // The button is found once, cast for the field, and kept as confirmView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    // The debouncing listener ignores a tap that follows too closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishChangePhoneNumActivity target = this.target;
    // Throws on a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarm = null;
    target.confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
