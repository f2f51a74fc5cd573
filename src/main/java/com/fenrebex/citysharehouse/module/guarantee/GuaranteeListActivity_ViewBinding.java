/*
 * Wires a GuaranteeListActivity to its layout through ButterKnife. The constructor looks up the
 * list, the refresh layout, the back button and the add text view under the given root, stores
 * them in the activity's fields, and hooks both clickable views to the activity's onClick(View).
 * unbind() reverses this by nulling the fields and removing both listeners, and it throws if
 * called twice.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class GuaranteeListActivity_ViewBinding implements Unbinder {
  private GuaranteeListActivity target;

  private View view2131296790;

  private View view2131297362;

  @UiThread
  public GuaranteeListActivity_ViewBinding(GuaranteeListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeListActivity_ViewBinding(final GuaranteeListActivity target, View source) {
    this.target = target;

    View view;
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, 2131296817, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    // Kept so that unbind() can later detach the listener from this exact view.
    view2131296790 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so near-simultaneous taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297362 = view;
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
    GuaranteeListActivity target = this.target;
    // A second unbind() fails here instead of touching view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
    target.layoutBack = null;
    target.tvAdd = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
  }
}
