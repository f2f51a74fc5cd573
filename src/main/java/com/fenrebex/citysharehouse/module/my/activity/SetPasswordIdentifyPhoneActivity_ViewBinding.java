/*
 * Binds SetPasswordIdentifyPhoneActivity's phone label, code input, get-code text and next button.
 * Taps on both clickable views go to the one onViewClicked(View), which switches on the view's id.
 * unbind reverses this once, clearing the fields and the listeners.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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

public class SetPasswordIdentifyPhoneActivity_ViewBinding implements Unbinder {
  private SetPasswordIdentifyPhoneActivity target;

  /**
   * Kept so unbind can remove the two listeners set in the constructor.
   */
  private View tvGetCodeClick;
  private View nextClick;

  @UiThread
  public SetPasswordIdentifyPhoneActivity_ViewBinding(SetPasswordIdentifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordIdentifyPhoneActivity_ViewBinding(final SetPasswordIdentifyPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClick = view;
    // Passing v through lets onViewClicked tell the two views apart by id; the debouncing listener
    // skips a repeat tap made before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextClick = view;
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
    SetPasswordIdentifyPhoneActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.tvGetCode = null;
    target.edCode = null;
    target.next = null;

    tvGetCodeClick.setOnClickListener(null);
    tvGetCodeClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}
