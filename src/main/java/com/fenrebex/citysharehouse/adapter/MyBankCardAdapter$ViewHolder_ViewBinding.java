/*
 * Binds the five views of a bank-card row to the holder by ID, failing fast if a view is missing
 * or of the wrong type. unbind clears every field and the stored holder so the views can be
 * released.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class MyBankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBankCardAdapter.ViewHolder target;

  @UiThread
  public MyBankCardAdapter$ViewHolder_ViewBinding(MyBankCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the ID is absent
    // or the cast fails. For example, a layout without card_num stops construction at that line.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; a repeat sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.bankName = null;
    target.cardType = null;
    target.cardNum = null;
    target.layoutBg = null;
  }
}
