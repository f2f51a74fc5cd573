/*
 * Connects EstimatedActivity's view fields to the views in its layout and routes clicks on the
 * next button to onViewClicked. Construction fills every field at once. unbind reverses this and
 * may be called only once per binding, after which the activity's view fields are null.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class EstimatedActivity_ViewBinding implements Unbinder {
  private EstimatedActivity target;

  private View tvNextView;

  /**
   * Searches from the activity's decor view, so the layout must already be set.
   */
  @UiThread
  public EstimatedActivity_ViewBinding(EstimatedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstimatedActivity_ViewBinding(final EstimatedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.housingName = Utils.findRequiredViewAsType(source, R.id.housing_name, "field 'housingName'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.signalGridView = Utils.findRequiredViewAsType(source, R.id.signal_grid_view, "field 'signalGridView'", GridView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.goodsPoint = Utils.findRequiredViewAsType(source, R.id.goods_point, "field 'goodsPoint'", LinearLayout.class);
    // tv_next is looked up once and kept both as the field and in tvNextView, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops taps that arrive before the previous one settles, which keeps
    // a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimatedActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.housingName = null;
    target.houseType = null;
    target.content = null;
    target.gridView = null;
    target.signalGridView = null;
    target.llScore = null;
    target.goodsPoint = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
