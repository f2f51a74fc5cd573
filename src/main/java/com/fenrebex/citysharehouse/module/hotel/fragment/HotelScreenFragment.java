/*
 * Builds a hotel search form covering city, area, price range, hotel type and check-in and
 * check-out dates, all gathered into one SearchBean. initData seeds the defaults (city code, zero
 * prices, today and tomorrow) and starts the house-type request, whose reply arrives in getSuccess
 * and fills the tag layout. Each picker (city activity, area popup, price popup, date popup, type
 * group, tag layout) writes its choice straight into searchBean and mirrors it in a TextView.
 * onClick validates the bean, then starts either the search-results screen or the hotel screen
 * with the bean wrapped in a Bundle.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.fenrebex.citysharehouse.bean.FangxBean;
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

public class HotelScreenFragment extends BaseFragment {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.hotel_type)
    FlowRadioGroup rbgHotel;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.total_day)
    TextView tvTotalDay;
    /**
     * One bean is shared by every picker, and whatever each listener last wrote is what onClick
     * sends on, so choices persist across repeated searches.
     */
    private SearchBean searchBean = new SearchBean();
    @BindView(R.id.size_flow_layout)
    FlowTagLayout mSizeFlowTagLayout;
    private TagAdapter<String> mSizeTagAdapter;
    private final int type = 1;
    /**
     * list holds the house-type names and lists holds the matching ids as strings, index for
     * index; the tag listener turns a selected position into the id at the same position in lists.
     */
    private List<String> list, lists;
    private List<HouseType> houseTypeList;
    ArrayList<FangxBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * Default city name and code pair, used until the city screen returns another; code also keys
     * the area popup.
     */
    String city = "成都市", code = "510100";
    private String day, day1, month, year;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_hotel_screen;
    }

    @Override
    protected void initData() {
        chooseHotelType();
        tvCity.setText(city);
        searchBean.setCode(code);
        // Both prices start as "0" because choosePrice's finish handler calls equals on them, and
        // they would be null if the user moved only one bound.
        searchBean.setMaxPrice("0");
        searchBean.setMinPrice("0");
        // The tag adapter is created here, before getdatas asks for house types, because
        // getSuccess writes the reply into that adapter.
        setFlowTagLayout();
        getdatas();
        getData();

    }

    /**
     * 获取当前时间，和第二天时间
     */
    public void getData() {
        // Today and the day after are both formatted as yyyy-MM-dd, stored as the default stay and
        // shown in the two date labels, so a search passes checkTime before the date popup is ever
        // opened.
        Date date = new Date();
        //取时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        Date date1 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TodayCalendar = sdf.format(date1);
        System.out.println(sdf.format(date1));
        //把日期往后增加一天,整数  往后推,负数往前移动
        calendar.add(calendar.DATE, 1);
        date1 = calendar.getTime();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        TommoCalendar = sdf.format(date1);
        searchBean.setCheck_time(TodayCalendar);
        searchBean.setEnd_time(TommoCalendar);
        tvCome.setText(TodayCalendar + " 入住");
        tvLeave.setText(TommoCalendar + " 离店");
    }

    private String TodayCalendar, TommoCalendar;

    @OnClick({R.id.layout_city, R.id.layout_area, R.id.layout_time, R.id.layout_serach, R.id.layout_price, R.id.tv_up})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 10 is what onActivityResult checks before it accepts the chosen city.
            case R.id.layout_city:
                Log.e("==", "test2");
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                intent.putExtra("LOCATION_CITY", App.CITY);
                startActivityForResult(intent, 10);
                break;
            case R.id.layout_area:
                popupAreaWindow();
                break;
            case R.id.layout_time:
                chooseDate();
                break;
            // Plain search validates only the dates, then hands the whole bean to
            // SearchHousingActivity under the same two keys the tv_up path uses.
            case R.id.layout_serach:
                if (checkTime()) {
                    intent = new Intent(getActivity(), SearchHousingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("SEARCH_BEAN", searchBean);
                    intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                    jumpToActivity(intent);
                }
                break;
            case R.id.layout_price:
                choosePrice();
                break;
            case R.id.tv_up:
                // With no area chosen, tv_up behaves exactly like the plain search; with an area,
                // it validates both area and dates and opens HotelActivity instead.
                if (tvArea.getText().toString().trim().equals("")) {
                    if (checkTime()) {
                        intent = new Intent(getActivity(), SearchHousingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("SEARCH_BEAN", searchBean);
                        intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                        jumpToActivity(intent);
                    }
                } else {
                    if (checkCityArea()) {
                        intent = new Intent(getActivity(), HotelActivity.class);
                        Bundle bundle = new Bundle();

                        App.TYPE = "1";
                        // br is "2" by default and becomes "1" only when App.RRSERVATION equals 1;
                        // App.TYPE is also set globally before the jump.
                        searchBean.setBr("2");
                        if (App.RRSERVATION == 1) {
                            searchBean.setBr("1");
                        }
                        bundle.putParcelable("SEARCH_BEAN", searchBean);
                        intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);

                        jumpToActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验入住、离店时间
     */
    private boolean checkTime() {
        // Besides checking, this stamps type 1 onto the bean, even when validation then fails, so
        // every search that passes through here carries type 1.
        searchBean.setType(1);
        searchBean.setCheck_time(searchBean.getCheck_time());
        searchBean.setEnd_time(searchBean.getEnd_time());
        if (searchBean.getCheck_time() == null || searchBean.getCheck_time().isEmpty()) {
            ShowToast(getString(R.string.please_choose_check_in_time));
            return false;
        } else if (searchBean.getEnd_time() == null || searchBean.getEnd_time().isEmpty()) {
            ShowToast(getString(R.string.please_choose_leave_time));
            return false;
        }
        return true;
    }

    /**
     * 校验区域和时间
     */
    public boolean checkCityArea() {
        // next is reset to 0 before validating; the area test reads the label text, which
        // chooseItem fills and a city change blanks.
        searchBean.setNext(0);
        if (tvArea.getText() == null || tvArea.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_choose_area));
            return false;
        } else if (!checkTime()) {
            return false;
        }
        return true;
    }


    /**
     * 获取房型信息
     */
    public void getdatas() {
        list = new ArrayList<String>();
        lists = new ArrayList<String>();
        houseTypeList = new ArrayList<>();
        HttpParams params = new HttpParams();
        params.put("type", 1);
        params.put("member_id", App.UID);
        params.put("single", "");
        // The reply is routed to getSuccess with type 12, which is the value checked there.
        postResponse(Constantssss.GET_HOUSE_TYPE, params, 12, false);
    }

    public void setFlowTagLayout() {
        mSizeTagAdapter = new TagAdapter<>(getActivity());
        // 单选模式
        mSizeFlowTagLayout.setTagCheckedMode(1);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);
        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty or null selection leaves the previous house type in place.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Each selected index overwrites houseType, so with several indices the last
                    // one wins; the index maps through lists to an id string that is parsed with
                    // Integer.valueOf.
                    for (int index : selectedList) {
                        searchBean.setHouseType(Integer.valueOf(lists.get(index)));

                    }
                }
            }
        });
    }

    @Override
    protected void getSuccess(String result, int type) {
        super.getSuccess(result, type);
        // Only the house-type reply (type 12) is handled here; every other type goes only to the
        // base class.
        if (type == 12) {
            try {
                list.clear();
                lists.clear();
                dataBeen.clear();
                FangxBean mRentfangBean = JSON.parseObject(result, FangxBean.class);
                // Parsing fills dataBeen, then each entry adds its name to list and its id to
                // lists at the same index; an exception, such as unparsable JSON, is printed and
                // the adapter is not refilled.
                dataBeen.addAll(mRentfangBean.getData());
                for (int i = 0; i < dataBeen.size(); i++) {
                    list.add(dataBeen.get(i).getHouse_type());
                    lists.add(dataBeen.get(i).getId() + "");
                }
                // The tag layout is made visible only here, once at least one house type has
                // arrived; an empty reply leaves its visibility as it was.
                if (!list.isEmpty()) {
                    mSizeFlowTagLayout.setVisibility(View.VISIBLE);
                }
                mSizeTagAdapter.onlyAddAll(list);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String dateToStr(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 选择入住、离店时间
     */
    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(getActivity());
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String start, String startDate) {
                // The first argument is stored in the bean, and the second is only displayed.
                searchBean.setCheck_time(start);
                tvCome.setText(startDate);
            }

            @Override
            public void endDate(String end, String endDate) {
                searchBean.setEnd_time(end);
                tvLeave.setText(endDate);
            }

            @Override
            public void finished(String days) {
                // Without an end date the total is not recomputed; otherwise TimeUtil's difference
                // between the two stored times is shown after a fixed prefix.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    ShowToast("请选择结束日期");
                    return;
                }
                tvTotalDay.setText("    共" + TimeUtil.getTimeDifference(searchBean.getCheck_time(), searchBean.getEnd_time()));
            }
        });
        builder.setHeight(0.7f, 1f);

        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0);
    }

    private void choosePrice() {
        PricePop.Builder builder = new PricePop.Builder(getActivity());
        builder.setOnPriceChangeListener(new PricePop.Builder.OnPriceChangeListener() {
            @Override
            public void maxChange(int index, String notify) {
                // Each bound is stored as the picker index in string form and the label appends
                // "00", so min 2 and max 4 show as 200—400.
                searchBean.setMaxPrice(index + "");

            }

            @Override
            public void minChange(int index, String notify) {
                searchBean.setMinPrice(index + "");
            }

            @Override
            public void finishedChange() {
                if (searchBean.getMinPrice().equals("0")) {
                    tvPrice.setText("0" + "—" + searchBean.getMaxPrice() + "00");
                } else {
                    tvPrice.setText(searchBean.getMinPrice() + "00" + "—" + searchBean.getMaxPrice() + "00");
                }
                // A max index of 0 or 6 replaces the label's upper bound with 不限 and stores max as
                // "0", so min 1 with max 6 shows 100—不限 and the bean keeps max "0".
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    tvPrice.setText((searchBean.getMinPrice().equals("0") ? "0" : searchBean.getMinPrice() + "00") + "—" + "不限");
                    searchBean.setMaxPrice("0");
                }
            }
        });

        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 选择区域地址
     */
    private void popupAreaWindow() {
        // The popup is built for the current city code, so a city change from onActivityResult
        // takes effect the next time it opens.
        AreaPopupWindow window = new AreaPopupWindow(getActivity(), code, "BIG");
        window.setHeight(0.5f, 1f);
        window.showAtLocation(rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0, searchBean.getCity(), 1);
        window.setOnChooseItemlistener(new AreaPopupWindow.OnChooseItemListener() {
            @Override
            public void chooseItem(AreaBean community, AreaBean circle) {
                // The circle's id goes to km, the community's title and id go to the community
                // fields, and the label joins both titles with no separator.
                searchBean.setKm(circle.getId());
                searchBean.setCommunity(community.getTitie());
                searchBean.setCommunitycode(community.getId());
                tvArea.setText(community.getTitie() + circle.getTitie());
            }
        });
    }

    /**
     * 选择酒店类型
     */
    private void chooseHotelType() {
        // This group is a second source of houseType beside the tag layout, and whichever listener
        // fires last decides the value sent.
        rbgHotel.initData(1);
        rbgHotel.setOnHouseTypeItemListener(new FlowRadioGroup.OnClickHouseTypeItemListener() {
            @Override
            public void onItem(HouseType houseType) {
                searchBean.setHouseType(houseType.getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 11 from the request started with code 10 is taken; any other result
        // leaves city and area untouched.
        if (requestCode == 10 && resultCode == 11) {
            city = data.getStringExtra("CITY");
            // Another city drops the area chosen in the last one.
            if (!TextUtils.equals(code, data.getStringExtra("code"))) {
                tvArea.setText("");
                searchBean.setKm(null);
                searchBean.setCommunity(null);
                searchBean.setCommunitycode(null);
            }
            // code is overwritten only after the comparison above, since that check needs the
            // previous value.
            code = data.getStringExtra("code");
            tvCity.setText(city);
            searchBean.setCity(city);
            searchBean.setCode(code);
        }
    }
}
