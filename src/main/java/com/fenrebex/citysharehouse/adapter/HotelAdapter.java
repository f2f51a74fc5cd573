/*
 * Builds hotel room rows from AvailabilityBean items. getXView hands each item to hotel, which
 * inflates a new row, fills in the title, room type, score, comment count, distance, price, area
 * and picture, and shows a marker when flicker is "1". It then parses the bean's conf JSON into
 * tag strings. The strings are stored in the adapter-wide table field, which the anonymous
 * TagAdapter's getView reads by position to build each tag view.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HotelAdapter extends MBaseAdapter<AvailabilityBean> {

    /**
     * Holds the tag strings of the row built most recently. It is reassigned on every hotel call.
     */
    String table[];

    public HotelAdapter(List<AvailabilityBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int i, View view, ViewGroup viewGroup) {

        return hotel(view, list.get(i));
    }

    /**
     * The incoming view is replaced by a freshly inflated row. Each call therefore pays for
     * inflation and binding, and no state from an earlier row carries over.
     */
    private View hotel(View view, AvailabilityBean bean) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_hotel_list, null);
        ViewHolderHotel holder = new ViewHolderHotel(inflate);
        view = inflate;
        view.setTag(holder);
        holder.tvTitle.setText(bean.getHotel_home_name());
        holder.texFx.setText(bean.getHouse_type());
        holder.tvGrade.setText(bean.getScore()+ "分");
        holder.tvComment.setText(bean.getNum() + "点评");
        holder.tvDistance.setText("距离当前位置" + bean.getDistance() + "km");
        holder.tvPrice.setText("￥" + bean.getPrice());
        holder.texIntrc.setText(bean.getMeasure() + "㎡");
        Glide.with(mActivity).load(bean.getArea_url()).into(holder.img);
        // Only "1" makes the sz text visible. Any other value leaves the visibility the layout
        // gives it, and since the row is new, no earlier row's setting remains. A null flicker
        // throws from equals.
        if (bean.getFlicker().equals("1")) {
            holder.texSz.setVisibility(View.VISIBLE);
        }
        // conf must be a JSON array of objects with a "conf" key. For example,
        // [{"conf":"WiFi"},{"conf":"TV"}] gives table {"WiFi","TV"}, and an object without the key
        // leaves null in its slot.
        JSONArray jsonArray = JSON.parseArray(bean.getConf());
        table = new String[jsonArray.size()];
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            table[i] = jsonObject.getString("conf");
        }
        holder.layoutFl.setAdapter(new TagAdapter<Object>(table) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = new TextView(mActivity);
                // Null or empty entries still get a TextView, just a blank unstyled one, so the
                // tag positions still match the array given to TagAdapter.
                if (table[position] != null&&!"".equals(table[position])) {
                    tv.setTextSize(10f);
                    tv.setText(table[position]);
                    tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                    tv.setBackgroundDrawable(mActivity.getResources().getDrawable
                            (R.drawable.drawoble_gray_b_black));
                }
                return tv;
            }
        });

        return inflate;
    }

    class ViewHolderHotel {
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_icon)
        ImageView img;
        @BindView(R.id.tv_intro)
        TextView texIntrc;
        @BindView(R.id.sz)
        TextView texSz;
        @BindView(R.id.tv_fx)
        TextView texFx;

        ViewHolderHotel(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
