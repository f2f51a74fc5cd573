/*
 * Butter Knife binding that finds main_table and layout_content_aframe inside the given source
 * view and stores them in the target's fields; unbind clears both fields and the target.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    /**
     * There is no window-based constructor, so the caller must pass the fragment's root view.
     */
    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;

        target.mainTable = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
        target.layoutContentAframe = Utils.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        // Unbinding works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTable = null;
        target.layoutContentAframe = null;
    }
}
