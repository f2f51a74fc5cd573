/*
 * Connects views in a layout to fields of HouseDetailsActivity and sends their clicks to the
 * activity's onViewClicked or onClick, and later undoes these links. The constructor looks up each
 * required view by id under a source view, casts it and stores it on the target. For clickable
 * views it also installs a debouncing listener and keeps the view in a private field here. unbind
 * clears the target's fields, detaches those listeners and drops the kept views. It can run only
 * once after construction, and a second call throws.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled at the start of unbind, so a null here
   * means the bindings were already cleared.
   */
  private HouseDetailsActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can later call
   * setOnClickListener(null) on it. Views bound without a listener have no field here.
   */
  private View tvInView;
  private View tvNextView;
  private View layoutBackView;
  private View ivAlarmView;
  private View llPlaneJoinView;
  private View llSelfView;
  private View llCompanyView;
  private View llCouponView;
  private View llDetailView;
  private View llDetailTransportView;
  private View fapiaoManagerView;
  private View layoutaView;
  private View layoutdView;
  private View texAddView;
  private View haXzfpView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window. The
   * activity's content must already be set, or the required lookups below find nothing and fail.
   */
  @UiThread
  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a missing id or wrong type throws instead of leaving a null
   * field. The quoted strings only name the field and method for that error message.
   */
  @UiThread
  public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, because the same view is needed for the cast field, the
    // kept field and the listener.
    View view;
    // Clickable views are found first and cast after, rather than with findRequiredViewAsType,
    // because the uncast View is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    tvInView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // doClick. The anonymous class captures target, which keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvNext and layoutBack go to onClick, while the other clickable views go to onViewClicked.
    // Both handlers receive the clicked view, so they must tell the sources apart themselves, for
    // example by v.getId().
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only view, so lookup and cast happen in one call, and no listener or private field
    // is kept.
    target.tvExpect = Utils.findRequiredViewAsType(source, R.id.tv_expect, "field 'tvExpect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onViewClicked'");
    target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    ivAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // name, phoneNum and youxiang are bound as EditText, unlike the TextView fields around them,
    // so the activity can read typed input from them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_plane_join, "field 'llPlaneJoin' and method 'onViewClicked'");
    target.llPlaneJoin = Utils.castView(view, R.id.ll_plane_join, "field 'llPlaneJoin'", RelativeLayout.class);
    llPlaneJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self, "field 'llSelf' and method 'onViewClicked'");
    target.llSelf = Utils.castView(view, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    llSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_transport, "field 'llDetailTransport' and method 'onViewClicked'");
    target.llDetailTransport = Utils.castView(view, R.id.ll_detail_transport, "field 'llDetailTransport'", RelativeLayout.class);
    llDetailTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao_manager, "field 'fapiaoManager' and method 'onViewClicked'");
    target.fapiaoManager = Utils.castView(view, R.id.fapiao_manager, "field 'fapiaoManager'", RelativeLayout.class);
    fapiaoManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.fapiaoName = Utils.findRequiredViewAsType(source, R.id.fapiao_name, "field 'fapiaoName'", TextView.class);
    target.fapiaoTel = Utils.findRequiredViewAsType(source, R.id.fapiao_tel, "field 'fapiaoTel'", TextView.class);
    target.fapiaoDizhi = Utils.findRequiredViewAsType(source, R.id.fapiao_dizhi, "field 'fapiaoDizhi'", TextView.class);
    // Field names and ids do not always match here, as laFollow reads R.id.ha_follow and laNum
    // reads R.id.ha_num. Renaming either side means updating this line.
    target.laFollow = Utils.findRequiredViewAsType(source, R.id.ha_follow, "field 'laFollow'", LinearLayout.class);
    target.laNum = Utils.findRequiredViewAsType(source, R.id.ha_num, "field 'laNum'", LinearLayout.class);
    // layouta is bound to R.id.c, and layoutd further down to R.id.d. Both send clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.c, "field 'layouta' and method 'onViewClicked'");
    target.layouta = Utils.castView(view, R.id.c, "field 'layouta'", LinearLayout.class);
    layoutaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.d, "field 'layoutd' and method 'onViewClicked'");
    target.layoutd = Utils.castView(view, R.id.d, "field 'layoutd'", LinearLayout.class);
    layoutdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imga = Utils.findRequiredViewAsType(source, R.id.imga, "field 'imga'", ImageView.class);
    target.imgb = Utils.findRequiredViewAsType(source, R.id.imgb, "field 'imgb'", ImageView.class);
    // layoutx comes from R.id.youx, ediGssf from R.id.ah_gssf and editSfz from R.id.ah_sfz, so the
    // ids must be checked rather than guessed from the field names.
    target.layoutx = Utils.findRequiredViewAsType(source, R.id.youx, "field 'layoutx'", LinearLayout.class);
    target.ediGssf = Utils.findRequiredViewAsType(source, R.id.ah_gssf, "field 'ediGssf'", EditText.class);
    target.editSfz = Utils.findRequiredViewAsType(source, R.id.ah_sfz, "field 'editSfz'", EditText.class);
    target.layout_yh = Utils.findRequiredViewAsType(source, R.id.ah_yh_lat, "field 'layout_yh'", RelativeLayout.class);
    target.textView_Yhje = Utils.findRequiredViewAsType(source, R.id.ah_yhje, "field 'textView_Yhje'", TextView.class);
    // Support-library RecyclerView. Only the reference is bound here, with no adapter or layout
    // manager.
    target.recyslerview = Utils.findRequiredViewAsType(source, R.id.ahd_price_detail, "field 'recyslerview'", RecyclerView.class);
    target.layFap = Utils.findRequiredViewAsType(source, R.id.ahd_fap, "field 'layFap'", RelativeLayout.class);
    target.AddLayout = Utils.findRequiredViewAsType(source, R.id.layout_gs, "field 'AddLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'texAdd' and method 'onViewClicked'");
    target.texAdd = Utils.castView(view, R.id.add, "field 'texAdd'", TextView.class);
    texAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field on the target, only a click listener, so its error text names only
    // the method. It is still kept in haXzfpView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ha_xzfp, "method 'onViewClicked'");
    haXzfpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the null check catches a repeated
    // unbind while the rest of the method still reaches the activity.
    HouseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all forty view fields assigned in the constructor, so the activity no longer holds
    // views from this layout after unbinding.
    target.tvIn = null;
    target.tvNext = null;
    target.tvExpect = null;
    target.layoutBack = null;
    target.title = null;
    target.address = null;
    target.time = null;
    target.ivAlarm = null;
    target.name = null;
    target.phoneNum = null;
    target.llPlaneJoin = null;
    target.llSelf = null;
    target.llCompany = null;
    target.coupon = null;
    target.llCoupon = null;
    target.totalMoney = null;
    target.llDetail = null;
    target.money = null;
    target.tvTotalMoney = null;
    target.llDetailTransport = null;
    target.fapiaoManager = null;
    target.youxiang = null;
    target.fapiaoName = null;
    target.fapiaoTel = null;
    target.fapiaoDizhi = null;
    target.laFollow = null;
    target.laNum = null;
    target.layouta = null;
    target.layoutd = null;
    target.imga = null;
    target.imgb = null;
    target.layoutx = null;
    target.ediGssf = null;
    target.editSfz = null;
    target.layout_yh = null;
    target.textView_Yhje = null;
    target.recyslerview = null;
    target.layFap = null;
    target.AddLayout = null;
    target.texAdd = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. The kept reference is nulled afterwards, so this order has to stay.
    tvInView.setOnClickListener(null);
    tvInView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    ivAlarmView.setOnClickListener(null);
    ivAlarmView = null;
    llPlaneJoinView.setOnClickListener(null);
    llPlaneJoinView = null;
    llSelfView.setOnClickListener(null);
    llSelfView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llDetailTransportView.setOnClickListener(null);
    llDetailTransportView = null;
    fapiaoManagerView.setOnClickListener(null);
    fapiaoManagerView = null;
    layoutaView.setOnClickListener(null);
    layoutaView = null;
    layoutdView.setOnClickListener(null);
    layoutdView = null;
    texAddView.setOnClickListener(null);
    texAddView = null;
    // Detached like the others even though it has no target field, since its listener still
    // forwards to onViewClicked.
    haXzfpView.setOnClickListener(null);
    haXzfpView = null;
  }
}
