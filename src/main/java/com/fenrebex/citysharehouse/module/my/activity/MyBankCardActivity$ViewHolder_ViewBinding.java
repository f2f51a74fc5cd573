/*
 * Fills the add button field of MyBankCardActivity's footer ViewHolder from the given view and
 * clears it in unbind, which throws on a second call.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class MyBankCardActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyBankCardActivity.ViewHolder target;

  @UiThread
  public MyBankCardActivity$ViewHolder_ViewBinding(MyBankCardActivity.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when source lacks tv_add_card or that view is not a TextView.
    target.tvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddCard = null;
  }
}
