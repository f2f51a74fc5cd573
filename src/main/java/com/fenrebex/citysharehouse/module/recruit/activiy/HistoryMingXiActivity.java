/*
 * Lists history detail rows for one record, whose id comes from the launching intent, filtered by
 * a start and end date the user picks. The two date texts start at today and tomorrow and can be
 * changed through a date picker. They are sent as strings with the member id, record id and page
 * number on every request. Requests come from pull refresh, load more, and the OK button when the
 * end date compares after the start. getSuccess merges each page into historyBeanList and
 * refreshes the adapter.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HistoryAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.HistoryBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryMingXiActivity extends BaseToolbarActivity
{

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.history_start)
    TextView historyStart;
    @BindView(R.id.history_end)
    TextView historyEnd;
    @BindView(R.id.history_ok)
    TextView historyOk;
    private List<HistoryBean> historyBeanList = new ArrayList<>();
    private String id;
    private HistoryAdapter historyAdapter;
    /**
     * year, month (1-based) and day hold the date at startup and seed the picker; picking a date
     * never changes them, so the picker always opens at that date.
     */
    private int year;
    private int month;
    private int day;
    private int tommoryday;

    @Override
    protected void initData()
    {
        initToobar("历史明细", R.mipmap.youbiaobai);
        setToolbarColor(R.color.lv_color);
        id = getIntent().getStringExtra("id");
        getDate();
        historyAdapter = new HistoryAdapter(historyBeanList, mActivity);
        lvView.setAdapter(historyAdapter);
    }

    private void getDate()
    {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 0 is shown as 1. No part is zero-padded.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        historyStart.setText(year + "-" + month + "-" + day);
        // Roll to the next day so month and year ends carry over
        calendar.add(Calendar.DATE, 1);
        // This is tomorrow's day of the month, read after the roll, so the end text always lies
        // one calendar day after the start.
        tommoryday = calendar.get(Calendar.DATE);
        historyEnd.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + tommoryday);
    }

    @Override
    protected void initView()
    {
        // The flag is set before super.initView so it is already in place when the base
        // initialization runs.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void downRefreshMore()
    {
        super.downRefreshMore();
        initInternet();
    }

    @Override
    protected void upLoadMore()
    {
        super.upLoadMore();
        initInternet();
    }

    @Override
    public void setListener()
    {
        super.setListener();
        historyStart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                timeSelecte("historyStart");
            }
        });
        historyEnd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                timeSelecte("historyEnd");
            }
        });
        historyOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The end text is passed first and the start second. Only a positive result sends
                // a request; zero or negative shows the toast and sends nothing.
                int sure = TimeUtil.compare_date(historyEnd.getText().toString(), historyStart.getText().toString());
                if (sure > 0)
                {
                    // Only button-triggered loads show the loading dialog; refresh and load more
                    // call initInternet directly.
                    showLoadingDialog();
                    initInternet();
                } else
                {
                    ShowToast("请重新选择结束日期");
                }
            }
        });
    }

    private void timeSelecte(final String which)
    {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2)
            {
                // Any tag other than "historyStart" writes the end date.
                if (which.equals("historyStart"))
                {
                    // The picker month i1 is zero-based, so +1 keeps the same year-month-day form
                    // that getDate writes.
                    historyStart.setText(i + "-" + (i1 + 1) + "-" + i2);
                } else
                {
                    historyEnd.setText(i + "-" + (i1 + 1) + "-" + i2);
                }
            }
        };
        // The dialog expects a zero-based month
        DatePickerDialog dateDialog = new DatePickerDialog(mActivity, 0, onDateSetListener, year, month - 1, day);
        dateDialog.show();
    }

    private void initInternet()
    {
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        httpParams.put("id", id);
        // thisPage is read at call time, after the super refresh or load-more call has already
        // run.
        httpParams.put("next", thisPage);
        httpParams.put("check_time", historyStart.getText().toString());
        httpParams.put("end_time", historyEnd.getText().toString());
        postResponse(Constantssss.HISTORYMINGXI, httpParams, 0, false);
    }

    @Override
    protected void getSuccess(int tag, JSONArray jsonArray)
    {
        super.getSuccess(tag, jsonArray);
        judgeStopRefresh(thisPage);
        // With a null array the refresh is still stopped, but the list and adapter keep their
        // previous rows.
        if (jsonArray == null)
        {
            return;
        }
        // judgeClearList runs before the new rows are appended, so anything it removes is replaced
        // by this page's rows.
        judgeClearList(historyBeanList);
        historyBeanList.addAll(JSON.parseArray(jsonArray.toString(), HistoryBean.class));
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_historymingxi;
    }
}
