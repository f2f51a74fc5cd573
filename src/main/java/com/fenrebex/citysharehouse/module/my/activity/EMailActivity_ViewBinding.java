/*
 * Binds the main_web WebView into EMailActivity's webView field from the window's decor view, and
 * nulls it on unbind. A missing or mistyped view throws at bind time. A second unbind throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class EMailActivity_ViewBinding implements Unbinder {
    private EMailActivity target;

    @UiThread
    public EMailActivity_ViewBinding(EMailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EMailActivity_ViewBinding(EMailActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.main_web, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EMailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here makes the check above fail on any later call.
        this.target = null;

        target.webView = null;
    }
}
