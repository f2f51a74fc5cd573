/*
 * Attaches the five TextViews of a GLListAdapter.ViewHolder by id from its row view and detaches
 * them again in unbind. unbind drops its own holder reference first, so a later call throws
 * IllegalStateException instead of clearing twice.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class GLListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GLListAdapter.ViewHolder target;

  @UiThread
  public GLListAdapter$ViewHolder_ViewBinding(GLListAdapter.ViewHolder target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing from view or the view found is not a TextView, so
    // this code never leaves a field null or of the wrong type.
    target.texRez = Utils.findRequiredViewAsType(view, R.id.gl_rzr, "field 'texRez'", TextView.class);
    target.texRylx = Utils.findRequiredViewAsType(view, R.id.gl_rylx, "field 'texRylx'", TextView.class);
    target.texZt = Utils.findRequiredViewAsType(view, R.id.gl_zt, "field 'texZt'", TextView.class);
    target.texJg = Utils.findRequiredViewAsType(view, R.id.gl_jg, "field 'texJg'", TextView.class);
    target.texTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'texTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GLListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texRez = null;
    target.texRylx = null;
    target.texZt = null;
    target.texJg = null;
    target.texTime = null;
  }
}
