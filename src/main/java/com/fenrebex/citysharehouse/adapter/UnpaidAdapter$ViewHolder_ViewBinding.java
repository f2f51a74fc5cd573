/*
 * Resolves the eleven views of one item_unpaid row into an UnpaidAdapter.ViewHolder, and unbind
 * releases them. Besides an ImageView and TextViews, the holder gets two LinearLayouts, ll_pay and
 * ll_bargain, which UnpaidAdapter uses as click targets.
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

public class UnpaidAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnpaidAdapter.ViewHolder target;

  @UiThread
  public UnpaidAdapter$ViewHolder_ViewBinding(UnpaidAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view has
    // another class. The layout must therefore hold all eleven ids, with ll_pay and ll_bargain as
    // LinearLayouts.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.breakfast = Utils.findRequiredViewAsType(source, R.id.breakfast, "field 'breakfast'", TextView.class);
    target.otherOrder = Utils.findRequiredViewAsType(source, R.id.other_order, "field 'otherOrder'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.m_pay, "field 'mPay'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // Field names do not always follow the ids: quxai goes to texQx, and ll_bargain goes to
    // bargain.
    target.texQx = Utils.findRequiredViewAsType(source, R.id.quxai, "field 'texQx'", TextView.class);
    target.bargain = Utils.findRequiredViewAsType(source, R.id.ll_bargain, "field 'bargain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidAdapter.ViewHolder target = this.target;
    // Nulling this.target before the fields means a repeated unbind throws instead of clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.mName = null;
    target.mStatus = null;
    target.mType = null;
    target.breakfast = null;
    target.otherOrder = null;
    target.totalMoney = null;
    target.mPay = null;
    target.llPay = null;
    target.texQx = null;
    target.bargain = null;
  }
}
