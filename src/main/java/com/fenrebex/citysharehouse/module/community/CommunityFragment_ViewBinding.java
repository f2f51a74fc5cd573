/*
 * Connects CommunityFragment's view fields and click handler to an inflated layout. The
 * constructor looks up eight views by id and assigns them to the fragment, then attaches a
 * listener to six clickable views that all forward to the fragment's onClick. unbind reverses this
 * by clearing the fields and the listeners, and it can succeed only once per binding.
 */
package com.fenrebex.citysharehouse.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.FlowRadioGroup;
import com.fenrebex.citysharehouse.view.FlowTagLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which lets a second unbind be detected.
   */
  private CommunityFragment target;

  /**
   * Kept so that unbind can remove each listener.
   */
  private View layoutCityView;
  private View layoutAreaView;
  private View layoutTimeView;
  private View layoutSerachView;
  private View layoutPriceView;
  private View tvUpView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or has
    // another type, so the layout must contain all of these views.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.total_day, "field 'tvTotalDay'", TextView.class);
    target.rbgHouse = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'rbgHouse'", FlowRadioGroup.class);
    target.mSizeFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'mSizeFlowTagLayout'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    layoutCityView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so quick double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_serach, "method 'onClick'");
    layoutSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    layoutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onClick'");
    tvUpView = view;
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
    CommunityFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.tvArea = null;
    target.tvCome = null;
    target.tvLeave = null;
    target.tvPrice = null;
    target.tvTotalDay = null;
    target.rbgHouse = null;
    target.mSizeFlowTagLayout = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the fragment.
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutSerachView.setOnClickListener(null);
    layoutSerachView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
  }
}
