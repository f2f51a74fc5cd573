/*
 * ButterKnife binding for StoreOrderActivity: it assigns the list, address, consignee and total
 * views to the activity's fields and routes clicks on the address and submit controls to the
 * activity's OnClick. unbind clears those fields and detaches both click listeners, and it may be
 * called only once.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  /**
   * Kept so unbind can detach the listener set on the aso_dz view.
   */
  private View view2131296364;

  /**
   * Kept for the same reason for the soa_tij submit view.
   */
  private View view2131297244;

  @UiThread
  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderActivity_ViewBinding(final StoreOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.texDz = Utils.findRequiredViewAsType(source, R.id.soa_diz, "field 'texDz'", TextView.class);
    target.texShr = Utils.findRequiredViewAsType(source, R.id.soa_shr, "field 'texShr'", TextView.class);
    target.texZj = Utils.findRequiredViewAsType(source, R.id.soa_zj, "field 'texZj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aso_dz, "method 'OnClick'");
    view2131296364 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled and the
    // main thread has moved on, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soa_tij, "method 'OnClick'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderActivity target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.texDz = null;
    target.texShr = null;
    target.texZj = null;

    // Listeners are removed so these views stop calling into the released activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
  }
}
