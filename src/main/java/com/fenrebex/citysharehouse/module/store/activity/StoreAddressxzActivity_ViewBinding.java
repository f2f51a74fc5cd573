/*
 * Binds StoreAddressxzActivity's recycler and refresh layout by id and sends clicks on asa_bc to
 * its onClick method. unbind clears the fields and removes the listener, and a second call throws
 * because target is already null. Missing ids fail at bind time, because the required-view lookups
 * throw.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class StoreAddressxzActivity_ViewBinding implements Unbinder {
  private StoreAddressxzActivity target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View asaBcView;

  @UiThread
  public StoreAddressxzActivity_ViewBinding(StoreAddressxzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAddressxzActivity_ViewBinding(final StoreAddressxzActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", TwinklingRefreshLayout.class);
    // asa_bc has no field; it is only a click target.
    view = Utils.findRequiredView(source, R.id.asa_bc, "method 'onClick'");
    asaBcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddressxzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layout = null;

    asaBcView.setOnClickListener(null);
    asaBcView = null;
  }
}
