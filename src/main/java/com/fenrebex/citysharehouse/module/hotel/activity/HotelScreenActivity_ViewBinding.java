/*
 * Binds HotelScreenActivity's content FrameLayout to its layout field and clears it again on
 * unbind().
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HotelScreenActivity_ViewBinding implements Unbinder {
  private HotelScreenActivity target;

  @UiThread
  public HotelScreenActivity_ViewBinding(HotelScreenActivity target) {
    // The decor view is the search root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelScreenActivity_ViewBinding(HotelScreenActivity target, View source) {
    this.target = target;

    // Fails at once if R.id.content is missing or is not a FrameLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.content, "field 'layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelScreenActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
