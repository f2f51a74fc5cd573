/*
 * Binds the fragment's tab row, list and refresh layout from a given root view and clears them
 * again in unbind. There is only a two-argument constructor, so the caller must pass the
 * fragment's inflated view. Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.fenrebex.citysharehouse.module.reservation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class HouseListFragment_ViewBinding implements Unbinder {
  private HouseListFragment target;

  @UiThread
  public HouseListFragment_ViewBinding(HouseListFragment target, View source) {
    this.target = target;

    target.mainTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'mainTable'", LinearLayout.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call throw.
    this.target = null;

    target.mainTable = null;
    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
