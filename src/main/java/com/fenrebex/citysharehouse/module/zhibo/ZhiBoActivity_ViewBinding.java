/*
 * Binds ZhiBoActivity's zhiboRv and tex fields to the views with ids zhibo_rv and rem, and unbind
 * nulls them again.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ZhiBoActivity_ViewBinding implements Unbinder {
  private ZhiBoActivity target;

  @UiThread
  public ZhiBoActivity_ViewBinding(ZhiBoActivity target) {
    // Uses the window's decor view as the root in which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiBoActivity_ViewBinding(ZhiBoActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is of another type.
    target.zhiboRv = Utils.findRequiredViewAsType(source, R.id.zhibo_rv, "field 'zhiboRv'", RecyclerView.class);
    target.tex = Utils.findRequiredViewAsType(source, R.id.rem, "field 'tex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBoActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiboRv = null;
    target.tex = null;
  }
}
