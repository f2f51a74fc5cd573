/*
 * Connects a StoreCollectAdapter.ViewHolder to the views of one inflated item row, and later
 * releases them. The constructor looks up each child view by id inside the given source view and
 * stores it, cast to the expected type, in a holder field. unbind clears those same fields so the
 * holder no longer references the views, and it can succeed only once per binding.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.SlidingButtonView;

public class StoreCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreCollectAdapter.ViewHolder target;

  @UiThread
  public StoreCollectAdapter$ViewHolder_ViewBinding(StoreCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
    // or the view there has another type, and the quoted field name appears in the message.
    target.cellName = Utils.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.foodsTime = Utils.findRequiredViewAsType(source, R.id.foods_time, "field 'foodsTime'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", SlidingButtonView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCollectAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellName = null;
    target.type = null;
    target.foodsTime = null;
    target.totalMoney = null;
    target.tvDelete = null;
    target.layoutContent = null;
    target.layoutBg = null;
    target.ivIcon = null;
  }
}
