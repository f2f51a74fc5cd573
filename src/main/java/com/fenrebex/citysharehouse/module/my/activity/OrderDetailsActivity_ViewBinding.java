/*
 * Binds the views of an order-details screen to fields of OrderDetailsActivity and attaches click
 * handlers to seven of them. The constructor resolves each view by id under a source root, checks
 * its type, and assigns it to the activity field. For each clickable view it also keeps its own
 * reference, so unbind can detach that view's listener without looking it up again. Both
 * constructors are marked @UiThread. unbind must follow construction and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null target marks the bindings as cleared.
   */
  private OrderDetailsActivity target;

  /**
   * This and the six View fields below keep the clickable views, so unbind can remove their
   * listeners.
   */
  private View view2131296797;

  private View view2131296414;

  private View view2131296912;

  private View view2131296931;

  private View view2131296900;

  private View view2131296409;

  private View view2131296342;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, naming the field in the
    // message. A layout that lacks any bound view therefore fails here, at bind time, not later
    // when the field is used.
    view = Utils.findRequiredView(source, R.id.layout_fanhui, "field 'layoutFanhui' and method 'onClick'");
    target.layoutFanhui = Utils.castView(view, R.id.layout_fanhui, "field 'layoutFanhui'", RelativeLayout.class);
    view2131296797 = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the back row calls the no-argument onClick. Every other clickable view goes to
        // onViewClicked(View), which has to tell them apart by the view it receives.
        target.onClick();
      }
    });
    // findRequiredViewAsType also checks the class, and throws if the view under this id is not a
    // TextView.
    target.endPayTime = Utils.findRequiredViewAsType(source, R.id.end_pay_time, "field 'endPayTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    // The view is found and then cast in two steps, because the same instance is kept for the
    // field, for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131296414 = view;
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
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_house_type, "field 'lookHouseType' and method 'onViewClicked'");
    target.lookHouseType = Utils.castView(view, R.id.look_house_type, "field 'lookHouseType'", LinearLayout.class);
    view2131296931 = view;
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
    // The field names do not always match the layout ids, so a renamed id must be changed here and
    // not only in the layout.
    target.deadTime = Utils.findRequiredViewAsType(source, R.id.dead_time, "field 'deadTime'", LinearLayout.class);
    target.totalDays = Utils.findRequiredViewAsType(source, R.id.total_days, "field 'totalDays'", TextView.class);
    target.in = Utils.findRequiredViewAsType(source, R.id.in, "field 'in'", TextView.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_time, "field 'llChoseTime' and method 'onViewClicked'");
    target.llChoseTime = Utils.castView(view, R.id.ll_chose_time, "field 'llChoseTime'", RelativeLayout.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brd, "field 'btnBrd' and method 'onViewClicked'");
    target.btnBrd = Utils.castView(view, R.id.btn_brd, "field 'btnBrd'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound from id aod_tzr, not from an id named after the field.
    target.texTzr = Utils.findRequiredViewAsType(source, R.id.aod_tzr, "field 'texTzr'", TextView.class);
    target.laTzr = Utils.findRequiredViewAsType(source, R.id.aod_la_tzr, "field 'laTzr'", LinearLayout.class);
    // aod_fenx is the seventh and last clickable view. Its listener also forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.aod_fenx, "field 'laFenx' and method 'onViewClicked'");
    target.laFenx = Utils.castView(view, R.id.aod_fenx, "field 'laFenx'", RelativeLayout.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFp = Utils.findRequiredViewAsType(source, R.id.layoutfp, "field 'layoutFp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled first, so the null check catches a
    // repeated call.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds the views after
    // unbind.
    target.layoutFanhui = null;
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
    target.totalDays = null;
    target.in = null;
    target.out = null;
    target.llChoseTime = null;
    target.btnBrd = null;
    target.texTzr = null;
    target.laTzr = null;
    target.laFenx = null;
    target.layoutFp = null;

    // The anonymous listeners capture target. Removing them keeps views that outlive the binding
    // from keeping the activity reachable, and then the stored view reference is dropped.
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
