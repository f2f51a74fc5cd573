/*
 * Builds a bottom-anchored dialog in code around one vertical LinearLayout. Its first child is a
 * hidden title row and its last child is the cancel row, and every added option is inserted just
 * before cancel. builder() must run before any setter or show(), since it creates the layout, the
 * title view and the dialog that they all use.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部选择框：标题、若干选项和“取消”；点选项后关闭并回调其序号（从 1 起）
 */
public class SelectDialog {
    public enum SelectItemColor {
        Green
    }

    public interface OnSelectItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView title;

    public SelectDialog(Context context) {
        this.context = context;
    }

    public SelectDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Created hidden so that index 0 always holds the title row, whether or not a title is
        // ever set.
        title = item("", Color.GRAY);
        title.setVisibility(View.GONE);
        TextView cancel = item("取消", Color.RED);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Anchored at the bottom and stretched to full width, so the dialog reads as a bottom
        // sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView item(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 30, 0, 30);
        // Appends while fewer than two children exist, which covers the title and cancel rows
        // themselves. After that it always inserts just before the last child, the cancel row;
        // e.g. with title and cancel present, the first option goes to index 1.
        content.addView(tv, content.getChildCount() < 2 ? content.getChildCount() : content.getChildCount() - 1);
        return tv;
    }

    public SelectDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public SelectDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public SelectDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SelectDialog addSelectItem(String text, SelectItemColor color, final OnSelectItemClickListener listener) {
        // Taken before insertion, so it counts the hidden title row: the first option gets 1 and
        // the second gets 2.
        final int which = content.getChildCount() - 1;
        TextView tv = item(text, Color.parseColor("#33C36B"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the callback runs; a null listener would throw here.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
