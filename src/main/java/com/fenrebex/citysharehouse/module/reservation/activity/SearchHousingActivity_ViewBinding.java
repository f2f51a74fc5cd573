/*
 * Binds the views of a SearchHousingActivity to its fields, connects the back layout's click to
 * the activity's onClick, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id under the given root and fails if a
 * required view is missing or has the wrong type. The back view is kept in its own field so that
 * unbind can remove its click listener after it clears the target's fields.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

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

public class SearchHousingActivity_ViewBinding implements Unbinder {
  private SearchHousingActivity target;

  private View layoutBackView;

  @UiThread
  public SearchHousingActivity_ViewBinding(SearchHousingActivity target) {
    // Passes the whole window's decor view, so lookups cover the full activity layout once its
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHousingActivity_ViewBinding(final SearchHousingActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvOk'", TextView.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_layout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHousingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvOk = null;
    target.lvView = null;
    target.layoutBack = null;
    target.layoutRefreshLayout = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
