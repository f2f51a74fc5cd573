/*
 * Finds six required views in an order row and stores them into the holder: the nested goods list,
 * three text views and the two action buttons. unbind nulls all six again. Field names do not
 * follow the ids one to one: btnWl takes apa_ckwl and recyclerView takes recyc. Any missing id
 * fails at construction, and a second unbind throws because the first one cleared target.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ShipmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShipmentsAdapter.ViewHolder target;

  @UiThread
  public ShipmentsAdapter$ViewHolder_ViewBinding(ShipmentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyclerView'", RecyclerView.class);
    target.texDDh = Utils.findRequiredViewAsType(source, R.id.apa_ddh, "field 'texDDh'", TextView.class);
    target.texSl = Utils.findRequiredViewAsType(source, R.id.apa_sl, "field 'texSl'", TextView.class);
    target.btnQx = Utils.findRequiredViewAsType(source, R.id.apa_qx, "field 'btnQx'", Button.class);
    target.btnWl = Utils.findRequiredViewAsType(source, R.id.apa_ckwl, "field 'btnWl'", Button.class);
    target.texZt = Utils.findRequiredViewAsType(source, R.id.apa_zt, "field 'texZt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.texDDh = null;
    target.texSl = null;
    target.btnQx = null;
    target.btnWl = null;
    target.texZt = null;
  }
}
