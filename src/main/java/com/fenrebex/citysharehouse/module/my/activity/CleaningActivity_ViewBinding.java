/*
 * Looks up CleaningActivity's image, two labels and button by id under the given root, which
 * defaults to the window's decor view, and nulls them in unbind. No click listener is set here,
 * because the activity attaches the button's listener itself in initData.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class CleaningActivity_ViewBinding implements Unbinder {
  private CleaningActivity target;

  @UiThread
  public CleaningActivity_ViewBinding(CleaningActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CleaningActivity_ViewBinding(CleaningActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.hometuifang_logo, "field 'img'", ImageView.class);
    target.texName = Utils.findRequiredViewAsType(source, R.id.ac_name, "field 'texName'", TextView.class);
    target.texFx = Utils.findRequiredViewAsType(source, R.id.ac_fx, "field 'texFx'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.hometuifang_bt, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleaningActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.texName = null;
    target.texFx = null;
    target.button = null;
  }
}
