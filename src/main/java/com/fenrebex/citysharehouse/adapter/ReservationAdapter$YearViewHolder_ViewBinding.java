/*
 * Connects the header holder's single TextView by id when constructed and clears it in unbind. The
 * binding keeps its holder only until unbind runs, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ReservationAdapter$YearViewHolder_ViewBinding implements Unbinder {
  private ReservationAdapter.YearViewHolder target;

  @UiThread
  public ReservationAdapter$YearViewHolder_ViewBinding(ReservationAdapter.YearViewHolder target,
      View source) {
    this.target = target;

    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationAdapter.YearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYears = null;
  }
}
