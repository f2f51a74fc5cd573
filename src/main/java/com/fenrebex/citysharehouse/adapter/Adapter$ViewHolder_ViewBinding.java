/*
 * Connects the eight child views of a collection row to an Adapter.ViewHolder by resource id,
 * including the swipe container and its delete text. unbind nulls them again. The holder
 * constructor triggers this through ButterKnife.bind, so the fields are set before Adapter casts
 * the row view or binds any data.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.SlidingButtonView;

public class Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Adapter.ViewHolder target;

    @UiThread
    public Adapter$ViewHolder_ViewBinding(Adapter.ViewHolder target, View source) {
        this.target = target;

        // If source lacks an id, or a view has another class, construction throws and the message
        // names the field.
        target.cellName = Utils.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.foodsTime = Utils.findRequiredViewAsType(source, R.id.foods_time, "field 'foodsTime'", TextView.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        // layoutBg must really be a SlidingButtonView. Adapter resizes it on every bind.
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", SlidingButtonView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter.ViewHolder target = this.target;
        // The first call clears target, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cellName = null;
        target.type = null;
        target.foodsTime = null;
        target.totalMoney = null;
        target.tvDelete = null;
        target.layoutContent = null;
        target.layoutBg = null;
        target.ivIcon = null;
    }
}
