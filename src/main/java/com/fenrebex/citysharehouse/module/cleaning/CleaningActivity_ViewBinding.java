/*
 * Butter Knife binding for CleaningActivity. The constructor looks up the views by id, stores them
 * in the activity's fields and routes clicks on the three payment rows and tv_up to onViewClicked.
 * unbind reverses all of this.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class CleaningActivity_ViewBinding implements Unbinder {
  private CleaningActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131297162;

  private View view2131297158;

  private View view2131297157;

  private View view2131297469;

  @UiThread
  public CleaningActivity_ViewBinding(CleaningActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleaningActivity_ViewBinding(final CleaningActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing or has the wrong type; the string names
    // the field in that error.
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131297162 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after each click. This keeps a quick double tap on tv_up from starting two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountPay = Utils.findRequiredViewAsType(source, R.id.account_pay, "field 'accountPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_pay, "field 'rlAccountPay' and method 'onViewClicked'");
    target.rlAccountPay = Utils.castView(view, R.id.rl_account_pay, "field 'rlAccountPay'", RelativeLayout.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleaningActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity know the views are gone after unbind.
    target.totalMoney = null;
    target.wechat = null;
    target.rlWechat = null;
    target.aliPay = null;
    target.rlAlipay = null;
    target.accountPay = null;
    target.rlAccountPay = null;
    target.tvUp = null;

    // Listeners are removed so these views no longer reference the activity through their click
    // handlers.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
  }
}
