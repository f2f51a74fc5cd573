/*
 * Binds the seven views of AliPayAuthenticationInformationActivity found under the given root.
 * Clicks on both tv_next and select_box go to onViewClicked, which receives the clicked view so
 * the activity can switch on its id. Each listener is a debouncing listener. tvNextView and
 * selectBoxView are kept so unbind can detach those two listeners after clearing the activity's
 * fields; unbind works once and throws IllegalStateException if called again.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class AliPayAuthenticationInformationActivity_ViewBinding implements Unbinder {
  private AliPayAuthenticationInformationActivity target;

  private View tvNextView;

  private View selectBoxView;

  @UiThread
  public AliPayAuthenticationInformationActivity_ViewBinding(
      AliPayAuthenticationInformationActivity target) {
    // The decor view is the lookup root; every view below is required, so a layout missing any of
    // them fails here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayAuthenticationInformationActivity_ViewBinding(
      final AliPayAuthenticationInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0 so onViewClicked can tell tv_next from select_box by id.
        target.onViewClicked(p0);
      }
    });
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", EditText.class);
    target.identifyNum = Utils.findRequiredViewAsType(source, R.id.identify_num, "field 'identifyNum'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    // The view variable is reused here; the tv_next reference was already saved in tvNextView
    // above.
    view = Utils.findRequiredView(source, R.id.select_box, "field 'selectBox' and method 'onViewClicked'");
    target.selectBox = Utils.castView(view, R.id.select_box, "field 'selectBox'", ImageView.class);
    selectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // passwordLayout and password are plain lookups with no listeners; the password text is sent
    // only by the modify request.
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayAuthenticationInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above instead of touching the
    // views again.
    this.target = null;

    target.tvNext = null;
    target.cardName = null;
    target.identifyNum = null;
    target.phoneNum = null;
    target.selectBox = null;
    target.passwordLayout = null;
    target.password = null;

    // The listeners are detached after the fields are cleared, using the saved view references
    // rather than the activity's fields.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    selectBoxView.setOnClickListener(null);
    selectBoxView = null;
  }
}
