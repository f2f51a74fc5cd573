/*
 * Binds the four text views of a selectable coupon row into CouponChoseAdapter.ViewHolder; the ids
 * match CouponAdapter's holder because both adapters inflate item_coupon. unbind clears each field
 * and refuses a second call.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class CouponChoseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponChoseAdapter.ViewHolder target;

  @UiThread
  public CouponChoseAdapter$ViewHolder_ViewBinding(CouponChoseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, with the field name in the message, rather than
    // later as a null field.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.deadTime = Utils.findRequiredViewAsType(source, R.id.dead_time, "field 'deadTime'", TextView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.couponDescribe = Utils.findRequiredViewAsType(source, R.id.coupon_describe, "field 'couponDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChoseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.deadTime = null;
    target.couponTitle = null;
    target.couponDescribe = null;
  }
}
