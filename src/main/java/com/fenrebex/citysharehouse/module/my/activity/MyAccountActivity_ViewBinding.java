/*
 * Connects MyAccountActivity to its layout: the constructor fills six TextView fields and gives
 * five views a click listener that forwards to target.onClick, and unbind undoes both. The five
 * View members exist only so unbind can reach those views again. The binding must be built after
 * the layout is in place, and it can be unbound only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View view2131297376;

  private View view2131297469;

  private View view2131297477;

  private View view2131297390;

  private View view2131297367;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searching from the window's decor view lets every id resolve anywhere in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or is not a
    // TextView, so a layout lacking a bound view fails here.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onClick'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    view2131297376 = view;
    // The debouncing listener drops extra taps that arrive before the previous click is handled.
    // Every view passes itself as p0 to one shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onClick'");
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit_refund, "field 'tvDepositRefund' and method 'onClick'");
    target.tvDepositRefund = Utils.castView(view, R.id.tv_deposit_refund, "field 'tvDepositRefund'", TextView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has a click handler but no field, so only its listener and member reference are
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_alipay_acount, "method 'onClick'");
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second call fails the check above and throws instead of touching the
    // activity again.
    this.target = null;

    target.tvMoney = null;
    target.tvCard = null;
    target.tvUp = null;
    target.tvWithdrawal = null;
    target.tvDeposit = null;
    target.tvDepositRefund = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
  }
}
