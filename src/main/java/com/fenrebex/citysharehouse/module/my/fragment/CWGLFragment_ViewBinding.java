/*
 * Assigns the refresh layout, the RecyclerView and the total TextView found in the fragment's root
 * view to CWGLFragment's fields, throwing if any id is missing from the layout. unbind nulls
 * target first, so a repeated call throws, then clears the three fields so the fragment no longer
 * holds its views.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class CWGLFragment_ViewBinding implements Unbinder {
  private CWGLFragment target;

  @UiThread
  public CWGLFragment_ViewBinding(CWGLFragment target, View source) {
    this.target = target;

    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.texJg = Utils.findRequiredViewAsType(source, R.id.gljg, "field 'texJg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CWGLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRefreshLayout = null;
    target.recyclerView = null;
    target.texJg = null;
  }
}
