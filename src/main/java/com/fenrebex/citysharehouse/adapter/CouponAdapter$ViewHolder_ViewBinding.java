/*
 * Binds the four text views of a coupon row into CouponAdapter.ViewHolder and clears them on
 * unbind. Each lookup is required, so a row missing one of the ids fails at bind time with the
 * quoted field name in the error.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.deadTime = Utils.findRequiredViewAsType(source, R.id.dead_time, "field 'deadTime'", TextView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.couponDescribe = Utils.findRequiredViewAsType(source, R.id.coupon_describe, "field 'couponDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields a
    // second time.
    this.target = null;

    target.tvMoney = null;
    target.deadTime = null;
    target.couponTitle = null;
    target.couponDescribe = null;
  }
}
