/*
 * Connects RecruitActivity's layout to its code. Three rows are stored in the activity's fields.
 * All five rows, including layout_Live and layout_jdgl, which have no field, get a debouncing
 * click listener that forwards to target.onClick. Each clicked view is also kept here so that
 * unbind can remove its listener and drop the references, leaving no listener that points back at
 * the activity.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class RecruitActivity_ViewBinding implements Unbinder {
  private RecruitActivity target;

  /**
   * These references exist only so unbind can detach the listeners; the activity never reads them.
   */
  private View layoutReleaseView;
  private View layoutManagementView;
  private View layoutIncomeView;
  private View layoutLiveView;
  private View layoutJdglView;
  @UiThread
  public RecruitActivity_ViewBinding(RecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitActivity_ViewBinding(final RecruitActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view says
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.layout_release, "field 'layoutRelease' and method 'onClick'");
    target.layoutRelease = Utils.castView(view, R.id.layout_release, "field 'layoutRelease'", LinearLayout.class);
    layoutReleaseView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the first one
    // has been handled, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_management, "field 'layoutManagement' and method 'onClick'");
    target.layoutManagement = Utils.castView(view, R.id.layout_management, "field 'layoutManagement'", LinearLayout.class);
    layoutManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_income, "field 'layoutIncome' and method 'onClick'");
    target.layoutIncome = Utils.castView(view, R.id.layout_income, "field 'layoutIncome'", LinearLayout.class);
    layoutIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The live row needs only a listener, so it is found without a cast and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.layout_Live, "method 'onClick'");
    layoutLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jdgl, "method 'onClick'");
    layoutJdglView = view;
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
    RecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so calling unbind twice throws instead of touching
    // already-cleared views.
    this.target = null;

    target.layoutRelease = null;
    target.layoutManagement = null;
    target.layoutIncome = null;

    // Removing each listener stops the views from holding anonymous classes that reference the
    // activity after unbind.
    layoutReleaseView.setOnClickListener(null);
    layoutReleaseView = null;
    layoutManagementView.setOnClickListener(null);
    layoutManagementView = null;
    layoutIncomeView.setOnClickListener(null);
    layoutIncomeView = null;
    layoutLiveView.setOnClickListener(null);
    layoutLiveView = null;
    layoutJdglView.setOnClickListener(null);
    layoutJdglView = null;
  }
}
