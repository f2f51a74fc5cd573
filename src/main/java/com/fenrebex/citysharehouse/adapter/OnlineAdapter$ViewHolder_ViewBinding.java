/*
 * Finds a row's three text views by the IDs contact_person, cell_address and price and stores them
 * in the holder. unbind nulls them and the holder reference, and it may run once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class OnlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.ViewHolder target;

  @UiThread
  public OnlineAdapter$ViewHolder_ViewBinding(OnlineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from source or the view is not a TextView, so
    // item_online must define all three.
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'tvContactPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.cell_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null; calling again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactPerson = null;
    target.tvAddress = null;
    target.tvPrice = null;
  }
}
