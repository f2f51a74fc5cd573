/*
 * Looks up the select-day row's day text, title text and container layout in the inflated row view
 * and stores them into the holder's fields, then clears those fields again on unbind. Each lookup
 * is required, so a layout lacking any of the three ids fails at construction.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ReservationAdapters$SelectdayViewHolder_ViewBinding implements Unbinder {
  private ReservationAdapters.SelectdayViewHolder target;

  @UiThread
  public ReservationAdapters$SelectdayViewHolder_ViewBinding(ReservationAdapters.SelectdayViewHolder target,
      View source) {
    this.target = target;

    target.selectTxtDay = Utils.findRequiredViewAsType(source, R.id.select_txt_day, "field 'selectTxtDay'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.selectLyDay = Utils.findRequiredViewAsType(source, R.id.select_ly_day, "field 'selectLyDay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationAdapters.SelectdayViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTxtDay = null;
    target.tvTitle = null;
    target.selectLyDay = null;
  }
}
