/*
 * Connects the four row views of a ShipmentsitemAdapter.ViewHolder to an inflated item view and
 * later releases them. The constructor looks up each id in source and throws if a view is missing
 * or has the wrong type. unbind nulls the same four fields, so the holder no longer references the
 * views.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ShipmentsitemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShipmentsitemAdapter.ViewHolder target;

  @UiThread
  public ShipmentsitemAdapter$ViewHolder_ViewBinding(ShipmentsitemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.apa_img, "field 'imageView'", ImageView.class);
    target.texMz = Utils.findRequiredViewAsType(source, R.id.apa_mz, "field 'texMz'", TextView.class);
    target.texSl = Utils.findRequiredViewAsType(source, R.id.apa_sl, "field 'texSl'", TextView.class);
    target.texJg = Utils.findRequiredViewAsType(source, R.id.apa_jg, "field 'texJg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentsitemAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so unbind succeeds only once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.texMz = null;
    target.texSl = null;
    target.texJg = null;
  }
}
