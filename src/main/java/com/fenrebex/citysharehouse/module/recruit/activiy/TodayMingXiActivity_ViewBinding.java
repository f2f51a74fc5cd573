/*
 * Connects a TodayMingXiActivity to its layout by looking up eight required views by id and
 * storing them in the activity's fields. It sets no listeners, since the activity attaches those
 * itself in setListener. unbind nulls the same eight fields and may be called only once.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class TodayMingXiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell a first call from a repeated
     * one.
     */
    private TodayMingXiActivity target;

    @UiThread
    public TodayMingXiActivity_ViewBinding(TodayMingXiActivity target) {
        // Searches from the decor view, so the ids are resolved across the whole window, which
        // must already hold the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayMingXiActivity_ViewBinding(TodayMingXiActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has a
        // different class.
        target.todaymingxiLogo = Utils.findRequiredViewAsType(source, R.id.todaymingxi_logo, "field 'todaymingxiLogo'", ImageView.class);
        target.todaymingxiTitle = Utils.findRequiredViewAsType(source, R.id.todaymingxi_title, "field 'todaymingxiTitle'", TextView.class);
        target.todaymingxiAddress = Utils.findRequiredViewAsType(source, R.id.todaymingxi_address, "field 'todaymingxiAddress'", TextView.class);
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
        target.historyMingxi = Utils.findRequiredViewAsType(source, R.id.history_mingxi, "field 'historyMingxi'", LinearLayout.class);
        target.butTF = Utils.findRequiredViewAsType(source, R.id.btn_tf, "field 'butTF'", Button.class);
        target.btnBJ = Utils.findRequiredViewAsType(source, R.id.btn_bj, "field 'btnBJ'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayMingXiActivity target = this.target;
        // Because target is nulled next, a second unbind throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todaymingxiLogo = null;
        target.todaymingxiTitle = null;
        target.todaymingxiAddress = null;
        target.lvView = null;
        target.layoutRefreshLayout = null;
        target.historyMingxi = null;
        target.butTF = null;
        target.btnBJ = null;
    }
}
