/*
 * Binds the deposit screen's nine views into DepositActivity and routes the four tappable ones
 * (submit, WeChat, balance, Alipay) to onViewClicked. Each tappable view is also kept in a field
 * here, so unbind can remove its listener. A missing id or a wrong view type throws at bind time,
 * naming the field and the method.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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

public class DepositActivity_ViewBinding implements Unbinder {
    private DepositActivity target;

    /**
     * These four views are held only so unbind can remove their click listeners.
     */
    private View tvUpView;
    private View rlWechatView;
    private View rlAccountPayView;
    private View rlAlipayView;

    @UiThread
    public DepositActivity_ViewBinding(DepositActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositActivity_ViewBinding(final DepositActivity target, View source) {
        this.target = target;

        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
        View view;
        // The view is found once and then cast, so the same instance becomes the field and gets
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
        target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
        tvUpView = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, which keeps one
        // submit tap from sending several pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.accountPay = Utils.findRequiredViewAsType(source, R.id.account_pay, "field 'accountPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_pay, "field 'reAccountPay' and method 'onViewClicked'");
        target.reAccountPay = Utils.castView(view, R.id.rl_account_pay, "field 'reAccountPay'", RelativeLayout.class);
        rlAccountPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        rlAlipayView = view;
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
        DepositActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBg = null;
        target.tvUp = null;
        target.tvMoney = null;
        target.wechat = null;
        target.rlWechat = null;
        target.accountPay = null;
        target.reAccountPay = null;
        target.aliPay = null;
        target.rlAlipay = null;

        // Removing the listeners drops the anonymous listeners, which hold the final target, so
        // the views no longer reach the activity.
        tvUpView.setOnClickListener(null);
        tvUpView = null;
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlAccountPayView.setOnClickListener(null);
        rlAccountPayView = null;
        rlAlipayView.setOnClickListener(null);
        rlAlipayView = null;
    }
}
