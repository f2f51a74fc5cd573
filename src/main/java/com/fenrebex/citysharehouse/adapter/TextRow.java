/*
 * Shared binder for item_text_row used by most of the list adapters: it inflates only when no
 * recycled view is given, then fills the title, the description and the right-hand value.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;

/**
 * 通用文字行（item_text_row）：标题、说明（为空时隐藏）和右侧的值
 */
class TextRow {
    static View bind(Context context, View convertView, String title, String content, String value) {
        if (convertView == null) {
            // Callers must use the returned view, because a new one is created when convertView is
            // null.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_row, null);
        }
        ((TextView) convertView.findViewById(R.id.row_title)).setText(title);
        TextView tvContent = convertView.findViewById(R.id.row_content);
        tvContent.setText(content);
        // TextUtils.isEmpty treats both null and "" as empty, so rows that pass null, such as
        // HouseListAdapter's, never show the description line.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.row_value)).setText(value);
        return convertView;
    }
}
