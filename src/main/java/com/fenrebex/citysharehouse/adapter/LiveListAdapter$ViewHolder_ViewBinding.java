/*
 * Looks up the three views of one live-list row by ID, stores them in the holder's fields, and
 * clears them again on unbind. Construct it once per holder, and call unbind at most once.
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

public class LiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.ViewHolder target;

  @UiThread
  public LiveListAdapter$ViewHolder_ViewBinding(LiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the ID or the view is not of the given class, so the row
    // layout must contain zb_list, zb_fn and zb_gd.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.zb_list, "field 'recyclerView'", RecyclerView.class);
    target.texFn = Utils.findRequiredViewAsType(source, R.id.zb_fn, "field 'texFn'", TextView.class);
    target.texGd = Utils.findRequiredViewAsType(source, R.id.zb_gd, "field 'texGd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.texFn = null;
    target.texGd = null;
  }
}
