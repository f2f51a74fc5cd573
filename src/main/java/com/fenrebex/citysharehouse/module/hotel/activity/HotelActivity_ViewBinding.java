/*
 * Binds HotelActivity's tab bar, content frame, back button and title text from its layout with
 * ButterKnife, and routes back-button clicks to the activity's no-argument onClick(). unbind()
 * clears those fields and the listener, and may run only once.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HotelActivity_ViewBinding implements Unbinder {
  private HotelActivity target;

  private View view2131296790;

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target) {
    // Defaults the root to the decor view, so binding needs the content view to be inflated
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    target.mainTable = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
    target.layoutContentAframe = Utils.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick() and drops the clicked view, since the activity method
        // takes no parameter.
        target.onClick();
      }
    });
    target.hoTit = Utils.findRequiredViewAsType(source, R.id.ho_tit, "field 'hoTit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelActivity target = this.target;
    // Guards against a second unbind(); by that point the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTable = null;
    target.layoutContentAframe = null;
    target.layoutBack = null;
    target.hoTit = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
