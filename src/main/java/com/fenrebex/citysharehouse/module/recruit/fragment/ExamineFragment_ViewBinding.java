/*
 * Wires ExamineFragment's list view and refresh layout to the views in an inflated layout, and
 * clears them again on unbind. Each field is looked up by its id and cast to the field's type.
 */
package com.fenrebex.citysharehouse.module.recruit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class ExamineFragment_ViewBinding implements Unbinder {
  private ExamineFragment target;

  @UiThread
  public ExamineFragment_ViewBinding(ExamineFragment target, View source) {
    this.target = target;

    // The butterknife helper throws if the id is not in the layout or the view has the wrong type.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
