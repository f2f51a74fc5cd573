/*
 * Copies views from an inflated layout into a HotelListFragment's fields and clears them again on
 * unbind. The constructor looks up five views by id, and each must exist and match its expected
 * type. unbind drops the same five references, so the fragment holds none of these views
 * afterwards.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class HotelListFragment_ViewBinding implements Unbinder {
  private HotelListFragment target;

  @UiThread
  public HotelListFragment_ViewBinding(HotelListFragment target, View source) {
    this.target = target;

    target.mainTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'mainTable'", LinearLayout.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'tvHouseType'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once; target is nulled before the fields so that check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTable = null;
    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.tvHouseType = null;
    target.tvSort = null;
  }
}
