/*
 * Binds the four TextViews of a GlddAdapter.ViewHolder from its item view by id and releases them
 * in unbind. unbind nulls the holder reference first, so only its first call succeeds and any
 * later call throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class GlddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GlddAdapter.ViewHolder target;

  @UiThread
  public GlddAdapter$ViewHolder_ViewBinding(GlddAdapter.ViewHolder target, View view) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, with the field named
    // in the message.
    target.texRez = Utils.findRequiredViewAsType(view, R.id.gl_rzr, "field 'texRez'", TextView.class);
    target.texRylx = Utils.findRequiredViewAsType(view, R.id.gl_rylx, "field 'texRylx'", TextView.class);
    target.texZt = Utils.findRequiredViewAsType(view, R.id.gl_zt, "field 'texZt'", TextView.class);
    target.texJg = Utils.findRequiredViewAsType(view, R.id.gl_jg, "field 'texJg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlddAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texRez = null;
    target.texRylx = null;
    target.texZt = null;
    target.texJg = null;
  }
}
