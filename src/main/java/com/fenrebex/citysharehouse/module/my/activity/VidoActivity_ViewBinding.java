/*
 * Fills VidoActivity's four view fields from the ids vodi_rec, twink, vodi_x and tab, and sets all
 * four to null on unbind. When built from the activity alone, the views are looked up in its
 * window's decor view. findRequiredViewAsType throws when an id is absent or the view has another
 * type, so the activity's layout must carry all four.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class VidoActivity_ViewBinding implements Unbinder {
  private VidoActivity target;

  @UiThread
  public VidoActivity_ViewBinding(VidoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VidoActivity_ViewBinding(VidoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vodi_rec, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.twink, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.vodi_x, "field 'recycler'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidoActivity target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.tabLayout = null;
  }
}
