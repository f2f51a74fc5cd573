/*
 * Binds HotelCommentActivity's tag flow layout, list view and refresh layout under the given root
 * with ButterKnife. No click listeners are attached, so unbind() only nulls the three fields, and
 * a second call throws.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotelCommentActivity_ViewBinding implements Unbinder {
  private HotelCommentActivity target;

  @UiThread
  public HotelCommentActivity_ViewBinding(HotelCommentActivity target) {
    // The decor view serves as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelCommentActivity_ViewBinding(HotelCommentActivity target, View source) {
    this.target = target;

    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131296817, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelCommentActivity target = this.target;
    // Once target is cleared, any repeated unbind() fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFl = null;
    target.lvView = null;
    target.refreshLayout = null;
  }
}
