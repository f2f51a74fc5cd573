/*
 * Looks up the image view and three text views of a goods row by resource id and assigns them to
 * an AccountPaidItemAdapter holder. unbind clears them again and throws if it is called a second
 * time.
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

public class AccountPaidItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountPaidItemAdapter.ViewHolder target;

    @UiThread
    public AccountPaidItemAdapter$ViewHolder_ViewBinding(AccountPaidItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes this throw with the field named in the
        // message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.apa_img, "field 'imageView'", ImageView.class);
        target.texMz = Utils.findRequiredViewAsType(source, R.id.apa_mz, "field 'texMz'", TextView.class);
        target.texSl = Utils.findRequiredViewAsType(source, R.id.apa_sl, "field 'texSl'", TextView.class);
        target.texJg = Utils.findRequiredViewAsType(source, R.id.apa_jg, "field 'texJg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountPaidItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the null check above.
        this.target = null;

        target.imageView = null;
        target.texMz = null;
        target.texSl = null;
        target.texJg = null;
    }
}
