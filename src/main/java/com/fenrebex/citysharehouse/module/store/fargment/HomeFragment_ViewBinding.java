/*
 * Binds HomeFragment's recycler and refresh layout by id, and routes clicks on layout_fanhui to
 * the fragment's OnClick. Clicks pass through ButterKnife's debouncing listener, which drops rapid
 * repeats. Each lookup throws if the view is missing or has the wrong type.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View layoutFanhuiView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.twikling, "field 'layout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_fanhui, "method 'OnClick'");
    // Kept only so unbind can remove the click listener.
    layoutFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layout = null;

    // Removing the listener keeps the view from holding the fragment through the anonymous
    // listener.
    layoutFanhuiView.setOnClickListener(null);
    layoutFanhuiView = null;
  }
}
