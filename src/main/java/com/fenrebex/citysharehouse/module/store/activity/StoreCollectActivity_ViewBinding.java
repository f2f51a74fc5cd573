/*
 * Binds StoreCollectActivity's my_recycler_view to its recyclerView field and clears the field on
 * unbind. With no target argument, the activity's decor view is the search root, and a missing id
 * throws at bind time.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreCollectActivity_ViewBinding implements Unbinder {
  private StoreCollectActivity target;

  @UiThread
  public StoreCollectActivity_ViewBinding(StoreCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCollectActivity_ViewBinding(StoreCollectActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCollectActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
