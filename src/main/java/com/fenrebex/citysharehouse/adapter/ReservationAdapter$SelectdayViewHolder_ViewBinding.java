/*
 * Connects a SelectdayViewHolder to its day-tile views. The constructor looks up four views in the
 * given root by id and stores them on the holder. unbind clears them again and works only once per
 * binding: a second call throws IllegalStateException because the stored target is already null.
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

public class ReservationAdapter$SelectdayViewHolder_ViewBinding implements Unbinder {
  private ReservationAdapter.SelectdayViewHolder target;

  @UiThread
  public ReservationAdapter$SelectdayViewHolder_ViewBinding(ReservationAdapter.SelectdayViewHolder target,
      View source) {
    this.target = target;

    target.selectTxtDay = Utils.findRequiredViewAsType(source, R.id.select_txt_day, "field 'selectTxtDay'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.selectLyDay = Utils.findRequiredViewAsType(source, R.id.select_ly_day, "field 'selectLyDay'", LinearLayout.class);
    target.Rz = Utils.findRequiredViewAsType(source, R.id.rz, "field 'Rz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationAdapter.SelectdayViewHolder target = this.target;
    // A null target means the fields were already cleared, so a repeated unbind fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTxtDay = null;
    target.tvTitle = null;
    target.selectLyDay = null;
    target.Rz = null;
  }
}
