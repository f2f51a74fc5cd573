/*
 * Binds MyManage's list, avatar, name and phone views from the inflated layout and routes clicks
 * on layout_personal to MyManage.onClick; unbind clears the fields and the listener.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class MyManage_ViewBinding implements Unbinder {
  private MyManage target;

  /**
   * Kept so unbind can remove the click listener set on layout_personal.
   */
  private View view2131296812;

  @UiThread
  public MyManage_ViewBinding(final MyManage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or of another type, so the layout must
    // contain all four views.
    target.lvPersonalView = Utils.findRequiredViewAsType(source, R.id.lv_personal_view, "field 'lvPersonalView'", ListView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_personal, "method 'onClick'");
    view2131296812 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManage target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPersonalView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;

    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
