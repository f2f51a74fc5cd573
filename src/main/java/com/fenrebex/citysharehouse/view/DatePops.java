/*
 * Builds a month-by-month date picker popup for reservations. The Builder's constructor fills a
 * flat list of month-header and day cells for 13 months, starting at the given month. create()
 * then inflates the layout, sizes the popup, dims the activity window and attaches a seven-column
 * grid adapter over that list. Taps on day cells move a "stop" position kept in SPUtils under the
 * "reserv" group, whose "start" is seeded in chooseDate. Adapter date changes and the complete
 * button are forwarded to the listener set with setOnChangeDateListener, which must be registered
 * before the user interacts.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ReservationAdapter;
import com.fenrebex.citysharehouse.adapter.ReservationAdapters;
import com.fenrebex.citysharehouse.bean.Godate;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePops extends PopupWindow {


    public DatePops(Context context) {
        super(context);

    }



    public static class Builder{
        private Activity activity;
        private DatePop datePop;
        /**
         * Fractions of the screen size, not pixels; 0 (the default when setHeight is never called)
         * becomes 1, meaning full screen, in initView.
         */
        private float height;
        private float width;
        private WindowManager.LayoutParams params;
        public SPUtils spUtils;
        /**
         * Flat grid model shared with the adapter: for each month, one style-1 header cell, then
         * style-2 day cells, including leading blank cells with day 0.
         */
        private ArrayList<MonthTimeBean> datas = new ArrayList<>();
        private String months;
        private String days;
        private ArrayList<Godate.DataBean> arrayList;
        DatePop.Builder.OnChangeDateListener changeDateListener;


        /**
         * Only takes effect if called before create(), because initView reads these values there.
         * Example: setHeight(0.5f, 0.6f) on a 1080x1920 screen gives a popup 648 px wide and 960
         * px high.
         */
        public void setHeight(float height, float width) {
            this.height=height;
            this.width=width;
        }

        public Builder(Activity activity, ArrayList<Godate.DataBean> arrayList, String days, String spare, String months) {
            this.activity = activity;
            this.arrayList = arrayList;
            this.days = days;
            this.months = months;
            Log.v("this",days);
            // The calendar list is built here so that it is complete before create() hands it to
            // the adapter.
            initHotelTime();
        }

        private void initView() {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (width==0){
                width=1;
            }
            if (height==0){
                height=1;
            }
            datePop.setWidth((int) (dm.widthPixels * width));
            datePop.setHeight((int)(dm.heightPixels * height));
            datePop.setAnimationStyle(R.style.take_area_anim);  // 设置加载动画
            datePop.setOutsideTouchable(true);// 设置外边可以点击

            // Dimming is applied when the popup is created, not when it is shown; the dismiss
            // listener below restores alpha to 1.
            params = activity.getWindow().getAttributes();
            params.alpha = 0.7f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            activity.getWindow().setAttributes(params);
            // pop窗口pop设置背景变暗消失执行事件，设置背景重新变亮
            datePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
            datePop.setFocusable(true);


            /**
             * 设置pop的白色背景
             */
            datePop.setBackgroundDrawable(new ColorDrawable(
                    Color.WHITE));

        }
        public DatePop create() {
            // The popup and its content view are created first because initView and chooseDate
            // both act on datePop.
            datePop = new DatePop(activity);
            View view = View.inflate(activity, R.layout.dialog_hotel_time, null);
            datePop.setContentView(view);
            initView();
            chooseDate(view);
            return datePop;

        }

        private void chooseDate(View view) {
            this.spUtils = new SPUtils(activity);
            // Every create() resets the stored selection: start is seeded with position 14 and
            // stop is cleared to -1, so each new picker begins from the same state.
            spUtils.put("reserv", "start", 14);
            spUtils.put("reserv", "stop", -1);
            RecyclerView rcView = (RecyclerView) view.findViewById(R.id.rc_view);
            final ReservationAdapters adapter = new ReservationAdapters(activity, datas,arrayList,days,months);
            // Seven columns give one column per weekday, matching the blank padding cells built in
            // initHotelTime.
            rcView.setLayoutManager(new GridLayoutManager(activity, 7, LinearLayoutManager.VERTICAL, false));
            rcView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ReservationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Log.v("this", "" + position);
                    // Only style-2 (day) cells react; month headers are ignored. A tap after the
                    // stored start sets stop to that position. A tap at or before start clears
                    // stop to -1. When start is -1, stop is cleared as well.
                    if (datas.get(position).getStyle()==2){
                        if ((int)spUtils.get("reserv", "start", -1) == -1) {
                            spUtils.put("reserv", "stop", -1);
                        } else if (position > (int) spUtils.get("reserv", "start", -1)) {
                            if ((int) spUtils.get("reserv", "stop", -1) == -1) {
                                spUtils.put("reserv", "stop", position);
                            } else {
                                spUtils.put("reserv", "stop", position);
                            }
                        } else {
                            spUtils.put("reserv", "stop", -1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            adapter.setOnChangeDateListener(new ReservationAdapter.OnChangeDateListener() {
                @Override
                public void startDate(MonthTimeBean bean) {
                    // Each date is sent twice: a hyphen form with unpadded month and day, and a
                    // form with 年/月/日 suffixes. changeDateListener is used without a null check,
                    // so it must be registered before the adapter reports a date.
                    changeDateListener.startDate(bean.getYear()+"-"+bean.getMonth()+"-"+bean.getDay() ,
                            bean.getYear()+"年"+bean.getMonth()+"月"+bean.getDay()+"日");
                }

                @Override
                public void endDate(MonthTimeBean bean) {
                    changeDateListener.endDate(bean.getYear()+"-"+bean.getMonth()+"-"+bean.getDay() ,
                            bean.getYear()+"年"+bean.getMonth()+"月"+bean.getDay()+"日");
                }
            });
            view.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the stored start position as a string (-1 if there is none), then
                    // closes the popup.
                    changeDateListener.finished(spUtils.get("reserv","start",-1).toString());
                    datePop.dismiss();
                }
            });

            view.findViewById(R.id.layout_fanhui).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePop.dismiss();
                }
            });
        }

        /**
         * Walks 13 consecutive months from the given month, rolling into next year after December.
         * Example: months "11" gives November and December of this year, then January to November
         * of next year. months must parse as an integer, or Integer.valueOf throws.
         */
        private void initHotelTime() {
            int year;
            int i1 = 0;
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            i1 = Integer.valueOf(months);
            i1 = i1 - 1;
            for (int i = 0; i < 13; i++) {
                MonthTimeBean bean = new MonthTimeBean();
                // After December, resets to January of the following year. The year is recomputed
                // from the current calendar year, so there is a single rollover within the 13
                // months.
                if (i1 >= 12) {
                    year = calendar.get(Calendar.YEAR) + 1;
                    bean.setYear(year);
                    i1 = 1;
                    bean.setMonth(i1);
                } else {
                    i1 = i1 + 1;
                    bean.setYear(year);
                    bean.setMonth(i1);
                }
                bean.setStyle(1);
                datas.add(bean);

                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, bean.getYear());
                c.set(Calendar.MONTH, bean.getMonth() - 1);
                c.set(Calendar.DAY_OF_MONTH, 1);
                // DAY_OF_WEEK is 1 for Sunday. A month that starts on Wednesday (4) therefore gets
                // 3 blank cells, placing day 1 in the right column of a Sunday-first grid.
                int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
                for (int k = 0; k < dayOfWeek - 1; k++) {
                    MonthTimeBean day = new MonthTimeBean();
                    day.setStyle(2);
                    day.setDay(0);
                    day.setYear(bean.getYear());
                    day.setMonth(bean.getMonth());
                    day.setMonthPosition(i);
                    datas.add(day);
                }
                // Moving to the first of the next month and back one day lands on the last day of
                // this month (for example 28 or 29 for February), which bounds the day loop.
                c.add(Calendar.MONTH, 1);
                c.add(Calendar.DAY_OF_MONTH, -1);
                for (int k = 1; k <= c.get(Calendar.DAY_OF_MONTH); k++) {
                    MonthTimeBean day = new MonthTimeBean();
                    day.setStyle(2);
                    day.setDay(k);
                    day.setYear(bean.getYear());
                    day.setMonth(bean.getMonth());
                    day.setMonthPosition(i);
                    datas.add(day);

                }
            }
        }
        /**
         * 接口接收回调参数变量
         */
        public void setOnChangeDateListener(DatePop.Builder.OnChangeDateListener changeDateListener) {
            this.changeDateListener = changeDateListener;
        }
        /**
         * 接口传参
         */
        public interface OnChangeDateListener {
            void startDate(String date, String spareDate);
            void endDate(String date, String spareDate);
            void finished(String loginAccountNum);
        }






    }
}
