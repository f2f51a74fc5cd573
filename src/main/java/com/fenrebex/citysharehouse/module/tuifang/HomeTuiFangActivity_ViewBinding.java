/*
 * Binds HomeTuiFangActivity's logo, title, size and button fields to views found under a root
 * view, and routes button clicks to target.onClick(). The button view is also kept in this object
 * so unbind can detach its listener after the activity's fields are nulled.
 */
package com.fenrebex.citysharehouse.module.tuifang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HomeTuiFangActivity_ViewBinding implements Unbinder {
    private HomeTuiFangActivity target;

    /**
     * Kept separately because target.hometuifangBt is nulled in unbind before the listener is
     * removed.
     */
    private View hometuifangBtView;

    @UiThread
    public HomeTuiFangActivity_ViewBinding(HomeTuiFangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeTuiFangActivity_ViewBinding(final HomeTuiFangActivity target, View source) {
        this.target = target;

        View view;
        target.hometuifangLogo = Utils.findRequiredViewAsType(source, R.id.hometuifang_logo, "field 'hometuifangLogo'", ImageView.class);
        target.hometuifangTitle = Utils.findRequiredViewAsType(source, R.id.hometuifang_title, "field 'hometuifangTitle'", TextView.class);
        target.hometuifangSize = Utils.findRequiredViewAsType(source, R.id.hometuifang_size, "field 'hometuifangSize'", TextView.class);
        // Found as a plain View first because the same view is both cast into the field and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.hometuifang_bt, "field 'hometuifangBt' and method 'onClick'");
        target.hometuifangBt = Utils.castView(view, R.id.hometuifang_bt, "field 'hometuifangBt'", Button.class);
        hometuifangBtView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so a quick double tap opens one confirmation dialog.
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
        HomeTuiFangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hometuifangLogo = null;
        target.hometuifangTitle = null;
        target.hometuifangSize = null;
        target.hometuifangBt = null;

        // Removes the listener so the view no longer calls into the unbound activity.
        hometuifangBtView.setOnClickListener(null);
        hometuifangBtView = null;
    }
}
