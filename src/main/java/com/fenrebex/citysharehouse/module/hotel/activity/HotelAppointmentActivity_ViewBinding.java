/*
 * Binds HotelAppointmentActivity's back button, three display views and next button with
 * ButterKnife, and sends clicks on the back and next buttons to the activity's onClick(View),
 * which tells them apart by id. The two clickable views are kept in fields so that unbind() can
 * remove their listeners. unbind() also nulls every bound field and throws if it is called twice.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HotelAppointmentActivity_ViewBinding implements Unbinder {
  private HotelAppointmentActivity target;

  private View view2131296790;

  private View view2131297427;

  @UiThread
  public HotelAppointmentActivity_ViewBinding(HotelAppointmentActivity target) {
    // Looks views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelAppointmentActivity_ViewBinding(final HotelAppointmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131296790 = view;
    // Debouncing drops a repeat tap that arrives before the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only bound and get no listener.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297427 = view;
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
    HotelAppointmentActivity target = this.target;
    // The binding can be cleared once: after the first unbind() the target is null, and any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.textView5 = null;
    target.tvIn = null;
    target.layoutPhone = null;
    target.tvNext = null;

    // Detaching the listeners releases the references that the anonymous listeners hold to the
    // activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
  }
}
