/*
 * Backs up to three feedback image slots. Each string in mLists is loaded with Glide into a slot
 * that shows delete controls. While fewer than three strings exist, one last slot shows a fixed
 * add picture with the controls hidden. Taps on a slot's delete view go, with the slot position,
 * to the CallBack set through clickBtn. The list is held by reference, so the caller's later
 * changes show up in getCount and getView.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;

import java.util.List;

public class FeedBackImageAdapter extends BaseAdapter {
    public Context mContext;
    public List<String> mLists;

    /**
     * Null until clickBtn is called, and delete taps are ignored while it is null.
     */
    private CallBack callBack;

    public FeedBackImageAdapter(Context context, List<String> mList) {
        mContext = context;
        mLists = mList;

    }

    // At most three slots; while fewer than three images exist, one extra slot holds the "add" picture
    public int getCount() {
        return mLists.size() < 3 ? mLists.size() + 1 : 3;
    }

    public Object getItem(int position) {
        return mLists.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back, null);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            viewHolder.delete = convertView.findViewById(R.id.delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions 0 to size-1 show images, and the position equal to size is the add slot. With
        // two images getCount is 3: positions 0 and 1 load the strings and position 2 shows the
        // add picture.
        if (position <= mLists.size() - 1) {

            // The string is trimmed before loading, so whitespace around a path or URL is dropped.
            Glide.with(mContext).load(mLists.get(position).trim()).into(viewHolder.mImageView);
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext).load(R.mipmap.jiazhaopian).into(viewHolder.mImageView);
            viewHolder.ivDelete.setVisibility(View.GONE);
            viewHolder.delete.setVisibility(View.GONE);
        }

        // A new listener is set on every call, so a recycled row reports its current position and
        // not the one it was built for.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(v, position);
                }

            }
        });

        return convertView;
    }

    public void clickBtn(CallBack callBack1) {

        callBack = callBack1;

    }

    class ViewHolder {
        private ImageView mImageView;
        private View delete;
        ImageView ivDelete;
    }
}
