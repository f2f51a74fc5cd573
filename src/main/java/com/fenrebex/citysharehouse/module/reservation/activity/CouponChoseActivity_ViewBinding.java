/*
 * Binds CouponChoseActivity's list view and refresh layout. The one-argument constructor uses the
 * activity window's decor view as the root, and the two-argument one does the id lookups. unbind
 * nulls the fields.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class CouponChoseActivity_ViewBinding implements Unbinder {
  private CouponChoseActivity target;

  @UiThread
  public CouponChoseActivity_ViewBinding(CouponChoseActivity target) {
    // The decor view holds the whole content of the window, so both ids can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponChoseActivity_ViewBinding(CouponChoseActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChoseActivity target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
