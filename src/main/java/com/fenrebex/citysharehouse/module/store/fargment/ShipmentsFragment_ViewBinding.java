/*
 * Butter Knife binding for ShipmentsFragment: the UI-thread constructor assigns recyclerView and
 * layout from the inflated view, and unbind() nulls both.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class ShipmentsFragment_ViewBinding implements Unbinder {
  private ShipmentsFragment target;

  @UiThread
  public ShipmentsFragment_ViewBinding(ShipmentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view's type differs, and names the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'layout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentsFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layout = null;
  }
}
