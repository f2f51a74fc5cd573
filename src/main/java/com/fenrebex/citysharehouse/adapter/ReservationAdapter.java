/*
 * Fills a RecyclerView with a month-by-month booking calendar built from a list of MonthTimeBean
 * entries. Entries with style 1 become full-row year/month headers and all others become one-cell
 * day tiles. Each day tile is styled by comparing its adapter position with the check-in and
 * check-out positions that SPUtils reads under the "reserv" keys "start" and "stop". Binding a
 * marked tile reports its item to the OnChangeDateListener. The RecyclerView reference is held
 * only between attach and detach, and clicks are forwarded only while it and an
 * OnItemClickListener are set.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.Calendar;
import java.util.List;

public class ReservationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<MonthTimeBean> results;
    /**
     * View type codes returned by getItemViewType; both onCreateViewHolder and the span lookup
     * switch on them.
     */
    public static final int TYPE_1 = 0xff01;//年
    public static final int TYPE_2 = 0xff02;//日期
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; the click handler uses it to resolve
     * the live adapter position and does nothing while it is null.
     */
    private RecyclerView recyclerView;
    private SPUtils spUtils;
    /**
     * Must be set before any tile at a stored check-in or check-out position is bound, because
     * SelectdayData calls it with no null check.
     */
    private OnChangeDateListener changeDateLitener;
    private OnItemClickListener listener;

    /**
     * Fires on every bind of a marked tile, so the same item may be reported many times as the
     * list scrolls or refreshes.
     */
    public interface OnChangeDateListener {
        void endDate(MonthTimeBean item);

        void startDate(MonthTimeBean item);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnChangeDateListener(OnChangeDateListener listener) {
        this.changeDateLitener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }


    /**
     * The list is kept as given, so later changes to it appear only after the caller notifies the
     * adapter.
     */
    public ReservationAdapter(Activity context, List<MonthTimeBean> results) {
        this.context = context;
        this.results = results;
        this.spUtils = new SPUtils(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type is logged and yields null; getItemViewType only returns TYPE_1 or
        // TYPE_2, so the default branch is not reached through this adapter.
        RecyclerView.ViewHolder itemView = null;
        switch (viewType) {
            case TYPE_1:
                itemView = new YearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservation_year, parent, false));
                break;
            case TYPE_2:
                itemView = new SelectdayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_selectday, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
                break;
        }

        return itemView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // This style test must match getItemViewType, so that the cast matches the holder created
        // for this position.
        if (results.get(position).getStyle() == 1) {
            final MonthTimeBean item = results.get(position);
            ((YearViewHolder) holder).tvYears.setText(item.getYear() + "年" + item.getMonth() + "月");//设置年月
        } else {
            SelectdayData((SelectdayViewHolder) holder, position);
        }

        // A new listener is set on each bind. It reads the position at click time instead of using
        // the bound one, so it stays correct after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && view != null && recyclerView != null) {
                    final int position = recyclerView.getChildAdapterPosition(view);
                    listener.onItemClick(recyclerView, view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Style 1 means a header; any other value, including 0, gives a day tile.
        return results.get(position).getStyle() == 1 ? TYPE_1 : TYPE_2;

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Only a GridLayoutManager gets the span lookup; any other manager lays out headers and
        // days on its own terms.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            //这是创建一个列表构成的宫格
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Day tiles take one column and everything else spans the full row. With a
                    // span count of 7, a header fills a row and the days after it flow seven to a
                    // row.
                    final int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_2:
                            return 1;
                    }

                    return gridManager.getSpanCount();
                }
            });
        }

    }


    /**
     * A day of 0 is a padding tile and is drawn blank and disabled. Otherwise a tile is greyed if
     * it falls before today, or else marked as check-in, check-out, inside the range, or default.
     */
    private void SelectdayData(final SelectdayViewHolder holder, final int position) {
        final MonthTimeBean item = results.get(position);
        if (item.getDay() != 0) {
            holder.selectTxtDay.setText(item.getDay() + "");
            holder.selectLyDay.setEnabled(true);
            Calendar ca = Calendar.getInstance();//获取当年和当月
            int year = ca.get(Calendar.YEAR);
            int date = ca.get(Calendar.DATE);
            // Calendar.MONTH counts from 0, so 1 is added to compare with bean months: the third
            // month reads as 2 and becomes 3.
            int month = ca.get(Calendar.MONTH) + 1;
            //判断时去分别去和本年本月相比
            if (year == item.getYear() && month == item.getMonth() && date > item.getDay()) {
                holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.selectTxtDay.setTextColor(Color.parseColor("#B5B5B5"));
                holder.selectLyDay.setEnabled(false);
            } else {
                holder.selectTxtDay.setTextColor(Color.parseColor("#555555"));
                holder.selectLyDay.setEnabled(true);

                //入住判断
                if ((int) SPUtils.get("reserv", "start", -1) != -1 && (int) SPUtils.get("reserv", "start", -1) == position) {
                    holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.white));
                    holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.lv_color));
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tvTitle.setText("入住");
                    changeDateLitener.startDate(item);


                }
                //离店判断
                else if ((int) SPUtils.get("reserv", "stop", -1) != -1 && (int) SPUtils.get("reserv", "stop", -1) == position) {
                    holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.white));
                    holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.lv_color));
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tvTitle.setText("离店");
                    changeDateLitener.endDate(item);


                }
                //入住和离店中间的日期及其他日期
                else {
                    //入住和离店之间的样式
                    if ((int) SPUtils.get("reserv", "stop", -1) != -1 && position > (int) SPUtils.get("reserv", "start", -1) && position < (int) SPUtils.get("reserv", "stop", -1)) {
                        holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.white));
                        holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.lv_t_color));
                        holder.tvTitle.setVisibility(View.INVISIBLE);
                    } else {
                        //默认样式
                        holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.text_color));
                        holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.tvTitle.setVisibility(View.INVISIBLE);
                    }
                }

            }
        } else {
            // Holders are reused, so the text, colour, title visibility and enabled state all need
            // resetting here. Otherwise the tile would keep a previous day's look.
            holder.selectTxtDay.setText("");
            holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvTitle.setVisibility(View.INVISIBLE);
            holder.selectLyDay.setEnabled(false);
        }

    }


    /**
     * Holds one day tile: the day number, a title shown for check-in or check-out, and the
     * container whose background and enabled state mark the tile.
     */
    static class SelectdayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_txt_day)
        TextView selectTxtDay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.select_ly_day)
        LinearLayout selectLyDay;

        @BindView(R.id.rz)
        TextView Rz;

        SelectdayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Header holder whose one TextView shows the year and month, joined with the 年 and 月 suffixes.
     */
    static class YearViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_years)
        TextView tvYears;

        YearViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
