/*
 * Connects MyAliPayActivity's list and refresh layout fields to their views and clears both in
 * unbind. It must be built after the layout is set, and it can be unbound only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class MyAliPayActivity_ViewBinding implements Unbinder {
  private MyAliPayActivity target;

  @UiThread
  public MyAliPayActivity_ViewBinding(MyAliPayActivity target) {
    // Uses the decor view as the search root, so the ids resolve anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAliPayActivity_ViewBinding(MyAliPayActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the view is missing or has another type.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
