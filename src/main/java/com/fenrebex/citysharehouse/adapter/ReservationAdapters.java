/*
 * Feeds a RecyclerView month calendar for picking a stay. Each MonthTimeBean with style 1 becomes
 * a full-width year-month header, any other becomes a day cell, and day 0 is an empty padding
 * cell. Binding a day cell colours and enables it from several inputs: the current year, the
 * preset check-in day and month, the check-in and check-out positions kept under the "reserv" key
 * through SPUtils, and the dated prices in dataBeen. Binding also writes the check-in position and
 * fires the date-change listener, so that listener must be set before any matching cell binds. The
 * attached RecyclerView is remembered so clicks can report adapter positions.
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
import com.fenrebex.citysharehouse.bean.Godate;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//日期选择
public class ReservationAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity context;
    private List<MonthTimeBean> results;
    /**
     * View type for header rows (style 1). getItemViewType and the grid span lookup both key on
     * it, and onCreateViewHolder inflates the year layout for it.
     */
    public static final int TYPE_1 = 0xff01;
    /**
     * View type for every row that is not a header, inflated as a day cell.
     */
    public static final int TYPE_2 = 0xff02;
    /**
     * Preset check-in day. SelectdayData parses it with Integer.valueOf, so it must be numeric. It
     * is also compared against the two-digit padded day, so "05" matches day 5 but "5" does not.
     */
    String days;
    /**
     * Preset check-in month, compared as text against the two-digit padded month, e.g. "03" for
     * month 3.
     */
    String months;
    boolean btn = false;

    /**
     * Dated price entries in yyyy-MM-dd form. The last entry's date plus one day is the latest
     * selectable cell, so this list must not be empty when a day cell binds.
     */
    private ArrayList<Godate.DataBean> dataBeen;

    private ReservationAdapter.OnItemClickListener listener;
    /**
     * Set only while the adapter is attached; the click handler does nothing while it is null.
     */
    private RecyclerView recyclerView;

    private ReservationAdapter.OnChangeDateListener changeDateLitener;

    int por;

    /**
     * Used only to write the check-in position; reads go through the static SPUtils.get.
     */
    private SPUtils spUtils;

    public ReservationAdapters(Activity context, List<MonthTimeBean> results, ArrayList<Godate.DataBean> dataBeen, String days, String months){
        this.context=context;
        this.results=results;
        this.dataBeen=dataBeen;
        this.days = days;
        spUtils=new SPUtils(context);

        this.months=months;

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
    public void setOnItemClickListener(ReservationAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnChangeDateListener(ReservationAdapter.OnChangeDateListener l) {
        this.changeDateLitener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder resultHolder = null;
        switch (viewType) {
            case TYPE_1:
                resultHolder = new ReservationAdapter.YearViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reservation_year, parent, false));
                break;
            case TYPE_2:
                resultHolder = new ReservationAdapter.SelectdayViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_selectday, parent, false));
                break;
            // Unknown view types only log and return a null holder.
            default:
                Log.d("error","viewholder is null");
                break;
        }
        return resultHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Style 1 rows take the header branch. The casts here rely on getItemViewType having
        // chosen the matching holder type for the same position.
        if (results.get(position).getStyle() == 1) {
            MonthTimeBean data = results.get(position);
            ReservationAdapter.YearViewHolder yr = (ReservationAdapter.YearViewHolder)holder;
            yr.tvYears.setText(data.getYear()+"年"+data.getMonth()+"月");
        } else {
            SelectdayData((ReservationAdapter.SelectdayViewHolder) holder, position);
        }
        // The position is looked up at click time rather than captured from this bind, so it stays
        // correct after items shift. No callback fires unless a listener is set and the adapter is
        // attached.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    listener.onItemClick(recyclerView, v, position);
                }
            }
        });
    }
    @Override
    public int getItemViewType(int position) {
        // Only style 1 marks a header row; every other style, including day-0 padding cells, is a
        // day cell.
        if (results.get(position).getStyle() == 1 || results.get(position).getStyle() == 1) {
            return TYPE_1;
        }
        return TYPE_2;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 60 whatever the size of results, so results must hold at least 60
        // entries or binding and view-type lookups at the higher positions throw.
        return 60;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // In a grid, header rows take every span so each sits alone on its line, while day cells
        // take one. With a span count of 7, a header uses all 7 columns.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) lm;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_1 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
    private void SelectdayData (ReservationAdapter.SelectdayViewHolder holder,int position){
        MonthTimeBean dates = results.get(position);
        holder.Rz.setVisibility(View.INVISIBLE);

        // Day 0 marks a padding cell, handled by the final else.
        if (dates.getDay() != 0) {
            holder.selectTxtDay.setText(""+ dates.getDay() );

            holder.selectLyDay.setEnabled(true);

            Calendar a = Calendar.getInstance();
            int year = a.get(Calendar.YEAR);

            // Integer.valueOf throws if days is not a number.
            int end =Integer.valueOf(days);
            String selectday = "";
            String selectdays = "";
            int selectmonth =0;

            // Only the month of the first entry is used to grey out past days, so days before the
            // preset day are disabled only in that first month of the current year.
            selectmonth = results.get(0).getMonth();


                // Month and day are zero-padded to two digits, e.g. month 3 and day 15 give "03"
                // and "15". This lets them match both the preset strings and the yyyy-MM-dd dates
                // in dataBeen.
                if(String.valueOf(dates.getMonth()).length()==1){
                    selectdays = "0"+dates.getMonth();
                }else {
                    selectdays = dates.getMonth()+"";
                }


                if(String.valueOf(dates.getDay()).length()==1){
                    selectday = "0"+dates.getDay();
                }else {
                    selectday =  dates.getDay()+"";
                }


            Log.v("this",selectmonth+"");
            // Days in the current year and first month that fall before the preset day are greyed
            // and disabled, e.g. day 3 when days is "05".
            if(year==dates.getYear() && selectmonth==dates.getMonth() && end>dates.getDay()){
                holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.white));
                 holder.tvTitle.setVisibility(View.INVISIBLE);
                holder.selectTxtDay.setTextColor(Color.parseColor("#B5B5B5"));
                holder.selectLyDay.setEnabled(false);
            }else{
                // Otherwise the cell is enabled and styled by its position against the stored
                // "reserv" start and stop positions, where -1 means unset. The start cell is left
                // for the check-in block below, and the stop cell is marked as check-out and
                // reported through endDate. Cells strictly between get the light range colour, and
                // the rest are plain white.
                holder.selectTxtDay.setTextColor(Color.parseColor("#555555"));
                holder.selectLyDay.setEnabled(true);
                //判断是否点击了
                if((int)SPUtils.get("reserv", "start", -1) != -1 && (int)SPUtils.get("reserv", "start", -1)==position){
                    // 已选的入住日期保持原样式
                }else if((int)SPUtils.get("reserv", "stop", -1) != -1 && (int)SPUtils.get("reserv", "stop", -1)==position){
                    holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.white));
                    holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.lv_color));
                    holder.Rz.setVisibility(View.VISIBLE);
                    holder.Rz.setText("离店");


                    // Fires on every bind of the stop cell, not only when the user picks it, and
                    // throws if no OnChangeDateListener is set.
                    changeDateLitener.endDate(dates);



                } else if((int)SPUtils.get("reserv", "stop", -1) != -1 && position>(int)SPUtils.get("reserv", "start", -1) && position<(int)SPUtils.get("reserv", "stop", -1)){
                    // Range cells need a stored stop, but an unset start reads as -1. So with a
                    // stop at 20 and no start, every position from 0 to 19 is shaded.
                    holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.white));
                    holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.lv_t_color));
                    holder.tvTitle.setVisibility(View.INVISIBLE);

                }else{
                    holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.text_color));
                    holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.tvTitle.setVisibility(View.INVISIBLE);
                }

            }

            // Runs after the range styling so it overrides it. The cell whose padded day and month
            // equal days and months becomes check-in, and its position is saved as the "reserv"
            // start that later binds compare against. startDate is then called, which throws
            // without a listener. The match ignores the year.
            if( selectday.equals(days) &&  months.equals(selectdays)){
                Log.v("this",days+"-"+months);
                holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.white));
                holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.lv_color));
                holder.Rz.setVisibility(View.VISIBLE);
                holder.Rz.setText("入住");
                spUtils.put("reserv", "start", position);
                changeDateLitener.startDate(dates);
            }

            String sting1 = "";
            // Every entry is checked, so for duplicate dates the later entry wins. A matching date
            // shows its price in red, and an entry whose is_check is not 2 replaces the price with
            // "租".
            for(int x=0; x<dataBeen.size(); x++){

                sting1 = dates.getYear()+"-"+selectdays+"-"+selectday;
                if(sting1.equals(dataBeen.get(x).getDate()) ){
                        holder.tvTitle.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText("￥:"+dataBeen.get(x).getPrice());
                        holder.tvTitle.setTextSize(11);
                        holder.tvTitle.setTextColor(Color.parseColor("#FC6A6A"));
                }
                if(sting1.equals(dataBeen.get(x).getDate()) && dataBeen.get(x).getIs_check()!= 2){
                    holder.tvTitle.setText("租" );
                }
            }

            // Cells later than the day after the last dataBeen date are greyed and disabled; that
            // day itself stays selectable. If addDay fails it returns "", isDateOneBigger then
            // returns false and the equality check fails, so every day cell is disabled. An empty
            // dataBeen throws here.
            String dayAfterLast = addDay(dataBeen.get(dataBeen.size()-1).getDate());
            if(!isDateOneBigger(dayAfterLast,dates.getYear()+"-"+selectdays+"-"+selectday) && !dayAfterLast.equals(dates.getYear()+"-"+selectdays+"-"+selectday)){
                holder.selectTxtDay.setTextColor(Color.parseColor("#B5B5B5"));
                holder.selectLyDay.setEnabled(false);
                holder.tvTitle.setVisibility(View.GONE);
            }



        } else {
            // Padding cells are blanked and disabled, resetting whatever a recycled holder last
            // showed.
            holder.selectTxtDay.setText("");
            holder.selectTxtDay.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.selectLyDay.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvTitle.setVisibility(View.INVISIBLE);
            holder.selectLyDay.setEnabled(false);
        }
    }
    /**
     * Returns the day after the given date as yyyy-MM-dd, with Calendar rolling over months and
     * years, e.g. the 31st of month 1 gives month 02 day 01. Any parse or other failure returns an
     * empty string. Parsing uses a yy pattern, under which SimpleDateFormat keeps a four-digit
     * year as written and places a two-digit one in the default century.
     */
    public String addDay(String student){
        try{
            //定义日期格式
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat f=new SimpleDateFormat("yy-MM-dd");
            Date d1=f.parse(student);
            //calendar类的实例化
            Calendar cal= Calendar.getInstance();
            // 设置对应java.util.Date 对象
            cal.setTime(d1);
            cal.add(Calendar.DAY_OF_MONTH,1);
            return sdf.format(cal.getTime());
        }catch(Exception e){
            return "";
        }
    }

    /**
     * Header row holder. ButterKnife.bind fills tvYears through the generated binding, which
     * throws if the layout lacks the id.
     */
    static class YearViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_years)
        TextView tvYears;

        YearViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Day cell holder. ButterKnife.bind fills all three fields through the generated binding,
     * which throws if any id is missing.
     */
    static class SelectdayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_txt_day)
        TextView selectTxtDay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.select_ly_day)
        LinearLayout selectLyDay;


        SelectdayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the parent list, the clicked row view and that row's adapter position at click
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    /**
     * Called from binding, not from clicks. startDate fires when the cell matching the preset day
     * and month is bound, and endDate when the cell at the stored stop position is bound, so
     * either can fire repeatedly as rows rebind.
     */
    public interface OnChangeDateListener {
        void startDate(MonthTimeBean starDate);

        void endDate(MonthTimeBean endDate);
    }

    /**
     * Returns true only when str1 is strictly later than str2 in yyyy-MM-dd form. Equal dates, or
     * an empty string on either side, give false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        if (!str1.isEmpty() && !str2.isEmpty()) {
            Date dt1 = null;
            Date dt2 = null;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                dt1 = simpleDateFormat.parse(str1);
                dt2 = simpleDateFormat.parse(str2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dt1.getTime() > dt2.getTime()) {
                isBigger = true;
            } else if (dt1.getTime() < dt2.getTime()) {
                isBigger = false;
            }
            return isBigger;
        }
        return false;
    }

    /**
     * Returns 1 when DATE1 is later, -1 when it is earlier, and 0 when the dates are equal or
     * either fails to parse as yyyy-MM-dd, because the exception is caught.
     */
    public static int compare_date(String DATE1, String DATE2) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

}
