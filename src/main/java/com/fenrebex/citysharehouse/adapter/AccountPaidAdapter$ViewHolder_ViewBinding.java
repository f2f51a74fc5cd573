/*
 * Connects the five child views of an AccountPaidAdapter row to the holder's fields, and later
 * clears them. The constructor looks up each view by resource id. unbind then sets the fields back
 * to null, so it only makes sense after construction, and it can run once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class AccountPaidAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountPaidAdapter.ViewHolder target;

    @UiThread
    public AccountPaidAdapter$ViewHolder_ViewBinding(AccountPaidAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once if source has no view with that id or the view has another
        // class. The quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyclerView'", RecyclerView.class);
        target.texDDh = Utils.findRequiredViewAsType(source, R.id.apa_ddh, "field 'texDDh'", TextView.class);
        target.texSl = Utils.findRequiredViewAsType(source, R.id.apa_sl, "field 'texSl'", TextView.class);
        target.btnQx = Utils.findRequiredViewAsType(source, R.id.apa_qx, "field 'btnQx'", Button.class);
        target.btnWl = Utils.findRequiredViewAsType(source, R.id.apa_ckwl, "field 'btnWl'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountPaidAdapter.ViewHolder target = this.target;
        // The first call clears target, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.texDDh = null;
        target.texSl = null;
        target.btnQx = null;
        target.btnWl = null;
    }
}
