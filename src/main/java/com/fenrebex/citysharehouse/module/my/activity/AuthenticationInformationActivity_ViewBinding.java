/*
 * Wires AuthenticationInformationActivity's fields to views found by id and routes clicks on
 * tv_next and select_box to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor looks up each id and raises an
 * error if a required view is missing or has the wrong type. unbind clears the fields and both
 * click listeners, and it works only once per binding.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class AuthenticationInformationActivity_ViewBinding implements Unbinder {
  private AuthenticationInformationActivity target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove their listeners.
   */
  private View tvNextView;
  private View selectBoxView;

  @UiThread
  public AuthenticationInformationActivity_ViewBinding(
      AuthenticationInformationActivity activity) {
    // Lookups start at the decor view, so the activity's layout must already be set, or the
    // required-view lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationInformationActivity_ViewBinding(
      final AuthenticationInformationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on tv_next
    // does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", EditText.class);
    target.identifyNum = Utils.findRequiredViewAsType(source, R.id.identify_num, "field 'identifyNum'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_box, "field 'selectBox' and method 'onViewClicked'");
    target.selectBox = Utils.castView(view, R.id.select_box, "field 'selectBox'", ImageView.class);
    selectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationInformationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.bankName = null;
    target.bankNum = null;
    target.cardName = null;
    target.identifyNum = null;
    target.phoneNum = null;
    target.selectBox = null;

    // Removing the listeners drops the anonymous classes' reference from these views back to the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    selectBoxView.setOnClickListener(null);
    selectBoxView = null;
  }
}
