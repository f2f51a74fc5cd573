/*
 * Binds the six views of a StoreRecreAdapter.ViewHolder from an inflated row and later releases
 * them. The constructor looks up each view by id in source and writes it straight into the
 * holder's package-visible fields. unbind undoes this, and it can run only once.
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

public class StoreRecreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreRecreAdapter.ViewHolder target;

  @UiThread
  public StoreRecreAdapter$ViewHolder_ViewBinding(StoreRecreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from source or the
    // view has another class. The row layout must therefore contain all six ids with these types,
    // and ziy must be a Button.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgage, "field 'imageView'", ImageView.class);
    target.texMz = Utils.findRequiredViewAsType(source, R.id.so_mz_a, "field 'texMz'", TextView.class);
    target.texDz = Utils.findRequiredViewAsType(source, R.id.so_dz, "field 'texDz'", TextView.class);
    target.texJg = Utils.findRequiredViewAsType(source, R.id.so_jg, "field 'texJg'", TextView.class);
    target.imgZiy = Utils.findRequiredViewAsType(source, R.id.ziy, "field 'imgZiy'", Button.class);
    target.imgBy = Utils.findRequiredViewAsType(source, R.id.baoy, "field 'imgBy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRecreAdapter.ViewHolder target = this.target;
    // Clearing this.target before nulling the holder's fields means a second unbind call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.texMz = null;
    target.texDz = null;
    target.texJg = null;
    target.imgZiy = null;
    target.imgBy = null;
  }
}
