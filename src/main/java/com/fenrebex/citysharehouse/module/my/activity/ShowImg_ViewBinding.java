/*
 * Connects ShowImg's two view fields to the views with ids img_img and img_layou, and sets both
 * back to null on unbind. findRequiredViewAsType throws if either id is absent or has another view
 * type, so the layout must contain both.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ShowImg_ViewBinding implements Unbinder {
  private ShowImg target;

  @UiThread
  public ShowImg_ViewBinding(ShowImg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImg_ViewBinding(ShowImg target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_img, "field 'imageView'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.img_layou, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImg target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.layout = null;
  }
}
