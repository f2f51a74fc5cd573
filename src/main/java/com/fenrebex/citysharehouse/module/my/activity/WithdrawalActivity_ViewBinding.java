/*
 * Looks up the withdrawal screen's views in a root view and assigns them to the activity's fields.
 * It also sends clicks on the tixian view to the activity's no-argument onClick, and unbind undoes
 * both. The one-argument constructor uses the window's decor view as that root, so it must run
 * after the content view is set.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own tixian field has
   * been cleared.
   */
  private View tixianView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tixianBankcard = Utils.findRequiredViewAsType(source, R.id.tixian_bankcard, "field 'tixianBankcard'", TextView.class);
    target.tixianShuru = Utils.findRequiredViewAsType(source, R.id.tixian_shuru, "field 'tixianShuru'", EditText.class);
    target.tixianLingqian = Utils.findRequiredViewAsType(source, R.id.tixian_lingqian, "field 'tixianLingqian'", TextView.class);
    // The required lookups throw if an id is missing from the layout, so a layout change fails
    // here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianBankcard = null;
    target.tixianShuru = null;
    target.tixianLingqian = null;
    target.tixian = null;

    tixianView.setOnClickListener(null);
    tixianView = null;
  }
}
