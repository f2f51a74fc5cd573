/*
 * Binds the view with id hotel_type in an inflated layout to the builder's rbgHotel field as a
 * FlowRadioGroup. unbind clears that field again.
 */
package com.fenrebex.citysharehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HouseTypePop$Builder_ViewBinding implements Unbinder {
  private HouseTypePop.Builder target;

  @UiThread
  public HouseTypePop$Builder_ViewBinding(HouseTypePop.Builder target, View source) {
    this.target = target;

    target.rbgHotel = Utils.findRequiredViewAsType(source, R.id.hotel_type, "field 'rbgHotel'", FlowRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypePop.Builder target = this.target;
    // A second unbind call fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbgHotel = null;
  }
}
