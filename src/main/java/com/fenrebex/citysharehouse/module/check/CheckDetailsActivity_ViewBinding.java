/*
 * Points CheckDetailsActivity's view fields at views found under a root view and routes the click
 * ids to the activity's onClick. Each lookup fails at bind time if its view is missing or of
 * another type. unbind undoes every step, nulling each field and detaching each listener it set,
 * and it may run only once.
 */
package com.fenrebex.citysharehouse.module.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds CheckDetailsActivity's views. The clicks of its @OnClick ids (numbers pinned in
 * res/values/public.xml) all go to target.onClick(View).
 */
public class CheckDetailsActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks this binding as already unbound.
   */
  private CheckDetailsActivity target;
  /**
   * Holds the views that received a click listener, so unbind can detach exactly those.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public CheckDetailsActivity_ViewBinding(CheckDetailsActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDetailsActivity_ViewBinding(final CheckDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not the requested class.
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyBannerTop = Utils.findRequiredViewAsType(source, R.id.recy_banner_top, "field 'recyBannerTop'", RecyclerViewBanner.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.roomNum = Utils.findRequiredViewAsType(source, R.id.room_num, "field 'roomNum'", TextView.class);
    target.roomElse = Utils.findRequiredViewAsType(source, R.id.room_else, "field 'roomElse'", TextView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.houseNum = Utils.findRequiredViewAsType(source, R.id.house_num, "field 'houseNum'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    // The lookup uses the id as spelled, sorollview, while the field is scrollView; the id must
    // match the layout exactly.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sorollview, "field 'scrollView'", ScrollView.class);
    target.texCkDe = Utils.findRequiredViewAsType(source, R.id.ck_date, "field 'texCkDe'", TextView.class);
    target.texCkDps = Utils.findRequiredViewAsType(source, R.id.ck_dps, "field 'texCkDps'", TextView.class);
    target.texCkPs = Utils.findRequiredViewAsType(source, R.id.ck_ps, "field 'texCkPs'", TextView.class);
    target.texPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'texPhone'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", RelativeLayout.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'moreInfo'", TextView.class);
    // Nine ids, each of which must still name a view in the inflated layout.
    for (int id : new int[]{2131297368, 2131296644, 2131296457, 2131297167, 2131296824, 2131296790, 2131296921, 2131297044,
            2131296901}) {
      // Fails at bind time if a view is missing, not on the first click.
      View view = Utils.findRequiredView(source, id, "method 'onClick'");
      // DebouncingOnClickListener ignores further clicks until the main thread has run once after
      // the first, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view, so onClick tells the nine views apart by its id.
          target.onClick(p0);
        }
      });
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity.
    this.target = null;

    target.ivCollection = null;
    target.tvMoney = null;
    target.layoutBack = null;
    target.llCollection = null;
    target.tvContent = null;
    target.tvAppointment = null;
    target.time = null;
    target.recyBannerTop = null;
    target.banner = null;
    target.layoutTime = null;
    target.name = null;
    target.type = null;
    target.roomNum = null;
    target.roomElse = null;
    target.floor = null;
    target.mStatus = null;
    target.houseNum = null;
    target.addressDetail = null;
    target.grView = null;
    target.scrollView = null;
    target.texCkDe = null;
    target.texCkDps = null;
    target.texCkPs = null;
    target.texPhone = null;
    target.tvNumber = null;
    target.llVideo = null;
    target.moreInfo = null;

    // Removing the listeners also drops the anonymous listeners, each of which holds target.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
