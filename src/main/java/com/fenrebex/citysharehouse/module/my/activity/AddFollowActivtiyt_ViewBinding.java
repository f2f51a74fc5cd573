/*
 * Finds the name field, the ID-number field and the add view under the given root and assigns them
 * to AddFollowActivtiyt's fields. No click listeners are set here; the activity attaches its own
 * in initData. unbind clears those three fields once and throws IllegalStateException on a
 * repeated call.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class AddFollowActivtiyt_ViewBinding implements Unbinder {
  private AddFollowActivtiyt target;

  @UiThread
  public AddFollowActivtiyt_ViewBinding(AddFollowActivtiyt target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowActivtiyt_ViewBinding(AddFollowActivtiyt target, View source) {
    this.target = target;

    target.edXm = Utils.findRequiredViewAsType(source, R.id.add_xm, "field 'edXm'", EditText.class);
    target.edSfz = Utils.findRequiredViewAsType(source, R.id.add_sfz, "field 'edSfz'", EditText.class);
    target.texAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'texAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowActivtiyt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edXm = null;
    target.edSfz = null;
    target.texAdd = null;
  }
}
