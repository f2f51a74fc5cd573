/*
 * Connects the eight child views of a StoreOrderAdapter.ViewHolder and releases them on unbind.
 * These are the image, name, collection count, price, the decrement and increment areas, the
 * quantity and the note field.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreOrderAdapter.ViewHolder target;

  @UiThread
  public StoreOrderAdapter$ViewHolder_ViewBinding(StoreOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgTu = Utils.findRequiredViewAsType(source, R.id.soa_img, "field 'imgTu'", ImageView.class);
    target.texMz = Utils.findRequiredViewAsType(source, R.id.soa_mz, "field 'texMz'", TextView.class);
    target.texSc = Utils.findRequiredViewAsType(source, R.id.soa_sc, "field 'texSc'", TextView.class);
    target.texJq = Utils.findRequiredViewAsType(source, R.id.soa_jq, "field 'texJq'", TextView.class);
    // The decrement and increment targets are RelativeLayouts; the adapter attaches click
    // listeners to them directly.
    target.layJian = Utils.findRequiredViewAsType(source, R.id.soa_jian, "field 'layJian'", RelativeLayout.class);
    target.layjia = Utils.findRequiredViewAsType(source, R.id.soa_jia, "field 'layjia'", RelativeLayout.class);
    target.texSl = Utils.findRequiredViewAsType(source, R.id.soa_sl, "field 'texSl'", TextView.class);
    // A missing id or a view of the wrong type makes the required lookup throw, with the field
    // named in the message.
    target.edtBz = Utils.findRequiredViewAsType(source, R.id.soa_bz, "field 'edtBz'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderAdapter.ViewHolder target = this.target;
    // unbind works only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTu = null;
    target.texMz = null;
    target.texSc = null;
    target.texJq = null;
    target.layJian = null;
    target.layjia = null;
    target.texSl = null;
    target.edtBz = null;
  }
}
