/*
 * Attaches the list view and refresh layout of a MyIncomeDetailedActivity to its fields by id. It
 * fails at construction if either view is missing or has another type, and nulls both fields on
 * unbind.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class MyIncomeDetailedActivity_ViewBinding implements Unbinder {
  private MyIncomeDetailedActivity target;

  @UiThread
  public MyIncomeDetailedActivity_ViewBinding(MyIncomeDetailedActivity target) {
    // The decor view is used as the search root, so the views are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeDetailedActivity_ViewBinding(MyIncomeDetailedActivity target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
