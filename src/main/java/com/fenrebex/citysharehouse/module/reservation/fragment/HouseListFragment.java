/*
 * Shows a house list with pull-to-refresh and a tab row whose first tab opens a date-range picker
 * popup. initData wires the tabs, then initHotelTime fills datas with thirteen month blocks of
 * calendar cells. initDataPopupWindow then hands that same list to the picker's grid adapter.
 * After that the refresh header is set up, along with a list adapter fed ten items from
 * Utilssss.getListString. The chosen start and stop cell positions live in spUtils under "reserv",
 * where -1 means unset. Opening the picker resets both values, and each tap on a day cell updates
 * them before the grid redraws. While the popup is shown, the activity window is dimmed to half
 * alpha, and it is restored on dismiss.
 */
package com.fenrebex.citysharehouse.module.reservation.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HouseListAdapter;
import com.fenrebex.citysharehouse.adapter.ReservationAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.utils.SPUtils;
import com.fenrebex.citysharehouse.utils.Utilssss;

import java.util.ArrayList;
import java.util.Calendar;

public class HouseListFragment extends BaseFragment {
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.lv_view)
    ListView lvView;
    private HouseListAdapter houseListAdapter;
    @BindView(R.id.layout_table)
    LinearLayout mainTable;
    private  ArrayList<MonthTimeBean> datas = new ArrayList<>();
    private PopupWindow DatapopupWindow = null;







    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_house_list;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        initHotelTime();
        initDataPopupWindow();


        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(loadingView);
        // Only pull-down refresh is active; the bottom loading view is installed, but load-more is
        // off.
        layoutRefreshLayout.setEnableLoadmore(false);

        houseListAdapter = new HouseListAdapter(Utilssss.getListString(10), getActivity());
        lvView.setAdapter(houseListAdapter);


    }

    @Override
    public void setListener() {
        super.setListener();

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is not used, so every row opens the same detail screen with nothing
                // passed to it.
                jumpToActivity(HouseDetailsActivity.class);

            }
        });
    }


    private void initHotelTime() {
        Calendar calendar = Calendar.getInstance();// 获得一个日历
         int year = calendar.get(Calendar.YEAR);
         int month = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 13; i++) {
            MonthTimeBean entity = new MonthTimeBean();


            // Calendar gives a 0-based month, so the first pass adds one and yields the current
            // month in 1-based form; in May, MONTH is 4 and the first entry is month 5. When month
            // reaches 12, the next entry rolls to January of the following year. Thirteen
            // consecutive months can wrap only once, so adding one to the current year is enough.
            if (month>=12){
                year = calendar.get(Calendar.YEAR)+1;
                entity.setYear(year);
                entity.setMonth(1);
                month=1;
            }else {

                month += 1;
                entity.setYear(year);
                entity.setMonth(month);

            }
            // Style 1 marks the month entry itself; only style 2 cells can be picked in the popup.
            entity.setStyle(1);
            datas.add(entity);

            // 5月份  monthOfYear = 4
            Calendar now_calendar = Calendar.getInstance();
            now_calendar.set(Calendar.YEAR, entity.getYear());


            now_calendar.set(Calendar.MONTH, entity.getMonth() - 1);
            now_calendar.set(Calendar.DATE, 1);

            // 该月第一天
            int dayOfWeekNum = now_calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK is 1 for Sunday, so dayOfWeekNum - 1 blank cells with day 0 come before
            // day 1; a month starting on a Wednesday (4) gets three blanks.
            for (int j = 0; j < dayOfWeekNum - 1; j++) {
                MonthTimeBean dayEntity = new MonthTimeBean();
                dayEntity.setStyle(2);
                dayEntity.setDay(0);
                dayEntity.setYear(entity.getYear());
                dayEntity.setMonth(entity.getMonth());
                // monthPosition ties each cell to its month's index i in this loop.
                dayEntity.setMonthPosition(i);

                datas.add(dayEntity);
            }


            //下个月的第一天减一，即本月最后一天
            now_calendar.add(Calendar.MONTH, 1);
            // Moving from the 1st to the next month and back one day lands on this month's last
            // date, so the loop below runs to its length, for example 29 for February in a leap
            // year.
            now_calendar.add(Calendar.DATE, -1);
            for (int j = 1; j <= now_calendar.get(Calendar.DATE); j++) {
                MonthTimeBean dayEntity = new MonthTimeBean();
                dayEntity.setStyle(2);
                dayEntity.setDay(j);
                dayEntity.setYear(entity.getYear());
                dayEntity.setMonth(entity.getMonth());
                dayEntity.setMonthPosition(i);

                datas.add(dayEntity);
            }
        }


    }

    /**
     * Keeps the tab index so that one handler class serves every child of mainTable.
     */
    class TabHostClickListener implements View.OnClickListener {

        int i;

        TabHostClickListener(int i) {

            this.i = i;
        }

        @Override
        public void onClick(View v) {
            // Marks only the tapped tab as selected; this expects mainTable to have at least four
            // children.
            mainTable.getChildAt(0).setSelected(i == 0);
            mainTable.getChildAt(1).setSelected(i == 1);
            mainTable.getChildAt(2).setSelected(i == 2);
            mainTable.getChildAt(3).setSelected(i == 3);
            switch (i) {
                case 0:
                    // Clearing both values means each opening of the picker starts with no range
                    // chosen.
                    spUtils.put("reserv", "start", -1);
                    spUtils.put("reserv", "stop", -1);
                    backgroundAlpha(0.5f);
                    DatapopupWindow.showAsDropDown(mainTable, 0, 0);
                    break;
                case 1:
                    break;

                default:
                    break;
            }

        }
    }


    private void initDataPopupWindow() {
        DatapopupWindow = new PopupWindow(getActivity());


        DatapopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        DatapopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View mMenuView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_hotel_time, null);
        DatapopupWindow.setContentView(mMenuView);



        //给SettingPW设置背景对象
        DatapopupWindow.setBackgroundDrawable(new BitmapDrawable());
        DatapopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                backgroundAlpha(1f);

            }

        });

        RecyclerView rc_view = (RecyclerView) mMenuView.findViewById(R.id.rc_view);
        final ReservationAdapter choiseAdapter = new ReservationAdapter(getActivity(), datas);
        // Seven columns, one per weekday, which the blank leading cells from initHotelTime line up
        // against.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7, GridLayoutManager.VERTICAL, false);
        rc_view.setLayoutManager(gridLayoutManager);
        rc_view.setAdapter(choiseAdapter);
        choiseAdapter.setOnItemClickListener(new ReservationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // Taps on month entries (style 1) are ignored.
                if (datas.get(position).getStyle() != 2) return;

                // With no start, the tap becomes the start. With start at 40, a tap on 55 sets
                // stop if stop is unset; once a stop exists, the tap begins a new range at 55. A
                // tap on 40 or earlier moves start there and clears stop.
                if (((int) spUtils.get("reserv", "start", -1)) == -1) {

                    spUtils.put("reserv", "start", position);
                    spUtils.put("reserv", "stop", -1);
                } else {

                    if (position > ((int) spUtils.get("reserv", "start", -1))) {

                        if (((int) spUtils.get("reserv", "stop", -1)) == -1) {

                            spUtils.put("reserv", "stop", position);

                        } else {

                            spUtils.put("reserv", "start", position);
                            spUtils.put("reserv", "stop", -1);

                        }
                    } else {
                        spUtils.put("reserv", "start", position);
                        spUtils.put("reserv", "stop", -1);
                    }
                }


                // Redraws the whole grid so the adapter can show the new start and stop from
                // spUtils.
                choiseAdapter.notifyDataSetChanged();
            }
        });


        // Both buttons only dismiss the popup, and the dismiss listener then restores the window
        // alpha.
        mMenuView.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatapopupWindow.dismiss();
            }
        });

        mMenuView.findViewById(R.id.layout_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatapopupWindow.dismiss();

            }

        });

        //设置SettingPW的背景
        DatapopupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Outside touches are off, and focus is on, so the popup receives key events such as back
        // while it is shown.
        DatapopupWindow.setOutsideTouchable(false);
        //设置SettingPW为获取焦点
        DatapopupWindow.setFocusable(true);


    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while the picker is open and 1 after it
     * closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
