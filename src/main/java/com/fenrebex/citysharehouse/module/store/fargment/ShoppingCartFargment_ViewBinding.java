/*
 * Butter Knife binding for ShoppingCartFargment: the UI-thread constructor assigns the refresh
 * layout, list, select-all icon and total label. It also routes clicks on the select-all, checkout
 * and delete views to the fragment's OnClick. The clickable views are kept so unbind() can detach
 * their listeners after nulling the fields.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class ShoppingCartFargment_ViewBinding implements Unbinder {
  private ShoppingCartFargment target;

  /**
   * Held only so unbind() can remove each clickable view's listener.
   */
  private View imaXzView;

  private View jsView;

  private View scView;

  @UiThread
  public ShoppingCartFargment_ViewBinding(final ShoppingCartFargment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'layout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This id is both a field and a click target, so it is found once, cast to ImageView, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.spcf_xz, "field 'imaXz' and method 'OnClick'");
    target.imaXz = Utils.castView(view, R.id.spcf_xz, "field 'imaXz'", ImageView.class);
    imaXzView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicks, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.texZj = Utils.findRequiredViewAsType(source, R.id.asp_zj, "field 'texZj'", TextView.class);
    // No field exists for these ids; they serve only as click sources.
    view = Utils.findRequiredView(source, R.id.spcf_js, "method 'OnClick'");
    jsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spcf_sc, "method 'OnClick'");
    scView = view;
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
    ShoppingCartFargment target = this.target;
    // Unbinding twice throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.imaXz = null;
    target.texZj = null;

    // Listeners are detached so these views stop calling into the released fragment.
    imaXzView.setOnClickListener(null);
    imaXzView = null;
    jsView.setOnClickListener(null);
    jsView = null;
    scView.setOnClickListener(null);
    scView = null;
  }
}
