/*
 * Binds SearchActivity's five view fields from the window and sends clicks on the back area to
 * onClick. unbind reverses both steps and may run only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View layoutBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the search root, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvOk'", TextView.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    // layout_back is the only view tied to a method as well as a field. Its view is kept in
    // layoutBackView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // The debouncing listener drops extra clicks in quick succession, so one fast double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvOk = null;
    target.lvView = null;
    target.layoutBack = null;
    target.layoutRefreshLayout = null;

    // The kept reference reaches the back view even though target.layoutBack is already null, so
    // its listener can still be removed.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
