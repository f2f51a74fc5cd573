/*
 * Binds the order details screen's views to its fields and wires its click handlers. The
 * constructor looks up each view by id under a root view, checks its type and stores it into the
 * activity's field. Five clickable views get debouncing listeners that forward to onClick or
 * onViewClicked, and their references are kept for unbinding. unbind clears all fields and
 * listeners, and a second call throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HeOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it and treats a null here as already unbound.
   */
  private HeOrderDetailsActivity target;

  /**
   * Clickable views kept so unbind can remove the listeners set on them.
   */
  private View layoutFanhuiView;
  private View btnPayView;
  private View llLookRoadView;
  private View lookHouseTypeView;
  private View fxLayoutView;

  @UiThread
  public HeOrderDetailsActivity_ViewBinding(HeOrderDetailsActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeOrderDetailsActivity_ViewBinding(final HeOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, and castView throws when the view has another type. A layout change therefore fails
    // at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.layout_fanhui, "field 'layoutFanhui' and method 'onClick'");
    target.layoutFanhui = Utils.castView(view, R.id.layout_fanhui, "field 'layoutFanhui'", RelativeLayout.class);
    layoutFanhuiView = view;
    // After one click this listener drops further clicks until the main thread has run once more,
    // then calls onClick, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.endPayTime = Utils.findRequiredViewAsType(source, R.id.end_pay_time, "field 'endPayTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    // The pay, route, house-type and share views all forward to the same onViewClicked, which
    // picks the action by view id.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cellName = Utils.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
    target.cellAddress = Utils.findRequiredViewAsType(source, R.id.cell_address, "field 'cellAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_road, "field 'llLookRoad' and method 'onViewClicked'");
    target.llLookRoad = Utils.castView(view, R.id.ll_look_road, "field 'llLookRoad'", LinearLayout.class);
    llLookRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_house_type, "field 'lookHouseType' and method 'onViewClicked'");
    target.lookHouseType = Utils.castView(view, R.id.look_house_type, "field 'lookHouseType'", LinearLayout.class);
    lookHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
    target.houseEquip = Utils.findRequiredViewAsType(source, R.id.house_equip, "field 'houseEquip'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.planeTime = Utils.findRequiredViewAsType(source, R.id.plane_time, "field 'planeTime'", TextView.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    // The deadline row is bound as a plain field; initData and setBtn show or hide it as the order
    // state changes.
    target.deadTime = Utils.findRequiredViewAsType(source, R.id.dead_time, "field 'deadTime'", LinearLayout.class);
    target.texTzr = Utils.findRequiredViewAsType(source, R.id.oda_tzr, "field 'texTzr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aod_fenx, "field 'fxLayout' and method 'onViewClicked'");
    target.fxLayout = Utils.castView(view, R.id.aod_fenx, "field 'fxLayout'", RelativeLayout.class);
    fxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutFp is bound without a listener; initData hides it when the order has no invoice.
    target.layoutFp = Utils.findRequiredViewAsType(source, R.id.fab, "field 'layoutFp'", LinearLayout.class);
  }

  /**
   * Overrides must call this. It takes the target and clears the field first, so a second call
   * throws instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views.
    target.layoutFanhui = null;
    target.bgIv = null;
    target.endPayTime = null;
    target.tv1 = null;
    target.totalMoney = null;
    target.mStatus = null;
    target.btnPay = null;
    target.cellName = null;
    target.cellAddress = null;
    target.llLookRoad = null;
    target.houseType = null;
    target.lookHouseType = null;
    target.checkTime = null;
    target.houseEquip = null;
    target.name = null;
    target.phoneNum = null;
    target.planeTime = null;
    target.invoice = null;
    target.orderNum = null;
    target.orderTime = null;
    target.deadTime = null;
    target.texTzr = null;
    target.fxLayout = null;
    target.layoutFp = null;

    // Removes the listeners from the five clickable views. Each listener holds the target, so
    // clearing them leaves the view tree with no reference to the activity.
    layoutFanhuiView.setOnClickListener(null);
    layoutFanhuiView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llLookRoadView.setOnClickListener(null);
    llLookRoadView = null;
    lookHouseTypeView.setOnClickListener(null);
    lookHouseTypeView = null;
    fxLayoutView.setOnClickListener(null);
    fxLayoutView = null;
  }
}
