/*
 * Binds RealNameAuthenticationActivity's layout, in the form Butter Knife generates. It finds the
 * name and ID inputs, the two photo views, the next button, the photo container and the hint text
 * under a source view and assigns them to the activity's package-visible fields. Clicks on the
 * photo views and the next button go to onViewClicked, which switches on the view id. Only views
 * that have listeners are kept here, so unbind can remove those listeners after nulling the
 * activity's fields; a second unbind throws.
 */
package com.fenrebex.citysharehouse.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked first there, so a repeated unbind fails at once instead of
   * touching null views.
   */
  private RealNameAuthenticationActivity target;

  private View photoFaceView;

  private View photoBackView;

  private View btNextView;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Searches from the decor view, so the content view must already be set for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.identifyNum = Utils.findRequiredViewAsType(source, R.id.identify_num, "field 'identifyNum'", EditText.class);
    // Fails with this description in its exception if R.id.photo_face is missing; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.photo_face, "field 'photoFace' and method 'onViewClicked'");
    target.photoFace = Utils.castView(view, R.id.photo_face, "field 'photoFace'", ImageView.class);
    photoFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_back, "field 'photoBack' and method 'onViewClicked'");
    target.photoBack = Utils.castView(view, R.id.photo_back, "field 'photoBack'", ImageView.class);
    photoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no listener, so they are stored only on the activity and need no
    // cleanup beyond nulling.
    target.realname_pic = Utils.findRequiredViewAsType(source, R.id.realname_pic, "field 'realname_pic'", LinearLayout.class);
    target.realname_ps = Utils.findRequiredViewAsType(source, R.id.realname_ps, "field 'realname_ps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.identifyNum = null;
    target.photoFace = null;
    target.photoBack = null;
    target.btNext = null;
    target.realname_pic = null;
    target.realname_ps = null;

    // Detaching the listeners drops the reference to the activity that the anonymous listeners
    // hold through target.
    photoFaceView.setOnClickListener(null);
    photoFaceView = null;
    photoBackView.setOnClickListener(null);
    photoBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
