/*
 * Adapts a list of strings into hotel rows, each showing a tag flow built from the table array.
 * Rows are recycled through a ButterKnife-bound ViewHolder stored in the view tag, and only the
 * tag layout is bound. The string at a position is not read, so the tags each row shows come from
 * table alone. list and mActivity come from MBaseAdapter.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HotelListAdapter extends MBaseAdapter<String> {

    /**
     * Tag labels used for every row. Its length sets how many tags each TagFlowLayout shows, one
     * here.
     */
    String [] table={"含双早"};
    public HotelListAdapter(List<String> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view is inflated, bound and tagged. A recycled view returns the holder stored in
        // its tag, so the layout_fl lookup runs once per inflated row.
        if (view == null) {
            view=LayoutInflater.from(mActivity).inflate(R.layout.item_hotel_list,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }
      // A new TagAdapter is set on each call, recycled rows included, so the flow layout rebuilds
      // its tag views whenever the row is shown.
      holder.layoutFl.setAdapter(new TagAdapter<Object>(table) {
          @Override
          public View getView(FlowLayout parent, int position, Object o) {
              TextView tv = new TextView(mActivity);
              // These tags use 13sp text, while HotelAdapter styles the same layout's tags at 10sp
              // with the same color and background.
              tv.setTextSize(13f);
              tv.setText(table[position]);
              tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
              tv.setBackgroundDrawable(mActivity.getResources().getDrawable
                      (R.drawable.drawoble_gray_b_black));
              return tv;
          }
      });

        return view;
    }

     class ViewHolder {
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
