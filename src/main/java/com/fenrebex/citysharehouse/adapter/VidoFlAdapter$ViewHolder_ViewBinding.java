/*
 * Connects VidoFlAdapter.ViewHolder to its row view. The constructor looks up the name TextView in
 * source and stores it in texName. unbind clears that reference, and can do so only once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class VidoFlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VidoFlAdapter.ViewHolder target;

  @UiThread
  public VidoFlAdapter$ViewHolder_ViewBinding(VidoFlAdapter.ViewHolder target, View source) {
    this.target = target;

    target.texName = Utils.findRequiredViewAsType(source, R.id.name, "field 'texName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidoFlAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texName = null;
  }
}
