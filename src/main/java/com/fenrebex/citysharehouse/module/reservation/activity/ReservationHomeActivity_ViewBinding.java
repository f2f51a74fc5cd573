/*
 * Binds a ReservationHomeActivity's tab bar, content frame and back layout, and routes clicks on
 * the back layout to the activity's onClick. The back view is held in its own field so that unbind
 * can remove its listener after the activity's fields are nulled. unbind runs once and throws if
 * repeated.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ReservationHomeActivity_ViewBinding implements Unbinder {
  private ReservationHomeActivity target;

  private View layoutBackView;

  @UiThread
  public ReservationHomeActivity_ViewBinding(ReservationHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationHomeActivity_ViewBinding(final ReservationHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mainTable = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = Utils.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
    // A missing id throws IllegalStateException with this description, which names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTable = null;
    target.layoutContentAframe = null;
    target.layoutBack = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
