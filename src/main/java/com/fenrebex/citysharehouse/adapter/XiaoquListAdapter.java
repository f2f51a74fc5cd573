/*
 * Shows a list of MyItem entries, each drawn from its AvailabilityBean as a house row with title,
 * size, daily price, distance, publish time, image and a row of tags. getXView hands each row to
 * house. house reuses the ViewHolderHouse tagged on convertView when there is one, and otherwise
 * inflates item_check_list and tags it. The tag texts come from the bean's conf JSON and are
 * written into the shared table field, and a TagAdapter over that array builds a styled TextView
 * for each tag. hotel fills an item_hotel_list row from a MapBean.HotelBean in the same way,
 * taking its tags from the hotel's conf list.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.view.MyItem;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.MapBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class XiaoquListAdapter extends MBaseAdapter<MyItem> {

    /**
     * This is reported to the list as the number of view types, and the types returned by
     * getItemViewType, 1 and 2, stay below it.
     */
    private int TYPE_COUNT = 3;
    /**
     * Holds the tag texts for the row most recently built by house or hotel, and the TagAdapter
     * callbacks read this field whenever they run.
     */
    String[] table;
    public XiaoquListAdapter(List<MyItem> list, Activity context) {
        super(list, context);

    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, or a position past its end, falls back to the base class's type.
        if (list != null && position < list.size()) {
            // A type of "2" maps to view type 2, and any other type string maps to 1, so a bean
            // with type "1" gives 1.
            return list.get(position).getAvailabilityBean().getType().equals("2") ? 2 : 1;

        }
        return super.getItemViewType(position);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // Every position is drawn as a house row from the item's AvailabilityBean.
        return house(convertView, list.get(position).getAvailabilityBean());
    }
    View house(View convertView, final AvailabilityBean availabilityBean) {

        ViewHolderHouse viewHolderHouse = null;
        // A recycled convertView already carries its ViewHolderHouse as the tag set below, so no
        // new inflation or lookup is needed.
        if (convertView == null) {
            // Because the parent is null, the layout params declared on the XML root are not
            // applied to the row.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_check_list, null);
            viewHolderHouse = new ViewHolderHouse(convertView);
            convertView.setTag(viewHolderHouse);
        } else {
            viewHolderHouse = (ViewHolderHouse) convertView.getTag();
        }
        viewHolderHouse.tvTitle.setText(availabilityBean.getCell_address());
        viewHolderHouse.tvIntro.setText(availabilityBean.getHouse_type() + "-" + availabilityBean.getMeasure()+"㎡");
        // For example, a price of 120 shows as ￥120元/天.
        viewHolderHouse.tvMoney.setText("￥" + availabilityBean.getPrice() + "元/天");
        viewHolderHouse.tvContent.setText("距离当前位置" + availabilityBean.getDistance() + "km");
        viewHolderHouse.tvTime.setText(availabilityBean.getApply_time() + "发布");
        Glide.with(mActivity).load(availabilityBean.getArea_url()).into(viewHolderHouse.ivIcon);
        // conf holds a JSON array of objects, and each object contains a conf string read below.
        JSONArray jsonArray = JSON.parseArray(availabilityBean.getConf());
         // One extra leading slot holds the room-kind tag, so three conf entries give a table of
         // length 4 with the entries in slots 1 to 3.
         table = new String[jsonArray.size()+1];
        // A house type containing 单 anywhere gets 单间 in slot 0, and any other house type gets 套间.
        int a = availabilityBean.getHouse_type().indexOf("单");
        if (a != -1) {
            table[0] = "单间";
        } else {
            table[0] = "套间";
        }

        for (int i = 0; i < jsonArray.size(); i++) {

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            table[i+1] = jsonObject.getString("conf");

        }

        viewHolderHouse.layoutFl.setAdapter(new com.zhy.view.flowlayout.TagAdapter(table) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = new TextView(mActivity);

                // A null or empty entry still returns a TextView, but one with no text, size or
                // styling.
                if (table[position] == null || "".equals(table[position])) {
                } else {

                    tv.setTextSize(10);
                    tv.setText(table[position]);

                    // Slot 0, the room-kind tag, gets white text on a background chosen by the
                    // bean's single flag: "1" selects drawoble_cheng_b_back and any other value
                    // selects drawoble_hong_b_back.
                    if (position == 0) {
                        tv.setTextColor(Color.WHITE);
                        if (availabilityBean.getSingle().equals("1")) {
                            tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_cheng_b_back));
                        } else {
                            tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_hong_b_back));
                        }

                    } else {
                        // Every conf tag shares the gray background and the text_color color.
                        tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_gray_b_black));
                    }
                }


                return tv;
            }
        });

        return convertView;
    }

    /**
     * Inflates a new item_hotel_list view and builds a fresh ViewHolderHotel on every call,
     * replacing whatever convertView was passed in.
     */
    View hotel(View convertView, MapBean.HotelBean hotelBean, int i) {
        convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_hotel_list, null);

        ViewHolderHotel viewHolderHotel = new ViewHolderHotel(convertView);
        convertView.setTag(viewHolderHotel);
        // The title joins the hotel name and house type with a dash, and the grade appends 分 to
        // the score.
        viewHolderHotel.tvTitle.setText(hotelBean.getHotel_home_name() + "-" + hotelBean.getHouse_type());
        viewHolderHotel.tvGrade.setText(hotelBean.getScore() + "分");
        viewHolderHotel.tvComment.setText(hotelBean.getNum() + "点评");
        viewHolderHotel.tvDistance.setText("距离当前位置" + hotelBean.getDistance() + "km");
        viewHolderHotel.tvPrice.setText("￥" + hotelBean.getPrice());
        Glide.with(mActivity).load(hotelBean.getArea_url()).into(viewHolderHotel.img);
        // Here table holds exactly the hotel's conf strings with no leading room-kind slot, so
        // every tag gets the single gray style below.
        table = new String[hotelBean.getConf().size()];
        for (int j = 0; j < hotelBean.getConf().size(); j++) {
            table[j] = hotelBean.getConf().get(j).getConf();
        }

        viewHolderHotel.layoutFl.setAdapter(new com.zhy.view.flowlayout.TagAdapter(table) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = new TextView(mActivity);

                // As in house, null or empty entries produce a bare TextView.
                if (table[position] == null || "".equals(table[position])) {
                } else {
                    tv.setTextSize(10);
                    tv.setText(table[position]);

                    tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                    tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_gray_b_black));
                }

                return tv;
            }
        });

        return convertView;
    }

    /**
     * Holder for item_check_list rows, and ButterKnife fills its fields from the row view in the
     * constructor.
     */
    class ViewHolderHouse {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolderHouse(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //酒店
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

        /**
         * Binds the seven hotel-row views, and iv_icon goes into the field img.
         */
        ViewHolderHotel(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
