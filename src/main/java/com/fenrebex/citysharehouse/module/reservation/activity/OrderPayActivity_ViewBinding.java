/*
 * Wires an OrderPayActivity to its layout: the constructor looks up each required view by id,
 * checks its type and stores it in the activity's fields. It then attaches click listeners to the
 * three payment-option rows and the next button. Those four views are also kept in private fields
 * here, because unbind needs them to detach the listeners after it has cleared the activity's own
 * references. Binding runs on the UI thread, and unbind may run only once; a second call throws.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Each clickable view is held apart from the activity field, so its listener can still be
   * removed after unbind has set that field to null.
   */
  private View rlWechatView;
  private View rlAlipayView;
  private View rlAccountPayView;
  private View tvNextView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // absent, so a layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    // All four listeners call the same onViewClicked and pass the clicked view, so the handler can
    // tell the wechat, alipay, account and next views apart. The debouncing base ignores further
    // clicks until a reset posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.accountPay = Utils.findRequiredViewAsType(source, R.id.account_pay, "field 'accountPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_pay, "field 'rlAccountPay' and method 'onViewClicked'");
    target.rlAccountPay = Utils.castView(view, R.id.rl_account_pay, "field 'rlAccountPay'", RelativeLayout.class);
    rlAccountPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the instance cannot be unbound twice.
    this.target = null;

    target.time = null;
    target.totalMoney = null;
    target.address = null;
    target.wechat = null;
    target.rlWechat = null;
    target.aliPay = null;
    target.rlAlipay = null;
    target.accountPay = null;
    target.rlAccountPay = null;
    target.layoutBg = null;
    target.tvNext = null;

    // Listeners are removed through the saved views, not the activity fields, since those were
    // just set to null.
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlAccountPayView.setOnClickListener(null);
    rlAccountPayView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
