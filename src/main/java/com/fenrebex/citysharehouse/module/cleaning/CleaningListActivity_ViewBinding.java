/*
 * Finds the list, the refresh layout, the back view and the add view in a CleaningListActivity's
 * view tree and stores them in its fields. Clicks on the back and add views are routed to the
 * activity's onClick. Those two clickable views are also kept in fields of their own, so unbind
 * can detach their listeners after clearing the activity fields. Unbind works once and throws if
 * called again.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class CleaningListActivity_ViewBinding implements Unbinder {
    private CleaningListActivity target;

    /**
     * Hold the back and add views so that unbind can remove their click listeners.
     */
    private View view2131296790;
    private View view2131297362;

    @UiThread
    public CleaningListActivity_ViewBinding(CleaningListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleaningListActivity_ViewBinding(final CleaningListActivity target, View source) {
        this.target = target;

        View view;
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
        // Uses findRequiredView followed by castView, because the same View is needed for the
        // listener. The message names both the field and the method that depend on the view.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
        view2131296790 = view;
        // DebouncingOnClickListener filters rapid repeat clicks and calls doClick, which passes
        // the clicked view to target.onClick, where its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131297362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvView = null;
        target.layoutRefreshLayout = null;
        target.layoutBack = null;
        target.tvAdd = null;

        // Removing the listeners drops the views' links to the anonymous listeners, which capture
        // the target.
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
        view2131297362.setOnClickListener(null);
        view2131297362 = null;
    }
}
