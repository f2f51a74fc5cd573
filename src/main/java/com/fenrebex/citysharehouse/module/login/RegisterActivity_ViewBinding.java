/*
 * Binds RegisterActivity's layout, in the form Butter Knife generates. It locates the phone, code
 * and password inputs, the two labels, the code link, the register button, the agreement image and
 * the tv_in view under a source view, and assigns all but tv_in to the activity's fields. Clicks
 * on the four clickable views go to onViewClicked. Each clickable view is also kept here so unbind
 * can detach its listener after nulling the activity's fields, and unbind may run only once.
 */
package com.fenrebex.citysharehouse.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means the bindings were already cleared, so unbind throws.
   */
  private RegisterActivity target;

  private View tvGetCodeView;

  private View btRegisteredView;

  private View imgAlaView;

  private View tvInView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Starts the lookup from the decor view, which holds the layout only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if R.id.tv_get_code is absent; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing wrapper filters rapid repeat clicks before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.edPasswored = Utils.findRequiredViewAsType(source, R.id.ed_passwored, "field 'edPasswored'", EditText.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.edConfirmPasswored = Utils.findRequiredViewAsType(source, R.id.ed_confirm_passwored, "field 'edConfirmPasswored'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_registered, "field 'btRegistered' and method 'onViewClicked'");
    target.btRegistered = Utils.castView(view, R.id.bt_registered, "field 'btRegistered'", Button.class);
    btRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'imgAla' and method 'onViewClicked'");
    target.imgAla = Utils.castView(view, R.id.iv_alarm, "field 'imgAla'", ImageView.class);
    imgAlaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_in has no matching field on the activity, so the view is kept only here for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_in, "method 'onViewClicked'");
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetCode = null;
    target.edCode = null;
    target.phoneNum = null;
    target.textView3 = null;
    target.edPasswored = null;
    target.textView4 = null;
    target.edConfirmPasswored = null;
    target.btRegistered = null;
    target.imgAla = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btRegisteredView.setOnClickListener(null);
    btRegisteredView = null;
    imgAlaView.setOnClickListener(null);
    imgAlaView = null;
    // Removing this listener is the only cleanup tv_in needs, since no activity field refers to
    // it.
    tvInView.setOnClickListener(null);
    tvInView = null;
  }
}
