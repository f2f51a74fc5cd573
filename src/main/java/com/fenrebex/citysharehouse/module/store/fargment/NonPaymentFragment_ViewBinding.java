/*
 * Butter Knife binding for NonPaymentFragment: the constructor, run on the UI thread, fills the
 * fragment's list and refresh-layout fields from its inflated view, and unbind() nulls them again.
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

public class NonPaymentFragment_ViewBinding implements Unbinder {
  private NonPaymentFragment target;

  @UiThread
  public NonPaymentFragment_ViewBinding(NonPaymentFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type; the string names the field
    // in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'layout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPaymentFragment target = this.target;
    // Unbinding twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layout = null;
  }
}
