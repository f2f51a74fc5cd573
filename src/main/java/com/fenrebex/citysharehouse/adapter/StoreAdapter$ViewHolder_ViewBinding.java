/*
 * Connects a StoreAdapter.ViewHolder's nested RecyclerView, name TextView and click area to a
 * store row, and clears them on unbind. The click area is looked up as a plain View, so any view
 * with that id is accepted. The other two lookups throw unless the view has the declared type.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.ViewHolder target;

  @UiThread
  public StoreAdapter$ViewHolder_ViewBinding(StoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyc, "field 'recyclerView'", RecyclerView.class);
    target.texMz = Utils.findRequiredViewAsType(source, R.id.so_mz, "field 'texMz'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.click, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.texMz = null;
    target.view = null;
  }
}
