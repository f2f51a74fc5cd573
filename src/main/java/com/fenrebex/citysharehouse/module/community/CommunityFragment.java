/*
 * Drives a stay-search form by keeping one SearchBean that every picker writes into and then
 * parcelling that bean for a results screen. initData sets both price bounds to "0", fills the two
 * date fields with today and tomorrow, and requests the house types; getSuccess turns the reply
 * into tag labels plus a parallel id list. The city, area, date and price pickers each update the
 * bean and the matching TextView. onClick checks the bean, then opens SearchHousingActivity when
 * no area label is shown, or HotelActivity once an area and both dates are present.
 */
package com.fenrebex.citysharehouse.module.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.city_list_library.activity.CityListActivity;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.TagAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.AreaBean;
import com.fenrebex.citysharehouse.bean.HouseTBean;
import com.fenrebex.citysharehouse.bean.HouseType;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.TimeUtil;
import com.fenrebex.citysharehouse.view.AreaPopupWindow;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.FlowRadioGroup;
import com.fenrebex.citysharehouse.view.FlowTagLayout;
import com.fenrebex.citysharehouse.view.OnTagSelectListener;
import com.fenrebex.citysharehouse.view.PricePop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CommunityFragment extends BaseFragment {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.total_day)
    TextView tvTotalDay;
    @BindView(R.id.house_type)
    FlowRadioGroup rbgHouse;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout mSizeFlowTagLayout;
    private TagAdapter<String> mSizeTagAdapter;
    /**
     * Every picker callback writes into this bean, and the search branches in onClick parcel it
     * into the Intent.
     */
    private SearchBean searchBean = new SearchBean();
    private Activity mActivity;
    private final int type = 2;
    ArrayList<HouseTBean.DataBean> dataBeens = new ArrayList<>();
    /**
     * Parallel lists filled by getSuccess: list holds the labels given to the tag adapter and
     * lists holds the matching ids as text, so one tag index selects both.
     */
    private List<String> list;
    private List<String> lists;

    private String TodayCalendar;
    private String TommoCalendar;
    private String  day1;
    private String  month;
    private String  year;
    private String  day;
    /**
     * Default city and its code; code is passed to AreaPopupWindow and replaced when the city list
     * returns a result.
     */
    String city="成都市";
    String code="510100";

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_reservation;
    }

    @Override
    protected void initData() {
        // Created before getFX runs, because getSuccess clears and refills them.
        list = new ArrayList<>();
        lists = new ArrayList<>();
        mActivity = getActivity();
        // "0" is the value choosePrice treats as no lower bound and as no upper limit.
        searchBean.setMaxPrice("0");
        searchBean.setMinPrice("0");
        // The tag adapter must exist before getSuccess calls onlyAddAll on it.
        setFlowTagLayout();
        chooseHouseType();
        tvCity.setText(city);
        getData();
        getFX();
    }

    public void setFlowTagLayout() {
        mSizeTagAdapter = new TagAdapter<>(getActivity());
        mSizeFlowTagLayout.setTagCheckedMode(1);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);
        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Each selected index is mapped through lists to its id; with several
                    // selections, the last one processed is what stays in the bean.
                    for (int index : selectedList) {
                        searchBean.setHouseType(Integer.valueOf(lists.get(index)));
                    }
                }
            }

        });
    }

    /**
     * Gives the bean dates in yyyy-MM-dd form, so a search can run without opening the date
     * picker.
     */
    public void getData() {
        final Date date = new Date();
        Calendar cd = new GregorianCalendar();
        cd.setTime(date);
        Date time = cd.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        TodayCalendar = df.format(time);
        // Calendar.add rolls the month and year over, so the last day of a month yields the first
        // day of the next.
        cd.add(Calendar.DATE, 1);
        Date backDate = cd.getTime();
        TommoCalendar = df.format(backDate);
        searchBean.setCheck_time(TodayCalendar);
        searchBean.setEnd_time(TommoCalendar);
        tvCome.setText(TodayCalendar+" 入住");
        tvLeave.setText(TommoCalendar+" 离店");

    }

    /**
     * Routes the six bound clicks; the two search branches open a screen only after validation
     * passes.
     */
    @OnClick({R.id.layout_city, R.id.layout_area, R.id.layout_time, R.id.layout_serach, R.id.layout_price, R.id.tv_up})
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.layout_city:
                intent = new Intent(mActivity, CityListActivity.class);
                intent.putExtra("LOCATION_CITY", App.CITY);
                // The returned city and code are read in onActivityResult under this request code.
                startActivityForResult(intent,10);
                break;
            case R.id.layout_area:
                popupAreaWindow();
                break;
            case R.id.layout_time:
                chooseDate();
                break;
            case R.id.layout_serach:
                // checkTime also sets the bean's type to 2 before the bean is parcelled.
                if (checkTime()) {
                    intent = new Intent(mActivity, SearchHousingActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("SEARCH_BEAN", searchBean);
                    intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                    jumpToActivity(intent);
                }
                break;
            case R.id.layout_price:
                choosePrice();
                break;
            case R.id.tv_up:
                // An empty area label means no area was picked, so this falls back to the plain
                // housing search; otherwise checkData requires a community and both dates before
                // HotelActivity opens.
                if (tvArea.getText().toString().trim().equals("")) {
                    if (checkTime()) {
                        intent = new Intent(getActivity(), SearchHousingActivity.class);
                        bundle = new Bundle();
                        bundle.putParcelable("SEARCH_BEAN", searchBean);
                        intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                        jumpToActivity(intent);
                    }
                } else {
                    if (checkData()) {
                        searchBean.setBr("2");
                        intent = new Intent(mActivity, HotelActivity.class);
                        bundle = new Bundle();
                        bundle.putParcelable("SEARCH_BEAN", searchBean);
                        App.TYPE = "2";
                        intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                        jumpToActivity(intent);
                    }
                }
                break;

        }
    }



    /**
     * Posts for the list of house types under request code 10; the reply arrives in getSuccess,
     * which does not check the code.
     */
    public void getFX() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 2);
        httpParams.put("member_id", App.UID);
        httpParams.put("single", "");
        postResponse(Constantssss.GET_HOUSE_TYPE, httpParams, 10, false);
    }

    @Override
    protected void getSuccess(String json, int requestCode) {
        super.getSuccess(json, requestCode);
        try {
            // If parsing throws, nothing has changed yet; if the data list is null, the three
            // lists are already cleared but the adapter is not updated.
            HouseTBean model = JSON.parseObject(json, HouseTBean.class);
            list.clear();
            lists.clear();
            dataBeens.clear();
            dataBeens.addAll(model.getData());

            for (int i = 0; i < dataBeens.size(); i++) {
                list.add(dataBeens.get(i).getHouse_type());
                // The id is stored as text at the same index as its label, and the tag listener
                // turns it back into an Integer.
                lists.add(dataBeens.get(i).getId() + "");
            }
            // The tag layout is shown only when at least one type arrived; nothing here hides it
            // again.
            if (!list.isEmpty()) {
                mSizeFlowTagLayout.setVisibility(View.VISIBLE);
            }
            mSizeTagAdapter.onlyAddAll(list);
        } catch (Exception e) {
        }
    }

    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(mActivity);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String date, String show) {
                searchBean.setCheck_time(date);
                tvCome.setText(show);
            }

            @Override
            public void endDate(String date, String show) {
                searchBean.setEnd_time(date);
                tvLeave.setText(show);
            }

            @Override
            public void finished(String date) {
                // Only a start date may have been picked so far; otherwise the day count comes
                // from TimeUtil using the two dates in the bean.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    ShowToast("请选择结束日期");
                } else {
                    tvTotalDay.setText("    共" + TimeUtil.getTimeDifference(searchBean.getCheck_time(), searchBean.getEnd_time()));
                }
            }
        });
        builder.setHeight(0.7f, 1);
        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The price pop reports slider positions, not amounts, and each position is stored as text and
     * shown with "00" appended. For example, min 2 and max 5 are shown as "200—500".
     */
    private void choosePrice() {
        PricePop.Builder builder = new PricePop.Builder(getActivity());
        builder.setOnPriceChangeListener(new PricePop.Builder.OnPriceChangeListener() {
            @Override
            public void maxChange(int position, String value) {
                searchBean.setMaxPrice(position + "");
            }

            @Override
            public void minChange(int position, String value) {
                searchBean.setMinPrice(position + "");
            }

            @Override
            public void finishedChange() {
                // A minimum at position 0 is shown as "0" rather than "000".
                if (searchBean.getMinPrice().equals("0")) {
                    tvPrice.setText("0—" + searchBean.getMaxPrice() + "00");
                } else {
                    tvPrice.setText(searchBean.getMinPrice() + "00—" + searchBean.getMaxPrice() + "00");
                }
                // Positions 0 and 6 both mean no upper limit, and the bean stores "0" for either.
                // For example, min 0 and max 6 show "0" followed by the open-ended label, with max
                // reset to "0".
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    tvPrice.setText((searchBean.getMinPrice().equals("0") ? "0" : searchBean.getMinPrice() + "00") + "—不限");
                    searchBean.setMaxPrice("0");
                }
            }
        });
        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens the area picker for the current city code and anchors it at the bottom of pop_content;
     * the listener is attached after the window is shown.
     */
    private void popupAreaWindow() {
        AreaPopupWindow areaPopupWindow = new AreaPopupWindow(mActivity,code,"BIG");
        areaPopupWindow.setHeight(0.5f, 1);
        areaPopupWindow.hideNeighborhood(1);
        areaPopupWindow.showAtLocation(rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0, searchBean.getCity(), 1);
        areaPopupWindow.setOnChooseItemlistener(new AreaPopupWindow.OnChooseItemListener() {
            @Override
            public void chooseItem(AreaBean areaBeanBig, AreaBean areaBeanSmall) {
                // Only the big area goes into the bean; the small area's title appears only in the
                // label.
                searchBean.setCommunitycode(areaBeanBig.getId());
                searchBean.setCommunity(areaBeanBig.getTitie());
                tvArea.setText(areaBeanBig.getTitie() + areaBeanSmall.getTitie());
            }
        });
    }

    /**
     * The radio group writes the same houseType field as the tag layout, so whichever was picked
     * last is sent.
     */
    private void chooseHouseType() {
        rbgHouse.initData(2);
        rbgHouse.setOnHouseTypeItemListener(new FlowRadioGroup.OnClickHouseTypeItemListener() {
            @Override
            public void onItem(HouseType houseType) {
                searchBean.setHouseType(houseType.getId());
            }
        });
    }

    /**
     * Sets the bean's type to 2 as a side effect, then rejects a null or empty check-in date, then
     * a check-out date, each with its own toast.
     */
    private boolean checkTime() {
        searchBean.setType(2);
        searchBean.setCheck_time(searchBean.getCheck_time());
        searchBean.setEnd_time(searchBean.getEnd_time());
        if (searchBean.getCheck_time() == null || searchBean.getCheck_time().isEmpty()) {
            ShowToast(getString(R.string.please_choose_check_in_time));
            return false;
        }
        if (searchBean.getEnd_time() == null || searchBean.getEnd_time().isEmpty()) {
            ShowToast(getString(R.string.please_choose_leave_time));
            return false;
        }
        return true;

    }

    /**
     * Resets next to 0 and requires a community from the area popup before applying checkTime, so
     * a missing area is reported ahead of a missing date.
     */
    public boolean checkData() {
        searchBean.setNext(0);
        if (searchBean.getCommunity() == null || searchBean.getCommunity().isEmpty()) {
            ShowToast(getString(R.string.please_choose_area));
            return false;
        }
        if (!checkTime()) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // city list returns result code 11 for request 10
        if (requestCode == 10) {
            if (resultCode == 11) {
                // Replaces the code used by the next area popup. Another city drops the area
                // chosen in the last one.
                city=data.getStringExtra("CITY");
                // TextUtils.equals treats two nulls as equal, so a missing code on both sides
                // keeps the area.
                if (!TextUtils.equals(code, data.getStringExtra("code"))) {
                    tvArea.setText("");
                    searchBean.setCommunity(null);
                    searchBean.setCommunitycode(null);
                }
                code=data.getStringExtra("code");
                tvCity.setText(city);
                // The bean's city and code are set only here; initData shows the default city but
                // does not put it into the bean.
                searchBean.setCity(city);
                searchBean.setCode(code);
            }
        }
    }
}
