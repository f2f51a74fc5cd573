/*
 * Runs a paged, filterable list of either hotels or community houses, picked by the search type in
 * the fragment arguments. All filter values, the page number and the mode live in one shared
 * search object. Each pop-up on the four-slot filter bar writes into that object, resets the page
 * to 1, empties the active list and calls internet(), which posts the query with tag 0. Replies
 * reach getSuccess(int, JSONArray) and are appended, so load-more only raises the page. A separate
 * house-type request with tag 12 fills a tag grid that showDialog shows in a dimming pop-up.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelAdapter;
import com.fenrebex.citysharehouse.adapter.HouseAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AreaBean;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.FangxBean;
import com.fenrebex.citysharehouse.bean.HouseType;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.AreaPopupWindow;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.HouseSortPop;
import com.fenrebex.citysharehouse.view.HouseTypePop;
import com.fenrebex.citysharehouse.view.PricePop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotelListFragment extends BaseFragment {
    @BindView(R.id.layout_table)
    LinearLayout mainTable;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    /**
     * Holds every filter, the page in next and the mode in type; initData replaces this default
     * with the bean passed in the arguments.
     */
    private SearchBean searchBean = new SearchBean();
    /**
     * Hotel results for mode 1; the other list below serves every other mode. Both are cleared and
     * refilled in place, then the adapter is told through notifyDataSetChanged.
     */
    private List<AvailabilityBean> availabilityBeanList = new ArrayList<>();
    private List<PinzhixiaoquBean> pinzhixiaoquBeanList = new ArrayList<>();
    private MBaseAdapter adapter;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    public String isRefresh = "onRefresh";
    /**
     * Dates from the last date pop, kept across pops; both stay empty until picked, and finished()
     * refuses to apply a filter while either is empty.
     */
    public String startDates = "";
    public String endDates = "";

    /**
     * Copy of the search type taken once in initData; it picks the adapter, the filter-bar
     * behaviour and the type sent by the house-type request.
     */
    private int houseType;
    /**
     * Rebuilt on every showDialog call; the tag click handler dismisses it, which works because
     * tags are only reachable inside this pop-up.
     */
    private PopupWindow mPopWindow;
    /**
     * Inflated once in getdata and reused by every showDialog call, so showDialog needs getdata to
     * have run first.
     */
    View contentView;
    int mWidthPixels;
    int mHeightPixels;

    TagFlowLayout layoutTag;
    /**
     * House-type names, index-aligned with dataBeen and with the id strings in lists.
     */
    private List<String> list;
    private List<String> lists;

    private List<HouseType> houseTypeList;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        searchBean = bundle.getParcelable("SEARCH_BEAN");
        houseType = searchBean.getType();
        // Each bar child gets its own index; TabHostClickListener always touches children 0 to 3,
        // so the bar must hold at least four children.
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // Only type 1 gives the hotel adapter and labels; any other value, including 2, falls
        // through to the house adapter and list.
        if (houseType == 1) {
            tvHouseType.setText("房型");
            tvSort.setText("排序");
            adapter = new HotelAdapter(availabilityBeanList, getActivity());
        } else {
            tvHouseType.setText("价格");
            tvSort.setText("厅室");
            adapter = new HouseAdapter(pinzhixiaoquBeanList, getActivity());
        }

        lvView.setAdapter(adapter);
        // Defaults for the first query: page 1, types "3" so the hotel query sends neither km nor
        // landmark, and sorting "0" so no sort parameter is sent.
        searchBean.setNext(1);
        searchBean.setTypes("3");
        searchBean.setSorting("0");
        // The first query is posted before the refresh layout is configured; its reply still calls
        // finishRefreshing and finishLoadmore on that layout.
        internet();

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView footerView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(footerView);
        layoutRefreshLayout.setEnableLoadmore(true);
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and empties the active list, so the reply replaces
                // the old rows rather than adding to them.
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more moves to the next page without clearing, so the reply is appended
                // below the rows already shown.
                searchBean.setNext(searchBean.getNext() + 1);
                internet();
            }
        });
        // Must run here: it inflates contentView and layoutTag, which showDialog and setData need.
        getdata();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The flicker lookup always reads the hotel list; when that list has no row at
                // this position, the exception is swallowed and the keys already put stay in the
                // bundle.
                try {
                    bundle.putString("detail", "detail");
                    bundle.putParcelable("searchBean", searchBean);
                    bundle.putString("flicker", availabilityBeanList.get(position).getFlicker());
                } catch (Exception e) {
                }
                // Type 1 opens hotel details and type 2 opens house details, each with the id from
                // its own list; any other type opens nothing.
                if (searchBean.getType() == 1) {
                    bundle.putString("HOUSE_ID", availabilityBeanList.get(position).getId());
                    jumpToActivity(HotelDetailsActivity.class, bundle);
                } else if (searchBean.getType() == 2) {
                    bundle.putString("HOUSE_ID", pinzhixiaoquBeanList.get(position).getId());
                    jumpToActivity(CheckDetailsActivity.class, bundle);
                }

            }
        });

    }

    /**
     * Wraps the shared contentView in a new focusable, full-width pop-up under the filter bar,
     * dims the window to half, and restores it through the dismiss listener.
     */
    public void showDialog() {
        // 初始化参数
        mPopWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // 在筛选栏下方显示
        mPopWindow.showAsDropDown(mainTable);
        backgroundAlpha(0.5f);
        mPopWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Changes the alpha of the whole activity window; the attributes must be written back with
     * setAttributes for the change to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_house_list;
    }

    /**
     * Pairs with showDialog: brings the window back to full opacity whenever the house-type pop-up
     * closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // 更改透明度
            backgroundAlpha(1f);
        }

    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Marks only the tapped slot as selected and clears the other three.
            mainTable.getChildAt(0).setSelected(index == 0 ? true : false);
            mainTable.getChildAt(1).setSelected(index == 1 ? true : false);
            mainTable.getChildAt(2).setSelected(index == 2 ? true : false);
            mainTable.getChildAt(3).setSelected(index == 3 ? true : false);
            switch (index) {
                case 0: {
                    //时间
                    chooseDate();
                    break;
                }
                case 1: {
                    //城区
                    popupAreaWindow();
                    break;
                }
                // Slot 2 shows the house-type grid for hotels and the price pop for every other
                // mode.
                case 2: {
                    //类型
                    if (houseType == 1) {
                        showDialog();
                    } else
                        choosePrice();
                    break;
                }
                // Slot 3 is mirrored: the sort pop for hotels, the house-type grid otherwise.
                case 3: {
                    //排序
                    if (houseType == 1) {
                        chooseHouseSort();
                    } else {
                        showDialog();
                        break;
                    }

                    break;
                }
            }
        }
    }

    /**
     * 筛选时间
     */
    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(mContext);
        builder.setHeight(0.7f, 1);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String start_date, String end_dates) {
                startDates = start_date;
            }

            @Override
            public void endDate(String end_date, String pop_date) {
                endDates = end_date;
            }

            @Override
            public void finished(String pop_date) {
                // Both fields keep their values from earlier pops, so a later pop that only picks
                // one date still passes this check.
                if (endDates.equals("") || startDates.equals("")) {
                    ShowToast("你未选择时间");
                    return;
                }
                searchBean.setCheck_time(startDates);
                searchBean.setEnd_time(endDates);
                TextView textView = mainTable.getChildAt(0).findViewById(R.id.time);
                textView.setTextSize(12);
                String startTime = searchBean.getCheck_time();
                int endTime = startTime.length();
                // Both times drop their first five characters; a stored time shorter than five
                // characters would throw here and the filter would not be applied.
                String stime = startTime.substring(5, endTime);
                String endTimes = searchBean.getEnd_time();
                int end = endTimes.length();
                String ends = endTimes.substring(5, end);
                String s = "住" + stime + "\n" + "离" + ends;
                textView.setText(s);
                // The new dates take effect from page 1 on an empty list.
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();

            }
        });
        DatePop popp = builder.create();
        popp.showAsDropDown(mainTable);

    }

    //    筛选酒店排序
    private void chooseHouseSort() {
        final HouseSortPop houseSortPop = new HouseSortPop(mContext);//构造一个pop
        houseSortPop.setOnchooseListener2(new HouseSortPop.OnChooseItemListener2() {//给他设置一个item的点击监听
            @Override
            public void item(int index, String msg) {
                // The pick's index becomes the sort code; index 0 equals the default "0", for
                // which internet() sends no sort parameter.
                searchBean.setSorting(index + "");
                tvSort.setText(msg);
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
                // The pop-up is closed only after the new query has been posted.
                houseSortPop.dismiss();
            }
        });
        houseSortPop.showAsDropDown(mainTable);//弹出pop
    }

    public void getdata() {
        // Inflated without a parent, so the layout params come from the PopupWindow built in
        // showDialog.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fangx_layout, null);
        layoutTag = contentView.findViewById(R.id.layout_fl);
        list = new ArrayList<>();
        lists = new ArrayList<>();
        houseTypeList = new ArrayList<>();
        HttpParams parameter = new HttpParams();
        parameter.put("type", houseType);
        parameter.put("member_id", App.UID);
        parameter.put("single", "");
        // Tag 12 sends this reply to getSuccess(String, int), while getSuccess(int, JSONArray)
        // skips it.
        postResponse(Constantssss.GET_HOUSE_TYPE, parameter, 12, false);
    }

    ArrayList<FangxBean.DataBean> dataBeen = new ArrayList<>();

    @Override
    protected void getSuccess(String response, int tag) {
        super.getSuccess(response, tag);
        // Tag 0 is the list query, which the JSONArray overload handles.
        if (tag == 0) {
            return;
        }
        Log.v("this", response);
        try {
            // All three lists are emptied first, so a repeated reply replaces the entries rather
            // than adding to them.
            list.clear();
            lists.clear();
            dataBeen.clear();
            FangxBean houseTypeListBean = JSON.parseObject(response, FangxBean.class);
            dataBeen.addAll(houseTypeListBean.getData());
            // One pass keeps names and ids at the same index as the beans they come from.
            for (int i = 0; i < dataBeen.size(); i++) {
                list.add(dataBeen.get(i).getHouse_type());
                lists.add(dataBeen.get(i).getId() + "");
            }
            // A correctly sized array is passed, so toArray fills it rather than allocating a new
            // one.
            String[] tv = new String[list.size()];
            setData(list.toArray(tv));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(String[] na) {
        //设置点击事件

        layoutTag.setAdapter(new TagAdapter<String>(na) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = new TextView(getActivity());
                tv.setTextSize(13);
                tv.setText(na[position]);
                tv.setTextColor(getActivity().getResources().getColor(R.color.editcolor));
                tv.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.fangx));
                return tv;
            }
        });
        layoutTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mPopWindow.dismiss();
                // The label to update is chosen by App.TYPE, not by houseType; "1" writes the
                // first filter label, any other value writes the sort label.
                if (App.TYPE.equals("1")) {
                    tvHouseType.setText(dataBeen.get(position).getHouse_type());
                } else {
                    tvSort.setText(dataBeen.get(position).getHouse_type());
                }
                // The tag position is also an index into dataBeen, because setData received the
                // names built in that same order.
                searchBean.setHouseType(Integer.valueOf(dataBeen.get(position).getId()));
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
                return false;
            }
        });

    }

    //    筛选房型的pop
    private void chooseHouseType() {
        // Builds the house-type pop for the current mode; a pick sets the sort label and the house
        // type, then reruns the query from page 1.
        final HouseTypePop.Builder builder = new HouseTypePop.Builder(getActivity());
        builder.setType(houseType);
        builder.setOnHouseTypeItemListener(new HouseTypePop.OnClickHouseTypeItemListener() {
            @Override
            public void onItem(HouseType houseType) {
                tvSort.setText(houseType.getHouse_type());
                searchBean.setHouseType(houseType.getId());
                builder.create().dismiss();
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
            }
        });
        builder.create().showAsDropDown(mainTable);
    }

    private void popupAreaWindow() {
        // The pop-up opens at the current community code and city; the listener is attached right
        // after showing, before any item can be chosen.
        AreaPopupWindow areaWindow = new AreaPopupWindow(mContext, searchBean.getCommunitycode(), "SMALL");
        areaWindow.setHeight(0.5f, 1);
        areaWindow.showAsDropDown(mainTable, searchBean.getCity(), 0);
        areaWindow.setOnChooseItemlistener(new AreaPopupWindow.OnChooseItemListener() {
            @Override
            public void chooseItem(AreaBean areaBean, AreaBean areaBeanPart2) {
                Log.v("this", "chooseItem" + areaBeanPart2.getId() + "-" + areaBean.getId());
                TextView textView = mainTable.getChildAt(1).findViewById(R.id.tv_area);
                // The label joins both titles with no separator.
                textView.setText(areaBean.getTitie() + areaBeanPart2.getTitie());
                // When the first area's type is "1", the id of the second bean becomes km; for any
                // other type, the first bean's own id is used.
                searchBean.setKm("1".equals(areaBean.getType()) ? areaBeanPart2.getId() : areaBean.getId());
                searchBean.setCommunity(areaBean.getTitie());
                // The area's type tells which bean carries the pick, and whether its id is later
                // sent as km (a distance pick) or as landmark.
                searchBean.setTypes(areaBean.getType());
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
            }
        });
    }

    //    筛选价格排序
    private void choosePrice() {
        final PricePop.Builder builder = new PricePop.Builder(getActivity());
        builder.setOnPriceChangeListener(new PricePop.Builder.OnPriceChangeListener() {
            @Override
            public void maxChange(int progress, String str1) {
                // Slider progress is stored as a bare string in hundreds; for example, progress 3
                // is later sent as "300".
                searchBean.setMaxPrice(progress + "");
            }

            @Override
            public void minChange(int progress, String str1) {
                searchBean.setMinPrice(progress + "");
            }

            @Override
            public void finishedChange() {
                tvHouseType.setTextSize(13);
                // Labels: min 0 with max 6 shows the no-limit text; min 0 with max 3 gives
                // "0-300"; min 2 with max 4 gives "200-400".
                if (searchBean.getMinPrice().equals("0") && searchBean.getMaxPrice().equals("6")) {
                    tvHouseType.setText("不限");
                } else if (searchBean.getMinPrice().equals("0")) {
                    tvHouseType.setText(searchBean.getMinPrice() + "-" + searchBean.getMaxPrice() + "00");
                } else {
                    tvHouseType.setText(searchBean.getMinPrice() + "00-" + searchBean.getMaxPrice() + "00");
                }

                // A max of 6 or 0 always overrides the label with the no-limit text, even when a
                // min is set.
                if (searchBean.getMaxPrice().equals("6") || searchBean.getMaxPrice().equals("0")) {
                    tvHouseType.setText("不限");
                }
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();

            }
        });
        builder.create().showAsDropDown(mainTable);
    }

    private void internet() {
        // Any exception while building the parameters drops the request silently, before the
        // loading dialog is shown.
        try {
            Log.v("this", searchBean.getMaxPrice() + "--" + searchBean.getMinPrice());
            HttpParams parameter = new HttpParams();
            // member_id is sent only when a user id is present.
            if (!App.UID.isEmpty()) {
                parameter.put("member_id", App.UID);
            }
            if (searchBean.getType() == 1) {
                // Types "1" sends the area id as km and "2" sends it as landmark; the default "3"
                // sends neither.
                if (searchBean.getTypes().equals("1")) {
                    parameter.put("km", searchBean.getKm());
                }
                if (searchBean.getTypes().equals("2")) {
                    parameter.put("landmark", searchBean.getKm());
                }
                if (!searchBean.getSorting().equals("0")) {
                    parameter.put("sort", searchBean.getSorting());
                }
                // Price cases: max 3 and min 0 sends 300 and 0; min 2 and max 4 sends 200 and 400;
                // min 2 and max 6 first sends 600, then the block below replaces it with 0 and
                // keeps 200.
                if (!searchBean.getMaxPrice().equals("0") && searchBean.getMinPrice().equals("0")) {
                    parameter.put("max_price", searchBean.getMaxPrice() + "00");
                    parameter.put("min_price", searchBean.getMinPrice());
                }
                if (!searchBean.getMinPrice().equals("0") && !searchBean.getMaxPrice().equals("0")) {
                    parameter.put("max_price", searchBean.getMaxPrice() + "00");
                    parameter.put("min_price", searchBean.getMinPrice() + "00");
                }
                // A max of 0 or 6 always goes out as 0, which overrides whatever the two blocks
                // above put.
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    parameter.put("max_price", "0");
                    if (searchBean.getMinPrice().equals("0")) {
                        parameter.put("min_price", searchBean.getMinPrice());
                    } else {
                        parameter.put("min_price", searchBean.getMinPrice() + "00");
                    }
                }
                parameter.put("city", searchBean.getCode());
                parameter.put("community", searchBean.getCommunitycode());
                parameter.put("check_time", searchBean.getCheck_time());
                parameter.put("end_time", searchBean.getEnd_time());
                parameter.put("next", searchBean.getNext());
                parameter.put("lat", App.LAT);
                parameter.put("lng", App.LNG);
                // The page number and the mode are sent on every request, so load-more is simply
                // the same filters with a higher page.
                parameter.put("type", searchBean.getType());
                parameter.put("house_type", searchBean.getHouseType());

                showLoadingDialog();
                postResponse(Constantssss.CONDITION_QUERY, parameter, 0, false);
            } else {
                // House mode uses the same price rules, but it always sends the area id as
                // landmark and never sends km or sort.
                if (!searchBean.getMaxPrice().equals("0") && searchBean.getMinPrice().equals("0")) {
                    parameter.put("max_price", searchBean.getMaxPrice() + "00");
                    parameter.put("min_price", searchBean.getMinPrice());
                }
                if (!searchBean.getMinPrice().equals("0") && !searchBean.getMaxPrice().equals("0")) {
                    parameter.put("max_price", searchBean.getMaxPrice() + "00");
                    parameter.put("min_price", searchBean.getMinPrice() + "00");
                }
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    parameter.put("max_price", "0");
                    if (searchBean.getMinPrice().equals("0")) {
                        parameter.put("min_price", searchBean.getMinPrice());
                    } else {
                        parameter.put("min_price", searchBean.getMinPrice() + "00");
                    }
                }
                parameter.put("landmark", searchBean.getKm());
                parameter.put("check_time", searchBean.getCheck_time());
                parameter.put("end_time", searchBean.getEnd_time());
                parameter.put("city", searchBean.getCode());
                parameter.put("community", searchBean.getCommunitycode());
                parameter.put("lat", App.LAT);
                parameter.put("lng", App.LNG);
                parameter.put("next", searchBean.getNext());
                parameter.put("type", searchBean.getType());
                parameter.put("house_type", searchBean.getHouseType());

                showLoadingDialog();
                // Both modes post with tag 0, so their replies share the same success handler.
                postResponse(Constantssss.CONDITION_XIAOQU, parameter, 0, false);
            }

        } catch (Exception e) {
        }

    }

    @Override
    protected void getSuccess(int tag, JSONArray response) {
        super.getSuccess(tag, response);
        // tag 12 is the house type request, handled in getSuccess(String, int)
        if (tag == 12) {
            return;
        }
        // Resets the background on every reply, so a non-empty reply removes the empty-list image
        // left by an earlier one.
        lvView.setBackgroundResource(R.color.bg);
        if (searchBean.getType() == 1) {
            judgeClearList(availabilityBeanList);
            // Parsed rows are appended; refreshes and filter changes have already emptied the
            // list, so only load-more keeps the earlier rows.
            availabilityBeanList.addAll(JSON.parseArray(response.toString(), AvailabilityBean.class));
            if (availabilityBeanList.isEmpty()) {
                // An empty list after appending shows the placeholder image behind the list.
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
        } else {
            judgeClearList(pinzhixiaoquBeanList);
            pinzhixiaoquBeanList.addAll(JSON.parseArray(response.toString(), PinzhixiaoquBean.class));
            if (pinzhixiaoquBeanList.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
        }
        adapter.notifyDataSetChanged();
        // Both indicators are stopped on every list reply, since the reply may come from a refresh
        // or from a load-more.
        layoutRefreshLayout.finishRefreshing();
        layoutRefreshLayout.finishLoadmore();
    }
}
