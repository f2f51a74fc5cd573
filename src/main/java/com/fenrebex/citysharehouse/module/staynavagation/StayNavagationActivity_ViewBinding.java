/*
 * Links the stay activity's annotated fields to views under a root view and routes clicks on both
 * buttons to its onClick. unbind clears the fields and the click listeners again, and it may run
 * only once.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StayNavagationActivity_ViewBinding implements Unbinder {
  private StayNavagationActivity target;

  private View ruzhuDaohangView;
  private View ruzhuKaimenView;

  @UiThread
  public StayNavagationActivity_ViewBinding(StayNavagationActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayNavagationActivity_ViewBinding(final StayNavagationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root or the view is not a TextView, so the layout must
    // contain every bound id.
    target.ruzhuFangjian = Utils.findRequiredViewAsType(source, R.id.ruzhu_fangjian, "field 'ruzhuFangjian'", TextView.class);
    target.ruzhuTime = Utils.findRequiredViewAsType(source, R.id.ruzhu_time, "field 'ruzhuTime'", TextView.class);
    target.ruzhuDizhi = Utils.findRequiredViewAsType(source, R.id.ruzhu_dizhi, "field 'ruzhuDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ruzhu_daohang, "field 'ruzhuDaohang' and method 'onClick'");
    target.ruzhuDaohang = Utils.castView(view, R.id.ruzhu_daohang, "field 'ruzhuDaohang'", Button.class);
    ruzhuDaohangView = view;
    // This listener filters rapid repeat clicks before calling onClick; both buttons share the one
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruzhu_kaimen, "field 'ruzhuKaimen' and method 'onClick'");
    target.ruzhuKaimen = Utils.castView(view, R.id.ruzhu_kaimen, "field 'ruzhuKaimen'", Button.class);
    ruzhuKaimenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.texFjh = Utils.findRequiredViewAsType(source, R.id.as_fjh, "field 'texFjh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayNavagationActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruzhuFangjian = null;
    target.ruzhuTime = null;
    target.ruzhuDizhi = null;
    target.ruzhuDaohang = null;
    target.ruzhuKaimen = null;
    target.texFjh = null;

    // Removing the listeners stops the button views from keeping references to the activity after
    // unbind.
    ruzhuDaohangView.setOnClickListener(null);
    ruzhuDaohangView = null;
    ruzhuKaimenView.setOnClickListener(null);
    ruzhuKaimenView = null;
  }
}
