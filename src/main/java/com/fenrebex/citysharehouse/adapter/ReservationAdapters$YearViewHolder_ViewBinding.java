/*
 * Finds the required year/month header text view in the inflated header row and stores it into the
 * holder, then clears it again on unbind. A missing tv_years id fails at construction, and a
 * second unbind throws because the first one nulled target.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ReservationAdapters$YearViewHolder_ViewBinding implements Unbinder {
  private ReservationAdapters.YearViewHolder target;

  @UiThread
  public ReservationAdapters$YearViewHolder_ViewBinding(ReservationAdapters.YearViewHolder target,
      View source) {
    this.target = target;

    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationAdapters.YearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYears = null;
  }
}
