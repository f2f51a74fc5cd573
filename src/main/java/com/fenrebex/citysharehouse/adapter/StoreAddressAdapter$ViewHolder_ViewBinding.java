/*
 * Connects the three TextViews and the Button of a StoreAddressAdapter.ViewHolder to an inflated
 * address row. Each lookup throws if its id is missing or the view has another type, and unbind
 * nulls all four fields so the holder drops its view references.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreAddressAdapter.ViewHolder target;

  @UiThread
  public StoreAddressAdapter$ViewHolder_ViewBinding(StoreAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.texMz = Utils.findRequiredViewAsType(source, R.id.ai_mz, "field 'texMz'", TextView.class);
    target.texDz = Utils.findRequiredViewAsType(source, R.id.ai_dz, "field 'texDz'", TextView.class);
    target.btnMr = Utils.findRequiredViewAsType(source, R.id.ai_mr, "field 'btnMr'", Button.class);
    target.texBj = Utils.findRequiredViewAsType(source, R.id.asa_bj, "field 'texBj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddressAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texMz = null;
    target.texDz = null;
    target.btnMr = null;
    target.texBj = null;
  }
}
