/*
 * Binds and releases the nine child views of a HotelCommentAdapter row holder. These are the photo
 * RecyclerView, the avatar, the name, date and room-type texts, the comment body, the reply
 * container and the reply text. The constructor resolves each by id in the row and stores it, cast
 * to its type, in the holder. unbind nulls them all and forgets the holder, after which the
 * holder's fields can no longer reach the row's views.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HotelCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelCommentAdapter.ViewHolder target;

  @UiThread
  public HotelCommentAdapter$ViewHolder_ViewBinding(HotelCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw an
    // IllegalStateException that names the field, so mismatches show up when the row is bound.
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", RecyclerView.class);
    target.imgTx = Utils.findRequiredViewAsType(source, R.id.com_img, "field 'imgTx'", ImageView.class);
    target.texName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'texName'", TextView.class);
    target.texDate = Utils.findRequiredViewAsType(source, R.id.com_date, "field 'texDate'", TextView.class);
    target.texRzDate = Utils.findRequiredViewAsType(source, R.id.com_rz_date, "field 'texRzDate'", TextView.class);
    target.texFx = Utils.findRequiredViewAsType(source, R.id.com_fx, "field 'texFx'", TextView.class);
    target.texCon = Utils.findRequiredViewAsType(source, R.id.com_con, "field 'texCon'", TextView.class);
    target.latReply = Utils.findRequiredViewAsType(source, R.id.ihc_reply, "field 'latReply'", LinearLayout.class);
    target.texCont = Utils.findRequiredViewAsType(source, R.id.ihc_content, "field 'texCont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelCommentAdapter.ViewHolder target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
    // second pass over the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNineGrid = null;
    target.imgTx = null;
    target.texName = null;
    target.texDate = null;
    target.texRzDate = null;
    target.texFx = null;
    target.texCon = null;
    target.latReply = null;
    target.texCont = null;
  }
}
