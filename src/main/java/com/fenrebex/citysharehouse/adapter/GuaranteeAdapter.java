/*
 * A grid of tags that can be selected, each cell's selected state taken from its SignalBean;
 * SignalBackAdapter reuses it for rating tags.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.SignalBean;

import java.util.List;

/**
 * 可多选的标签格子（报修类别）：选中的标签 setSelected(true)
 */
public class GuaranteeAdapter extends MBaseAdapter<SignalBean> {
    public GuaranteeAdapter(List<SignalBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root view of item_tag must be a TextView, because the view itself is cast and
            // filled below.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_tag, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getTitle());
        // Selection is applied again on every bind, so a recycled cell shows the state of the bean
        // now bound, not of the previous one.
        convertView.setSelected(list.get(position).isSelect());
        return convertView;
    }
}
