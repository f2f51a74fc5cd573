/*
 * Binds the six views of a cleaning-list row to the fields of CleaningListAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by id inside the row and stores it in
 * the holder. unbind nulls the same fields so the holder no longer keeps the row's views.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class CleaningListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CleaningListAdapter.ViewHolder target;

  @UiThread
  public CleaningListAdapter$ViewHolder_ViewBinding(CleaningListAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can find the holder later; setting it to null afterwards marks the binding as
    // cleared.
    this.target = target;

    // Each lookup is required: if the id is absent or the view has another type, the lookup fails
    // and the error names the quoted field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleaningListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.address = null;
    target.type = null;
    target.totalMoney = null;
    target.tvNext = null;
    target.layoutContent = null;
  }
}
