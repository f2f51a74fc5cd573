/*
 * Fills the add button field of MyAliPayActivity's footer ViewHolder from a given view and clears
 * it in unbind, which throws if called twice.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class MyAliPayActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyAliPayActivity.ViewHolder target;

  @UiThread
  public MyAliPayActivity$ViewHolder_ViewBinding(MyAliPayActivity.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no tv_add_card or that view is not a TextView.
    target.tvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAliPayActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddCard = null;
  }
}
