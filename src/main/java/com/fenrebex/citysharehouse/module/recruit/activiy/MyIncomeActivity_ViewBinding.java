/*
 * Binds the list view, refresh layout and image view of a MyIncomeActivity to its fields by
 * resource id, then nulls them again on unbind. Each lookup goes through Butter Knife's
 * required-view helper, so a missing view or a view of another type fails when the binding is
 * built, not later on first use.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // The one-argument form searches the whole window by using the activity's decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.inc_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call to unbind hits the check above and
    // throws.
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.imageView = null;
  }
}
