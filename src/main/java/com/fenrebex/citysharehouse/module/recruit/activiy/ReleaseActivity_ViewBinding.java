/*
 * Connects a ReleaseActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in one of the activity's fields. It also gives the ok button and the
 * city and area rows debouncing listeners that all call the activity's single onClick. Those three
 * views are kept in this binder so that unbind can detach their listeners later. unbind may run
 * only once, and it leaves every bound field in the activity null.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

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

/**
 * Holds the bound activity until unbind runs; a null value marks a binder that has already been
 * cleared.
 */
public class ReleaseActivity_ViewBinding implements Unbinder {
    private ReleaseActivity target;

    /**
     * These three fields each keep a view that got a click listener, so that unbind can remove the
     * listener again.
     */
    private View view2131297071;
    private View view2131297160;
    private View view2131297159;

    @UiThread
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // Searches from the window's decor view, so each id is resolved across the whole activity
        // window, not just one subtree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if the id is absent or the view has another class, and the
        // quoted text names the field in that error. A layout change therefore fails here, when
        // binding, rather than later as a null field.
        target.mainTable = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCommunityName = Utils.findRequiredViewAsType(source, R.id.edt_community_name, "field 'edtCommunityName'", EditText.class);
        target.edtCommunityAddress = Utils.findRequiredViewAsType(source, R.id.edt_community_address, "field 'edtCommunityAddress'", EditText.class);
        target.edtFloor = Utils.findRequiredViewAsType(source, R.id.edt_floor, "field 'edtFloor'", EditText.class);
        target.edtRoomCode = Utils.findRequiredViewAsType(source, R.id.edt_room_code, "field 'edtRoomCode'", EditText.class);
        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
        target.tvCommunityAddress = Utils.findRequiredViewAsType(source, R.id.tv_community_address, "field 'tvCommunityAddress'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
        target.llRoomCode = Utils.findRequiredViewAsType(source, R.id.ll_room_code, "field 'llRoomCode'", LinearLayout.class);
        target.rlHouseType = Utils.findRequiredViewAsType(source, R.id.rl_house_type, "field 'rlHouseType'", LinearLayout.class);
        target.edtFangxing = Utils.findRequiredViewAsType(source, R.id.edt_fangxing, "field 'edtFangxing'", EditText.class);
        // The ok view is both stored in texOk and given a listener, so it is found once as a plain
        // View and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.ok, "field 'texOk' and method 'onClick'");
        target.texOk = Utils.castView(view, R.id.ok, "field 'texOk'", TextView.class);
        view2131297071 = view;
        // All three listeners forward to target.onClick, so the activity must tell the views apart
        // by their ids, and rapid repeat taps are dropped by the debouncing base.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_city, "method 'onClick'");
        view2131297160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_area, "method 'onClick'");
        view2131297159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseActivity target = this.target;
        // Because target is set to null just below, a second call to unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTable = null;
        target.edtName = null;
        target.edtPhone = null;
        target.edtCommunityName = null;
        target.edtCommunityAddress = null;
        target.edtFloor = null;
        target.edtRoomCode = null;
        target.tvCommunityName = null;
        target.tvCommunityAddress = null;
        target.tvCity = null;
        target.tvArea = null;
        target.llFloor = null;
        target.llRoomCode = null;
        target.rlHouseType = null;
        target.edtFangxing = null;
        target.texOk = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the activity after unbind.
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131297160.setOnClickListener(null);
        view2131297160 = null;
        view2131297159.setOnClickListener(null);
        view2131297159 = null;
    }
}
