/*
 * Assigns the account, amount, balance and withdraw views of AliPayWithdrawalActivity from the
 * given root. tixian clicks go to onClick through a debouncing listener. Only tixian gets a
 * listener, so tixianView is the one saved reference that unbind needs. unbind clears the four
 * fields and detaches that listener, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class AliPayWithdrawalActivity_ViewBinding implements Unbinder {
  private AliPayWithdrawalActivity target;

  private View tixianView;

  @UiThread
  public AliPayWithdrawalActivity_ViewBinding(AliPayWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayWithdrawalActivity_ViewBinding(final AliPayWithdrawalActivity target, View source) {
    this.target = target;

    // Declared before the lookups but first assigned for tixian, the only view that needs a
    // listener.
    View view;
    target.tixianBankcard = Utils.findRequiredViewAsType(source, R.id.tixian_bankcard, "field 'tixianBankcard'", TextView.class);
    target.tixianShuru = Utils.findRequiredViewAsType(source, R.id.tixian_shuru, "field 'tixianShuru'", EditText.class);
    target.tixianLingqian = Utils.findRequiredViewAsType(source, R.id.tixian_lingqian, "field 'tixianLingqian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianView = view;
    // The debouncing listener filters rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.tixianBankcard = null;
    target.tixianShuru = null;
    target.tixianLingqian = null;
    target.tixian = null;

    tixianView.setOnClickListener(null);
    tixianView = null;
  }
}
