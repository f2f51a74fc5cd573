/*
 * Connects DDGLFragment's refresh layout and list view to views in its inflated layout, and clears
 * them on unbind. The constructor resolves R.id.layout_refres_layout and R.id.ddlistview inside
 * source. unbind drops its fragment reference first, so it can run only once.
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

public class DDGLFragment_ViewBinding implements Unbinder {
  private DDGLFragment target;

  @UiThread
  public DDGLFragment_ViewBinding(DDGLFragment target, View source) {
    this.target = target;

    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refres_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.ddlistview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDGLFragment target = this.target;
    // Calling unbind again throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRefreshLayout = null;
    target.listView = null;
  }
}
