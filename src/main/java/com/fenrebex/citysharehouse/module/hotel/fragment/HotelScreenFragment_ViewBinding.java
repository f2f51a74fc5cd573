/*
 * Connects a HotelScreenFragment to its inflated layout. The constructor stores eight required
 * views in the fragment's fields and hooks six clickable views, so every tap reaches the
 * fragment's single onClick, which branches on the view's id. Each clickable view is also kept in
 * a field here, because unbind must reach those same views to detach their listeners before it
 * clears the fragment's view fields and these references.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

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

public class HotelScreenFragment_ViewBinding implements Unbinder {
  private HotelScreenFragment target;

  /**
   * Each of these six fields keeps one view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131296793;

  private View view2131296789;

  private View view2131296824;

  private View view2131296820;

  private View view2131296815;

  private View view2131297469;

  @UiThread
  public HotelScreenFragment_ViewBinding(final HotelScreenFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; the field assignment right after each
    // lookup is what keeps that view reachable.
    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.rbgHotel = Utils.findRequiredViewAsType(source, R.id.hotel_type, "field 'rbgHotel'", FlowRadioGroup.class);
    target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.total_day, "field 'tvTotalDay'", TextView.class);
    target.mSizeFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'mSizeFlowTagLayout'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    view2131296793 = view;
    // DebouncingOnClickListener filters taps that come in quick succession before calling doClick,
    // and all six listeners pass the tapped view on unchanged, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_serach, "method 'onClick'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onClick'");
    view2131297469 = view;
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
    HotelScreenFragment target = this.target;
    // Calling unbind a second time throws, since target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.rbgHotel = null;
    target.tvCome = null;
    target.tvLeave = null;
    target.tvTotalDay = null;
    target.mSizeFlowTagLayout = null;

    // Each listener is removed so the view no longer holds an anonymous class that references the
    // fragment, and then the view field itself is dropped.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
  }
}
