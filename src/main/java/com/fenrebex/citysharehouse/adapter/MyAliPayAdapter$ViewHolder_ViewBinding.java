/*
 * Finds the five views of one card row by ID, checks each against its widget class, and assigns
 * them to the holder. unbind nulls the same five fields and drops the holder reference, and it may
 * run only once.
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

public class MyAliPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAliPayAdapter.ViewHolder target;

  @UiThread
  public MyAliPayAdapter$ViewHolder_ViewBinding(MyAliPayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the ID or holds a view of another class. The inflated
    // layout must therefore contain head, bank_name, card_type, card_num and layout_bg.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAliPayAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.bankName = null;
    target.cardType = null;
    target.cardNum = null;
    target.layoutBg = null;
  }
}
