/*
 * BaseQuickAdapter for ZhiBoBean items, built with a row layout id supplied by the caller. For
 * each row, convert sets zhibo_title to the broadcast name and uses Glide to load the broadcast
 * image into zhibo_logo as a bitmap.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.ZhiBoBean;

import java.util.List;

public class ZhiBoAdapter extends BaseQuickAdapter<ZhiBoBean, BaseViewHolder> {
    public ZhiBoAdapter(@LayoutRes int layoutResId, @Nullable List<ZhiBoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoBean item) {

        // findViewById called on the zhibo_logo view itself returns that same view, so img is the
        // row's zhibo_logo ImageView.
        ImageView img = (ImageView) helper.getView(R.id.zhibo_logo).findViewById(R.id.zhibo_logo);
        helper.setText(R.id.zhibo_title, item.getBroadcast_name());
        Glide.with(mContext).load(item.getBroadcast_img()).asBitmap().into(img);


    }
}
