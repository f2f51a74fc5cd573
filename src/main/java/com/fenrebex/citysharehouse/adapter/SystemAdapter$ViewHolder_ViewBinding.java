/*
 * Looks up the three views of a SystemAdapter.ViewHolder by id in an inflated row and assigns them
 * to the holder. unbind sets them back to null. The holder stays linked to this object until
 * unbind, which may run only once.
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

public class SystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemAdapter.ViewHolder target;

  @UiThread
  public SystemAdapter$ViewHolder_ViewBinding(SystemAdapter.ViewHolder target, View source) {
    this.target = target;

    // sys_image, type and content must all exist in the row with these view classes. Otherwise
    // construction fails with an exception that names the field.
    target.sysImage = Utils.findRequiredViewAsType(source, R.id.sys_image, "field 'sysImage'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysImage = null;
    target.type = null;
    target.content = null;
  }
}
