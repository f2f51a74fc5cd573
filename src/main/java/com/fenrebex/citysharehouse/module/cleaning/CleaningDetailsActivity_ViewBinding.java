/*
 * Looks up seventeen required views in a CleaningDetailsActivity's view tree and stores each one
 * into the matching field of the activity, then sets those fields back to null on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. The target reference is the only state here and marks the binding as live. Unbind
 * may run once, and a second call throws.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class CleaningDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and nulled by unbind,
     * which uses the null to detect a repeated call.
     */
    private CleaningDetailsActivity target;

    @UiThread
    public CleaningDetailsActivity_ViewBinding(CleaningDetailsActivity target) {
        // Passes the decor view as the root, so ids are searched across the whole window. The
        // activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleaningDetailsActivity_ViewBinding(CleaningDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent under source or the view is not of the
        // given class, Utils throws with the quoted field text in its message. A layout missing
        // any of these ids therefore fails at bind time, not on first use.
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
        target.houseNum = Utils.findRequiredViewAsType(source, R.id.house_num, "field 'houseNum'", TextView.class);
        target.cellName = Utils.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
        target.cellAddress = Utils.findRequiredViewAsType(source, R.id.cell_address, "field 'cellAddress'", TextView.class);
        // llLookRoad, lookHouseType and llStatus are bound as LinearLayout containers, and every
        // other field here is a TextView.
        target.llLookRoad = Utils.findRequiredViewAsType(source, R.id.ll_look_road, "field 'llLookRoad'", LinearLayout.class);
        target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
        target.lookHouseType = Utils.findRequiredViewAsType(source, R.id.look_house_type, "field 'lookHouseType'", LinearLayout.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.checkTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
        target.houseEquip = Utils.findRequiredViewAsType(source, R.id.house_equip, "field 'houseEquip'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
        target.planeTime = Utils.findRequiredViewAsType(source, R.id.plane_time, "field 'planeTime'", TextView.class);
        target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningDetailsActivity target = this.target;
        // After the first unbind the target is null, so calling again throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding keeps no reference to the activity once
        // unbind returns.
        this.target = null;

        // Nulling each field drops the activity's references to the old views.
        target.payMoney = null;
        target.mStatus = null;
        target.houseNum = null;
        target.cellName = null;
        target.cellAddress = null;
        target.llLookRoad = null;
        target.houseType = null;
        target.lookHouseType = null;
        target.llStatus = null;
        target.checkTime = null;
        target.houseEquip = null;
        target.name = null;
        target.phoneNum = null;
        target.planeTime = null;
        target.invoice = null;
        target.orderNum = null;
        target.orderTime = null;
    }
}
