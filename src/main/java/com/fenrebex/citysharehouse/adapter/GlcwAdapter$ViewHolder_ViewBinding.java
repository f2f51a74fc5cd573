/*
 * Wires the six TextViews of a GlcwAdapter.ViewHolder from the item view, including texA at id a,
 * and clears them in unbind. The holder reference is nulled before its fields, so unbind succeeds
 * once and any further call throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class GlcwAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GlcwAdapter.ViewHolder target;

  @UiThread
  public GlcwAdapter$ViewHolder_ViewBinding(GlcwAdapter.ViewHolder target, View view) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, so binding fails at
    // once on a layout that lacks any of these six ids.
    target.texRez = Utils.findRequiredViewAsType(view, R.id.gl_rzr, "field 'texRez'", TextView.class);
    target.texRylx = Utils.findRequiredViewAsType(view, R.id.gl_rylx, "field 'texRylx'", TextView.class);
    target.texZt = Utils.findRequiredViewAsType(view, R.id.gl_zt, "field 'texZt'", TextView.class);
    target.texJg = Utils.findRequiredViewAsType(view, R.id.gl_jg, "field 'texJg'", TextView.class);
    target.texA = Utils.findRequiredViewAsType(view, R.id.a, "field 'texA'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'texTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlcwAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texRez = null;
    target.texRylx = null;
    target.texZt = null;
    target.texJg = null;
    target.texA = null;
    target.texTime = null;
  }
}
