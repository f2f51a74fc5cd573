/*
 * Fills a VideoAdapter.ViewHolder with four views found by id in a row: three TextViews and the
 * ImageView vo_yl. The holder stays linked until unbind, which may run only once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  @UiThread
  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the field name in its
    // message. The row layout must therefore define vo_mz, vo_dz, vo_yl and vo_fbz.
    target.texMz = Utils.findRequiredViewAsType(source, R.id.vo_mz, "field 'texMz'", TextView.class);
    target.texDz = Utils.findRequiredViewAsType(source, R.id.vo_dz, "field 'texDz'", TextView.class);
    target.imgYl = Utils.findRequiredViewAsType(source, R.id.vo_yl, "field 'imgYl'", ImageView.class);
    target.texFbz = Utils.findRequiredViewAsType(source, R.id.vo_fbz, "field 'texFbz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texMz = null;
    target.texDz = null;
    target.imgYl = null;
    target.texFbz = null;
  }
}
