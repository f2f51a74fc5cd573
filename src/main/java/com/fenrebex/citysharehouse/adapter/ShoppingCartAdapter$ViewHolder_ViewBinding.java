/*
 * Connects the two ImageViews, four TextViews and two RelativeLayouts of a
 * ShoppingCartAdapter.ViewHolder to an inflated cart row. Each lookup throws if its id is missing
 * or the view has another type, and unbind nulls all eight fields.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ViewHolder_ViewBinding(ShoppingCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgXz = Utils.findRequiredViewAsType(source, R.id.spc_xz, "field 'imgXz'", ImageView.class);
    target.imgTu = Utils.findRequiredViewAsType(source, R.id.spc_img, "field 'imgTu'", ImageView.class);
    target.texMz = Utils.findRequiredViewAsType(source, R.id.spc_name, "field 'texMz'", TextView.class);
    target.texSc = Utils.findRequiredViewAsType(source, R.id.spc_sc, "field 'texSc'", TextView.class);
    target.texZj = Utils.findRequiredViewAsType(source, R.id.spc_zj, "field 'texZj'", TextView.class);
    // The minus and plus controls are looked up as RelativeLayout, so the row layout must declare
    // soa_jian and soa_jia with that type or binding throws.
    target.layJian = Utils.findRequiredViewAsType(source, R.id.soa_jian, "field 'layJian'", RelativeLayout.class);
    target.layjia = Utils.findRequiredViewAsType(source, R.id.soa_jia, "field 'layjia'", RelativeLayout.class);
    target.texSl = Utils.findRequiredViewAsType(source, R.id.soa_sl, "field 'texSl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgXz = null;
    target.imgTu = null;
    target.texMz = null;
    target.texSc = null;
    target.texZj = null;
    target.layJian = null;
    target.layjia = null;
    target.texSl = null;
  }
}
