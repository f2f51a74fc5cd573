/*
 * Assigns the image view, two text views and tag flow layout of an article row to an
 * ArticleAdapter.ViewHolder by resource id, and clears them on unbind. That holder is a plain
 * object stored in a list row's tag, so binding happens once for each inflated row view.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArticleAdapter.ViewHolder target;

    @UiThread
    public ArticleAdapter$ViewHolder_ViewBinding(ArticleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type.
        target.ivAppliancesIcon = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'ivAppliancesIcon'", ImageView.class);
        target.texName = Utils.findRequiredViewAsType(source, R.id.main_name, "field 'texName'", TextView.class);
        target.texCon = Utils.findRequiredViewAsType(source, R.id.main_con, "field 'texCon'", TextView.class);
        target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, a repeated unbind throws.
        this.target = null;

        target.ivAppliancesIcon = null;
        target.texName = null;
        target.texCon = null;
        target.layoutFl = null;
    }
}
