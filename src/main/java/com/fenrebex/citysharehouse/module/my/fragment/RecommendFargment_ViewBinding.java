/*
 * Binds the fragment's list field to the R.id.lv_view view inside the given root and clears it
 * again on unbind; findRequiredViewAsType fails if that view is missing or has another type.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class RecommendFargment_ViewBinding implements Unbinder {
  private RecommendFargment target;

  @UiThread
  public RecommendFargment_ViewBinding(RecommendFargment target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFargment target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
  }
}
