/*
 * Wires FaceAuthenticationActivity's bt_next view: the constructor finds it in the source view (by
 * default the window's decor view), stores it in btNext, and routes its clicks to onClick through
 * a DebouncingOnClickListener. unbind reverses this once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.fenrebex.citysharehouse.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class FaceAuthenticationActivity_ViewBinding implements Unbinder {
  private FaceAuthenticationActivity target;

  private View viewBtNext;

  @UiThread
  public FaceAuthenticationActivity_ViewBinding(FaceAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthenticationActivity_ViewBinding(final FaceAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // Kept apart from target.btNext so unbind can still detach the listener after the target's
    // field has been cleared.
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
