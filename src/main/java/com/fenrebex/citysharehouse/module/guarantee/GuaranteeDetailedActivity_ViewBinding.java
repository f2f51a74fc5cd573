/*
 * Assigns GuaranteeDetailedActivity's list and refresh layout from its view tree and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view. unbind may run
 * only once, because a second call finds target already null and throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class GuaranteeDetailedActivity_ViewBinding implements Unbinder {
  private GuaranteeDetailedActivity target;

  @UiThread
  public GuaranteeDetailedActivity_ViewBinding(GuaranteeDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeDetailedActivity_ViewBinding(GuaranteeDetailedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain both views.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refrsh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
