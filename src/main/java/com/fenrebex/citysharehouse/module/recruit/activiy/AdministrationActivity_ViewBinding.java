/*
 * Binds the two annotated view fields of the house management activity by looking up their ids in
 * a source view, which is the window's decor view when none is given, and sets them back to null
 * in unbind. Utils.findRequiredViewAsType fails when an id is absent or has another type, and the
 * quoted field name appears in its message.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class AdministrationActivity_ViewBinding implements Unbinder {
  private AdministrationActivity target;

  @UiThread
  public AdministrationActivity_ViewBinding(AdministrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministrationActivity_ViewBinding(AdministrationActivity target, View source) {
    this.target = target;

    target.mainTable = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = Utils.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrationActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTable = null;
    target.layoutContentAframe = null;
  }
}
