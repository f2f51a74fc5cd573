/*
 * Binds RechargeActivity's views: layoutBg, the amount field and the chongzhi button are looked up
 * and stored in the activity's fields. Clicks on the button go to onClick until unbind clears the
 * fields and the listener.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View chongzhiView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The whole window's decor view is the search root, so the ids can sit anywhere in the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.rechargeChongzhi = Utils.findRequiredViewAsType(source, R.id.recharge_chongzhi, "field 'rechargeChongzhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    // The button view is kept here so unbind can still detach its listener after the target's
    // fields are nulled.
    chongzhiView = view;
    // The debouncing listener drops extra clicks that come in quick succession, so a fast double
    // tap calls onClick once.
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
    RechargeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBg = null;
    target.rechargeChongzhi = null;
    target.chongzhi = null;

    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
  }
}
