/*
 * Wires the ten views of an order row into CompletedAdapter.ViewHolder fields and clears them
 * again. The constructor looks up each id in the row, and unbind sets every field back to null so
 * the holder drops its views.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class CompletedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompletedAdapter.ViewHolder target;

  @UiThread
  public CompletedAdapter$ViewHolder_ViewBinding(CompletedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.otherOrder = Utils.findRequiredViewAsType(source, R.id.other_order, "field 'otherOrder'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.m_pay, "field 'mPay'", TextView.class);
    target.breakfast = Utils.findRequiredViewAsType(source, R.id.breakfast, "field 'breakfast'", TextView.class);
    target.llEstimate = Utils.findRequiredViewAsType(source, R.id.ll_estimate, "field 'llEstimate'", LinearLayout.class);
    // The view with id R.id.delete goes into the field texdelete; the quoted name in the lookup
    // message matches the field, not the id.
    target.texdelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'texdelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.mName = null;
    target.mStatus = null;
    target.mType = null;
    target.otherOrder = null;
    target.totalMoney = null;
    target.mPay = null;
    target.breakfast = null;
    target.llEstimate = null;
    target.texdelete = null;
  }
}
