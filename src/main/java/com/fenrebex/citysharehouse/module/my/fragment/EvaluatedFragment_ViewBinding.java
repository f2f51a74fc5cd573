/*
 * Connects EvaluatedFragment's list view and refresh layout to views in its inflated layout and
 * clears them on unbind. The refresh layout is found under R.id.layout_refresh_layout, which is
 * spelled differently from the siblings' layout_refres_layout, so it must match fragment_order's
 * own ID. unbind works only once.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class EvaluatedFragment_ViewBinding implements Unbinder {
  private EvaluatedFragment target;

  @UiThread
  public EvaluatedFragment_ViewBinding(EvaluatedFragment target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatedFragment target = this.target;
    // The second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
