/*
 * Binds InvoiceInformationListActivity's back layout, refresh layout, list and add button. Clicks
 * on the back layout and the add button pass through one shared listener to target.onClick. unbind
 * detaches both listeners before nulling the fields, and it throws if called a second time.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InvoiceInformationListActivity_ViewBinding implements Unbinder {
  private InvoiceInformationListActivity target;

  @UiThread
  public InvoiceInformationListActivity_ViewBinding(InvoiceInformationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceInformationListActivity_ViewBinding(final InvoiceInformationListActivity target, View source) {
    this.target = target;

    // One debouncing listener serves both views; the view passed as p0 is what lets onClick tell
    // them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    target.layoutBack.setOnClickListener(click);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvAdd.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceInformationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed first, because the fields about to be nulled are the only references
    // this class holds to those views.
    target.layoutBack.setOnClickListener(null);
    target.tvAdd.setOnClickListener(null);
    target.layoutBack = null;
    target.layoutRefreshLayout = null;
    target.lvView = null;
    target.tvAdd = null;
  }
}
