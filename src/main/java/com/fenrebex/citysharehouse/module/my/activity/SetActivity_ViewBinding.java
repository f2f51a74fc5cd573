/*
 * Connects SetActivity's view fields and click handling to its layout, and later undoes that. The
 * constructor looks up each required view under a root view and assigns it to the activity's
 * field. For clickable rows it also keeps a private reference so unbind can detach the listener.
 * Every click, from six rows and the exit button, goes into the one SetActivity.onClick(View),
 * which tells them apart by the view passed in. unbind may run only once, after construction, and
 * releases both the activity fields and the listeners.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private SetActivity target;

  /**
   * Views that got click listeners in the constructor, kept only so unbind can remove those
   * listeners; exitClick has no matching activity field.
   */
  private View layoutSetPhoneClick;
  private View layoutSetPasswordClick;
  private View layoutCommonClick;
  private View layoutFeedbackClick;
  private View layoutAboutClick;
  private View layoutPhoneClick;
  private View exitClick;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_set_phone, "field 'layoutSetPhone' and method 'onClick'");
    target.layoutSetPhone = Utils.castView(view, R.id.layout_set_phone, "field 'layoutSetPhone'", RelativeLayout.class);
    layoutSetPhoneClick = view;
    // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_password, "field 'layoutSetPassword' and method 'onClick'");
    target.layoutSetPassword = Utils.castView(view, R.id.layout_set_password, "field 'layoutSetPassword'", RelativeLayout.class);
    layoutSetPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_common, "field 'layoutCommon' and method 'onClick'");
    target.layoutCommon = Utils.castView(view, R.id.layout_common, "field 'layoutCommon'", RelativeLayout.class);
    layoutCommonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onClick'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    layoutFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onClick'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    layoutPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.texPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'texPhone'", TextView.class);
    // The exit button is looked up only to attach the listener; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
    exitClick = view;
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
    SetActivity target = this.target;
    // Reading and then nulling target first makes a second unbind call fail here instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.layoutSetPhone = null;
    target.layoutSetPassword = null;
    target.layoutCommon = null;
    target.layoutFeedback = null;
    target.layoutAbout = null;
    target.layoutPhone = null;
    target.texPhone = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer hold a reference to it.
    layoutSetPhoneClick.setOnClickListener(null);
    layoutSetPhoneClick = null;
    layoutSetPasswordClick.setOnClickListener(null);
    layoutSetPasswordClick = null;
    layoutCommonClick.setOnClickListener(null);
    layoutCommonClick = null;
    layoutFeedbackClick.setOnClickListener(null);
    layoutFeedbackClick = null;
    layoutAboutClick.setOnClickListener(null);
    layoutAboutClick = null;
    layoutPhoneClick.setOnClickListener(null);
    layoutPhoneClick = null;
    exitClick.setOnClickListener(null);
    exitClick = null;
  }
}
