/*
 * Binds and releases the six child views of a HomeRecommendListAdapter row holder. The constructor
 * looks up each view by id in the inflated row, casts it to its widget type and stores it in the
 * matching holder field. unbind later nulls those same fields. The holder is kept in target
 * between the two calls, so each binding can be released once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HomeRecommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendListAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendListAdapter$ViewHolder_ViewBinding(HomeRecommendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the row or its view is of another type, so a layout without any of these ids fails here
    // and not later on use.
    target.ivAppliancesIcon = Utils.findRequiredViewAsType(source, R.id.iv_appliances_icon, "field 'ivAppliancesIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.texPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'texPrice'", TextView.class);
    target.texDis = Utils.findRequiredViewAsType(source, R.id.distance, "field 'texDis'", TextView.class);
    target.btnZt = Utils.findRequiredViewAsType(source, R.id.rec_zt, "field 'btnZt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call hits this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppliancesIcon = null;
    target.name = null;
    target.address = null;
    target.texPrice = null;
    target.texDis = null;
    target.btnZt = null;
  }
}
