/*
 * Binds PlayActivity's player, like icon, like layout and text view. Clicks on the icon and the
 * layout go to its onClick, which sends the same like request for either one. The two clickable
 * views are kept so unbind can remove their listeners, and unbind can be called only once.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  private View plDianzView;
  private View plDinazLaView;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // The search starts from the window's decor view, so binding must happen after setContentView
    // has filled it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with this description if the id is missing or the view there is
    // not a NiceVideoPlayer.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.pl_dianz, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.pl_dianz, "field 'imageView'", ImageView.class);
    plDianzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_dinaz_la, "field 'layout' and method 'onClick'");
    target.layout = Utils.castView(view, R.id.pl_dinaz_la, "field 'layout'", RelativeLayout.class);
    plDinazLaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.texCont = Utils.findRequiredViewAsType(source, R.id.cont, "field 'texCont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNiceVideoPlayer = null;
    target.imageView = null;
    target.layout = null;
    target.texCont = null;

    // Detaching the listeners removes their captured reference to the activity from the views.
    plDianzView.setOnClickListener(null);
    plDianzView = null;
    plDinazLaView.setOnClickListener(null);
    plDinazLaView = null;
  }
}
