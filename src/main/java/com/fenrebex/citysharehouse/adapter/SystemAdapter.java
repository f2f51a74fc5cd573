/*
 * Feeds a list of SystemBean messages to an MBaseAdapter-based list, one item_system row each.
 * getXView either reuses the row passed in as convertView, taking its holder from the tag, or
 * inflates a new row and binds its views. It then writes the message's content and its time.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.SystemBean;

import java.util.List;

public class SystemAdapter extends MBaseAdapter<SystemBean> {

    public SystemAdapter(List<SystemBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and the ButterKnife lookups run only for a new row. A recycled row brings back
        // its holder through getTag, so each tag must hold this ViewHolder type.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_system, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SystemBean bean = list.get(position);
        viewHolder.content.setText(bean.getContent());
        // The value from getCrart_time follows a fixed label and three spaces, all in one
        // TextView.
        viewHolder.type.setText("系统消息   " + bean.getCrart_time());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.sys_image)
        ImageView sysImage;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
