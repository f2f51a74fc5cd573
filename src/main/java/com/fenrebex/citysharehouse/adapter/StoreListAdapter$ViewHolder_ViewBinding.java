/*
 * Binds the six child views of a StoreListAdapter.ViewHolder by required id and releases them in
 * unbind. Each lookup throws, naming the field, if the id is missing or the view has another type.
 * unbind throws if it is called a second time.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.ViewHolder target;

  @UiThread
  public StoreListAdapter$ViewHolder_ViewBinding(StoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgage, "field 'imageView'", ImageView.class);
    target.texMz = Utils.findRequiredViewAsType(source, R.id.so_mz_a, "field 'texMz'", TextView.class);
    target.texDz = Utils.findRequiredViewAsType(source, R.id.so_dz, "field 'texDz'", TextView.class);
    target.texJg = Utils.findRequiredViewAsType(source, R.id.so_jg, "field 'texJg'", TextView.class);
    // The id ziy is looked up as a Button and the id baoy as an ImageView, matching the holder's
    // declared field types.
    target.imgZiy = Utils.findRequiredViewAsType(source, R.id.ziy, "field 'imgZiy'", Button.class);
    target.imgBy = Utils.findRequiredViewAsType(source, R.id.baoy, "field 'imgBy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imageView = null;
    target.texMz = null;
    target.texDz = null;
    target.texJg = null;
    target.imgZiy = null;
    target.imgBy = null;
  }
}
