/*
 * Builds a calendar popup, full screen unless sized otherwise, for choosing a check-in and a
 * check-out day across thirteen months. The Builder constructor fills datas with a header cell for
 * each month, followed by blank cells and then day cells. create() then builds the DatePop, sizes
 * and dims it in initView, and wires the grid and buttons in chooseDate. Day clicks record start
 * and stop grid positions in SPUtils under "reserv" and redraw the grid, while the adapter's start
 * and end callbacks set the flags that the complete button checks. setOnChangeDateListener must be
 * called before dates are picked, because every callback goes straight to that listener.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ReservationAdapter;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePop extends PopupWindow {
    public DatePop(Context context) {
        super(context);
    }

    /**
     * Holds all state for one popup; datas is built once in the constructor, while each create()
     * builds a new DatePop and resets the stored selection.
     */
    public static class Builder {
        private Activity activity;
        private DatePop datePop;
        private ArrayList<MonthTimeBean> datas = new ArrayList<>();
        private float width;
        private float height;
        private WindowManager.LayoutParams params;
        OnChangeDateListener changeDateListener;
        public SPUtils spUtils;
        /**
         * Set by the adapter's startDate and endDate callbacks; a new start clears endChosen, so
         * the complete button needs a fresh end date.
         */
        Boolean startChosen = false , endChosen = false;

        public Builder(Activity activity) {
            this.activity = activity;
            initHotelTime();
        }

        //设置宽高
        public void setHeight(float height, float width) {
            // Read by initView when create() runs, so this must be called before create() to take
            // effect.
            this.height = height;
            this.width = width;
        }

        /**
         * Uses datePop, so create() calls it only after constructing the popup.
         */
        private void initView() {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (width == 0) {
                width = 1f;
            }
            if (height == 0) {
                height = 1f;
            }
            datePop.setWidth((int) (dm.widthPixels * width));
            datePop.setHeight((int) (dm.heightPixels * height));
            datePop.setAnimationStyle(R.style.take_area_anim);
            datePop.setOutsideTouchable(true);
            params = activity.getWindow().getAttributes();
            params.alpha = 0.7f;
            // Clearing FLAG_NOT_TOUCH_MODAL and setting alpha 0.7 dims the host window while the
            // popup is shown; the dismiss listener sets alpha back to 1.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            activity.getWindow().setAttributes(params);
            datePop.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
            datePop.setFocusable(true);
            datePop.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        }

        /**
         * The order of steps matters: the content view is set before initView sizes the window,
         * and chooseDate needs the inflated view to find the grid and the buttons.
         */
        public DatePop create() {
            datePop = new DatePop(activity);
            View view = View.inflate(activity, R.layout.dialog_hotel_time, null);
            datePop.setContentView(view);
            initView();
            chooseDate(view);
            return datePop;
        }

        private void chooseDate(View view) {

            //选中状态初始化
            spUtils = new SPUtils(activity);
            // Both positions are reset to -1 on every create(), so a new popup starts with nothing
            // selected.
            spUtils.put("reserv", "start",-1);
            spUtils.put("reserv", "stop",-1);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rc_view);
            final ReservationAdapter reservationAdapter = new ReservationAdapter(activity, datas);
            // Seven columns give one column per weekday, which matches the Sunday-first blank
            // cells added in initHotelTime.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 7, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(reservationAdapter);

            //选择时间监听
            reservationAdapter.setOnItemClickListener(new ReservationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // Only style 2 cells respond, and these include the blank day-0 placeholders
                    // as well as real days; month headers (style 1) are ignored. For example, with
                    // start 10 and no stop, tapping 25 sets stop to 25; tapping 30 after that
                    // makes 30 the new start and clears stop; tapping 5 at any point makes 5 the
                    // start.
                    if (datas.get(position).getStyle() == 2) {
                        //尚未选择开始时间：当前position暂存为开始，结束恢复为-1
                        if ((int)spUtils.get("reserv","start",-1) == -1){
                            spUtils.put("reserv","start",position);
                            spUtils.put("reserv","stop",-1);
                        //当前position大于开始时间
                        }else if (position > (int)spUtils.get("reserv","start",-1)){
                            //结束时间为默认值，给与结束值
                            if ((int)spUtils.get("reserv","stop",-1) == -1){
                                spUtils.put("reserv","stop",position);
                            }else {
                                //结束时间已经被确定，此时新的点击position为起始点
                                spUtils.put("reserv","start",position);
                                spUtils.put("reserv","stop",-1);
                            }
                        }else {
                            spUtils.put("reserv","start",position);
                            spUtils.put("reserv","stop",-1);
                        }
                        reservationAdapter.notifyDataSetChanged();
                    }
                }
            });
            //回调time-开始、结束
            reservationAdapter.setOnChangeDateListener(new ReservationAdapter.OnChangeDateListener() {
                @Override
                public void startDate(MonthTimeBean monthTimeBean) {
                    String m, d;
                    // Months and days below 10 get a leading zero, so month 3 and day 7 become
                    // "-03-07" in the dashed string, while the title shows "3月7日".
                    if (monthTimeBean.getMonth() < 10) {
                        m = "0" + monthTimeBean.getMonth();
                    } else {
                        m = monthTimeBean.getMonth() + "";
                    }
                    if (monthTimeBean.getDay() < 10) {
                        d = "0" + monthTimeBean.getDay();
                    } else {
                        d = monthTimeBean.getDay() + "";
                    }
                    // endChosen is cleared because a new start replaces any earlier end.
                    startChosen = true;
                    endChosen = false;
                    changeDateListener.startDate(monthTimeBean.getYear() + "-" + m + "-" + d,
                            monthTimeBean.getYear() + "年" + monthTimeBean.getMonth() + "月" + monthTimeBean.getDay() + "日");
                }

                @Override
                public void endDate(MonthTimeBean monthTimeBean) {
                    endChosen = true;
                    String m, d;
                    if (monthTimeBean.getMonth() < 10) {
                        m = "0" + monthTimeBean.getMonth();
                    } else {
                        m = monthTimeBean.getMonth() + "";
                    }
                    if (monthTimeBean.getDay() < 10) {
                        d = "0" + monthTimeBean.getDay();
                    } else {
                        d = monthTimeBean.getDay() + "";
                    }
                    changeDateListener.endDate(monthTimeBean.getYear() + "-" + m + "-" + d,
                            monthTimeBean.getYear() + "年" + monthTimeBean.getMonth() + "月" + monthTimeBean.getDay() + "日");
                }
            });

            //完成
            view.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both callbacks must have fired since the last start; otherwise a toast asks
                    // for both dates and the popup stays open.
                    if (!startChosen || !endChosen){
                        Toast.makeText(activity,"请选择入住和离店时间",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // finished receives the stored start grid position as text, not a formatted
                    // date.
                    changeDateListener.finished(spUtils.get("reserv","start",-1).toString());
                    datePop.dismiss();
                }
            });
            //返回键
            view.findViewById(R.id.layout_fanhui).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePop.dismiss();
                }
            });
        }

        //绑定日期
        private void initHotelTime() {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            // month starts as Calendar's 0-based value and is incremented before use, which makes
            // the first pass the current month in 1-based form (MONTH 2 gives month 3). After
            // month 12, the next pass sets the following year and month 1, so the 13 passes run
            // from the current month through the same month one year later.
            for (int j = 0; j < 13; j++) {
                //月份依次增加 初始化一个月的数据
                MonthTimeBean monthTimeBean = new MonthTimeBean();
                if (month >= 12) {
                    year = calendar.get(Calendar.YEAR) + 1;
                    monthTimeBean.setYear(year);
                    monthTimeBean.setMonth(1);
                    month = 1;
                } else {
                    month++;
                    monthTimeBean.setYear(year);
                    monthTimeBean.setMonth(month);
                }
                //设置style，1:月份样式
                monthTimeBean.setStyle(1);
                //添加月份到数据源
                datas.add(monthTimeBean);

                Calendar cal = Calendar.getInstance();
                //初始化一个月的起始位置
                cal.set(Calendar.YEAR, monthTimeBean.getYear());
                // getMonth() is 1-based, so 1 is subtracted to get Calendar's 0-based month.
                cal.set(Calendar.MONTH, monthTimeBean.getMonth() - 1);
                cal.set(Calendar.DATE, 1);
                //当月一号是星期几
                int t = cal.get(Calendar.DAY_OF_WEEK);
                //一号之前的占位
                for (int k = 0; k < t - 1; k++) {
                    // DAY_OF_WEEK is 1 for Sunday, so t - 1 day-0 cells push the 1st into its
                    // weekday column; a month starting on a Wednesday (4) gets 3 blanks.
                    MonthTimeBean monthTimeBean1 = new MonthTimeBean();
                    monthTimeBean1.setStyle(2);
                    monthTimeBean1.setDay(0);
                    monthTimeBean1.setYear(monthTimeBean.getYear());
                    monthTimeBean1.setMonth(monthTimeBean.getMonth());
                    // Records which of the 13 months (0 to 12) the cell belongs to.
                    monthTimeBean1.setMonthPosition(j);
                    datas.add(monthTimeBean1);
                }
                //初始化此月份完整的天数
                cal.add(Calendar.MONTH, 1);
                // Moving from the 1st to the next month's 1st and then back one day lands on the
                // last day of the month, for example 30 for month 4.
                cal.add(Calendar.DAY_OF_MONTH, -1);

                int date = cal.get(Calendar.DAY_OF_MONTH);
                for (int i = 1; i <= date; i++) {
                    MonthTimeBean monthTimeBean1 = new MonthTimeBean();
                    monthTimeBean1.setStyle(2);
                    monthTimeBean1.setDay(i);
                    monthTimeBean1.setYear(monthTimeBean.getYear());
                    monthTimeBean1.setMonth(monthTimeBean.getMonth());
                    monthTimeBean1.setMonthPosition(j);
                    datas.add(monthTimeBean1);
                }
            }
        }

        public void setOnChangeDateListener(OnChangeDateListener listener) {
            this.changeDateListener = listener;
        }

        //点击回调
        public interface OnChangeDateListener {
            /**
             * data is the yyyy-MM-dd form and title the 年月日 form, both built in the adapter
             * callbacks; finished gets the start grid position instead of a date.
             */
            void startDate(String data, String title);
            void endDate(String data, String title);
            void finished(String date);
        }
    }

}
