/*
 * Renders order rows from MyOrderBean items, changing which controls appear according to the index
 * string given at construction and each order's own flags. getXView reuses a ViewHolder stored as
 * the row's tag and fills in the picture, name, size, price and status. It then sets the
 * visibility of the pay button, estimate area, delete button, breakfast mark and other-order mark.
 * Clicks on the estimate area and the delete button go, with the row position, to the CallBack set
 * through clickBtn; with no callback set they do nothing.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyOrderBean;

import java.util.List;

//已完成：
public class CompletedAdapter extends MBaseAdapter<MyOrderBean> {
    /**
     * Only compared against "2" and "3"; any other value takes the default branches below.
     */
    private String index;
    /**
     * Null until clickBtn is called. The listeners check it at click time, so setting it after
     * rows exist still takes effect.
     */
    private CallBack callBack;
    public CompletedAdapter(List<MyOrderBean> list, Activity activity,String index) {
        super(list, activity);
        this.index = index;
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A final copy of the row view, so the estimate listener can pass the whole row, rather
        // than the clicked child, to the callback.
        final View finalConvertView;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.accomplish_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        finalConvertView = convertView;
        MyOrderBean bean = list.get(position);
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so scrolling
        // back to a row can load from cache.
        Glide.with(mActivity).load(bean.getArea_url()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.banner_default).into(viewHolder.image);
        // Hidden by default; only index "2" shows it, and the notmi check further down may hide it
        // again.
        viewHolder.mPay.setVisibility(View.GONE);
        if (index.equals("2")){
            viewHolder.mPay.setVisibility(View.VISIBLE);
        }
        if(index.equals("3")){
            // The delete button is only ever hidden here and never shown again, so with index "3"
            // it stays hidden on recycled rows too; other indexes keep the layout's visibility.
            viewHolder.texdelete.setVisibility(View.GONE);
        }
        viewHolder.mName.setText(bean.getCell_address() + "-" + bean.getHouse_type());
        // For example, house type "A" with measure "30" reads "A30m²", with no space between.
        viewHolder.mType.setText(bean.getHouse_type() + bean.getMeasure() + "m²");
        // The other-order mark shows only when getNotmi() is "2"; the same flag also drives the
        // estimate area and the pay button below.
        viewHolder.otherOrder.setVisibility(bean.getNotmi().equals("2")?View.VISIBLE:View.GONE);
        viewHolder.totalMoney.setText("￥" + bean.getTotal());
        viewHolder.breakfast.setVisibility(bean.getFast().equals("1")?View.VISIBLE:View.GONE);

        if(index.equals("3")){
            viewHolder.llEstimate.setVisibility(View.GONE);
        }else {
            viewHolder.llEstimate.setVisibility(View.VISIBLE);
        }
        // Sets the estimate area from getNotmi(): "2" hides it and any other value shows it.
        if(bean.getNotmi().equals("2")){
            viewHolder.llEstimate.setVisibility(View.GONE);
        }else {
            viewHolder.llEstimate.setVisibility(View.VISIBLE);

        }
        // With index "2" the estimate area is always shown, and the pay button shows unless
        // getNotmi() is "2". For example, notmi "2" gives a visible estimate area and a hidden pay
        // button.
        if(index.equals("2")){
            viewHolder.mPay.setVisibility(View.VISIBLE);
            viewHolder.llEstimate.setVisibility(View.VISIBLE);
            viewHolder.mPay.setVisibility(bean.getNotmi().equals("2")?View.GONE:View.VISIBLE);
        }
        // If a getter returns null, equals throws; the exception is printed and mStatus keeps
        // whatever text it had before.
        try {
            // Out_state_info_type "1" selects the first pair of labels and other types the second
            // pair. Within each pair, out_state_info "1" picks the first label and any other value
            // the second.
            if(bean.getOut_state_info_type().equals("1")){
                if(bean.getOut_state_info().equals("1")){
                    viewHolder.mStatus.setText("退预定");
                }else {
                    viewHolder.mStatus.setText("已退订");
                }
            }else {
                if(bean.getOut_state_info().equals("1")){
                    viewHolder.mStatus.setText("退房中");
                }else {
                    viewHolder.mStatus.setText("已退房");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Passes the whole row view, not the clicked area, with the position captured when this
        // row was last bound.
        viewHolder.llEstimate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null) {
                    callBack.send(finalConvertView, position);
                }
            }
        });
        viewHolder.texdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack !=null){
                    // Here the clicked delete view itself is passed, so the callback receives a
                    // different view for each of the two clicks.
                    callBack.send(v,position);
                }
            }
        });

        return convertView;
    }
    /**
     * Registers the one receiver for both row clicks; a later call replaces the earlier receiver.
     */
    public void clickBtn(CallBack callBack){
        this.callBack = callBack;
    }

    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.m_name)
        TextView mName;
        @BindView(R.id.m_status)
        TextView mStatus;
        @BindView(R.id.m_type)
        TextView mType;
        @BindView(R.id.other_order)
        TextView otherOrder;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.m_pay)
        TextView mPay;
        @BindView(R.id.breakfast)
        TextView breakfast;
        @BindView(R.id.ll_estimate)
        LinearLayout llEstimate;
        @BindView(R.id.delete)
        TextView texdelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
