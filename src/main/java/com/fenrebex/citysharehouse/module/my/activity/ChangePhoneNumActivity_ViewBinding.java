/*
 * Binds ChangePhoneNumActivity's four view fields by id and sends clicks on tv_get_code and
 * bt_registered to its onViewClicked, which tells the two apart by view id. Binding starts at the
 * window's decor view unless a root is given. unbind nulls the fields and the click listeners, and
 * throws if it is called a second time.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumActivity target;

  /**
   * References are kept only for the two clickable views, since unbind must clear their listeners
   * and the plain fields need no such cleanup.
   */
  private View tvGetCodeView;
  private View btRegisteredView;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view raises an error that names the field, instead of leaving the
    // field null.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Both listeners forward to one handler; p0 is the clicked view, and its id picks the branch
    // in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_registered, "field 'btRegistered' and method 'onViewClicked'");
    target.btRegistered = Utils.castView(view, R.id.bt_registered, "field 'btRegistered'", Button.class);
    btRegisteredView = view;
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
    ChangePhoneNumActivity target = this.target;
    // target is cleared first, so a repeated unbind fails fast instead of touching fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.tvGetCode = null;
    target.edCode = null;
    target.btRegistered = null;

    // Detaching the listeners breaks the link from these views back to the activity held by the
    // anonymous classes.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btRegisteredView.setOnClickListener(null);
    btRegisteredView = null;
  }
}
