/*
 * Connects a TodayMingXiAdapter.ViewHolder to the four TextViews of one row. The constructor
 * resolves each id in source and stores the view in the holder. unbind first drops this object's
 * link to the holder, then nulls the four fields so the holder no longer refers to the row.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class TodayMingXiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodayMingXiAdapter.ViewHolder target;

  @UiThread
  public TodayMingXiAdapter$ViewHolder_ViewBinding(TodayMingXiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four ids must be TextViews in the inflated layout. A missing id or another view class
    // makes the lookup throw, with the quoted field name in its message.
    target.todaymingxiName = Utils.findRequiredViewAsType(source, R.id.todaymingxi_name, "field 'todaymingxiName'", TextView.class);
    target.todaymingxiTime = Utils.findRequiredViewAsType(source, R.id.todaymingxi_time, "field 'todaymingxiTime'", TextView.class);
    target.todaymingxiPrice = Utils.findRequiredViewAsType(source, R.id.todaymingxi_price, "field 'todaymingxiPrice'", TextView.class);
    target.texXtsj = Utils.findRequiredViewAsType(source, R.id.to_xtsj, "field 'texXtsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMingXiAdapter.ViewHolder target = this.target;
    // This throw stops a repeated unbind after the first call has already cleared the link.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todaymingxiName = null;
    target.todaymingxiTime = null;
    target.todaymingxiPrice = null;
    target.texXtsj = null;
  }
}
