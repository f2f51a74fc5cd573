package com.fenrebex.citysharehouse.module.store.fargment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

/**
 * Binds recycler and twikling into AccountPaidFragment. There are no click handlers, so unbind
 * only clears the two fields.
 */
public class AccountPaidFragment_ViewBinding implements Unbinder {
  private AccountPaidFragment target;

  @UiThread
  public AccountPaidFragment_ViewBinding(AccountPaidFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.twikling, "field 'layout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.layout = null;
  }
}
