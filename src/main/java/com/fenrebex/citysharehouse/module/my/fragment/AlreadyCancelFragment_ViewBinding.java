/*
 * Assigns the list view and the refresh layout found in the fragment's root view to
 * AlreadyCancelFragment's fields; unbind clears them and throws if called a second time. There is
 * no window-based constructor here, so the caller must pass the inflated fragment view as source.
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

public class AlreadyCancelFragment_ViewBinding implements Unbinder {
  private AlreadyCancelFragment target;

  @UiThread
  public AlreadyCancelFragment_ViewBinding(AlreadyCancelFragment target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
