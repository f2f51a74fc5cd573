/*
 * Shows a popup where the user picks either an area from a list fetched from the server or a
 * distance band from a fixed nearby list, and reports the pick through OnChooseItemListener. The
 * showAsDropDown and showAtLocation overloads that take an int build the view with initView, show
 * the window, then call setView. setView dims the host activity, refills the nearby list and
 * starts queryArea. queryArea posts the code given at construction, rebuilds listArea from the
 * JSON reply, refreshes the adapter and records every returned title in the recent_area table. The
 * radio group switches the shared type field and the adapter between the two lists, and an item
 * click hands back both beans before dismissing.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.city_list_library.db.DatabaseHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.PopupWindowAdapter;
import com.fenrebex.citysharehouse.bean.AreaBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AreaPopupWindow extends PopupWindow {
    private ListView listView;
    private RadioGroup radioGroup;
    private RadioButton btn_nearby;
    private PopupWindowAdapter popAdapter;
    private DatabaseHelper databaseHelper;
    /**
     * 1 while the nearby list is shown, 2 while the area list is shown; the item click reads it to
     * pick the source list, and it is sent back as the chosen area bean's type string.
     */
    private int type;
    private List<AreaBean> listArea = new ArrayList<>();
    private List<AreaBean> listNearby = new ArrayList<>();
    /**
     * The last selection: after a click one holds the chosen entry and the other a fresh bean with
     * an empty title, and both are reset to null whenever the tab changes.
     */
    private AreaBean areaBean, kmBean;
    private View view;
    /**
     * Fractions of the screen size set through setHeight; initView treats 0 as 1, so a popup whose
     * size was never set fills the screen.
     */
    private float height, width;
    private WindowManager.LayoutParams params;
    private Activity mActivity;
    OnChooseItemListener chooseItemListener;
    private int visible = 0;
    private String address;
    private String code;
    /**
     * Either "BIG" or "SMALL"; queryArea picks the endpoint, the request key and the JSON field
     * names from it.
     */
    private String aretype;

    /**
     * The code and aretype given here are what queryArea sends, and the DatabaseHelper is used
     * each time a successful reply arrives to record the results.
     */
    public AreaPopupWindow(Activity mActivity, String code,String aretype) {
        this.mActivity = mActivity;
        this.code = code;
        this.aretype = aretype;
        databaseHelper = new DatabaseHelper(mActivity);
    }

    public void hideNeighborhood(int i){
        visible = i;
    }

    /**
     * Must run before the window is shown, since it builds and sets the content view; an argument
     * of 0 shows the nearby tab and any other value hides it.
     */
    private void initView(int i) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pop_area, null);
        listView = (ListView) view.findViewById(R.id.list_area);
        radioGroup = (RadioGroup) view.findViewById(R.id.rdg_item);
        btn_nearby = (RadioButton) view.findViewById(R.id.btn_nearby);
        if (i==0){
            btn_nearby.setVisibility(View.VISIBLE);
        }else {
            btn_nearby.setVisibility(View.GONE);
        }
        setContentView(view);
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        if (width == 0) {
            width = 1f;
        }
        if (height == 0) {
            height = 1f;
        }
        // For example, a height of 0.5 on a 1920-pixel-tall screen gives 960 pixels; the int cast
        // drops any fraction.
        setWidth((int) (dm.widthPixels * width));
        setHeight((int) (dm.heightPixels * height));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.take_area_anim);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        type = 2;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_nearby) {
                    type = 1;
                    popAdapter = new PopupWindowAdapter(listNearby, mActivity);
                    listView.setAdapter(popAdapter);
                } else {
                    type = 2;
                    popAdapter = new PopupWindowAdapter(listArea, mActivity);
                    listView.setAdapter(popAdapter);
                }
                areaBean = null;
                kmBean = null;
            }
        });
        ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry from the inactive list is replaced by a blank-titled bean, so the
                // listener always receives two non-null beans.
                if (type == 1) {
                    kmBean = listNearby.get(position);
                    areaBean = new AreaBean();
                    areaBean.setTitie("");
                } else {
                    areaBean = listArea.get(position);
                    kmBean = new AreaBean();
                    kmBean.setTitie("");
                }
                if (chooseItemListener != null) {
                    // The type string ("1" or "2") is set on areaBean only when a listener is
                    // registered, while dismiss runs either way.
                    areaBean.setType(type + "");
                    chooseItemListener.chooseItem(areaBean, kmBean);
                }
                dismiss();
            }
        });
    }

    /**
     * Shows the window and runs setView without calling initView, so it relies on a content view
     * already set by one of the other show overloads.
     */
    public void show(View view,String code) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setView(code);
    }

    public void showAsDropDown(View view, String code, int i) {
        initView(i);
        showAsDropDown(view);
        setView(code);
    }

    public void showAtLocation(View parent, int gravity, int x, int y, String code, int i) {
        initView(i);
        showAtLocation(parent, gravity, x, y);
        setView(code);
    }

    /**
     * Dims the activity to alpha 0.7 while the popup is up and restores 1 on dismiss, then refills
     * the nearby list and requests the area list.
     */
    private void setView(String code) {
        params = mActivity.getWindow().getAttributes();
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params = mActivity.getWindow().getAttributes();
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);
            }
        });
        initKnData();
        queryArea(this.code);
    }

    /**
     * The list is cleared first so repeated shows do not append duplicates; the first entry,
     * titled as unlimited, has an empty id, and ids "1", "3" and "5" pair with the 1000 m, 3000 m
     * and 5000 m titles.
     */
    private void initKnData() {
        listNearby.clear();
        AreaBean bean0 = new AreaBean();
        bean0.setTitie("不限");
        bean0.setId("");
        listNearby.add(bean0);
        AreaBean bean1 = new AreaBean();
        bean1.setTitie("1000m内");
        bean1.setId("1");
        listNearby.add(bean1);
        AreaBean bean2 = new AreaBean();
        bean2.setTitie("3000m内");
        bean2.setId("3");
        listNearby.add(bean2);
        AreaBean bean3 = new AreaBean();
        bean3.setId("5");
        bean3.setTitie("5000m内");
        listNearby.add(bean3);
    }

    public void setOnChooseItemlistener(OnChooseItemListener listener) {
        this.chooseItemListener = listener;
    }

    public void setHeight(float height, float width) {
        this.height = height;
        this.width = width;
    }

    /**
     * 查询商圈
     *
     */
    private void queryArea(final String code) {
        // For "BIG" the code is sent as city to GET_AREA, and for "SMALL" it is sent as community
        // to GET_LAND; any other aretype leaves address at its earlier value.
        HttpParams params = new HttpParams();
        if ("BIG".equals(aretype)){
            params.put("city",code);
            address = Constantssss.GET_AREA;
        }else if ("SMALL".equals(aretype)){
            params.put("community",code);
            address = Constantssss.GET_LAND;
        }
        OkGo.<String>post(address)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.v("this",s);
                        // If parsing fails, jsonObject stays null, the getString call below
                        // throws, and the second catch block absorbs it, so listArea is left
                        // untouched.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(s);
                            L.e(jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Only a code of "1" counts as success; any other value leaves the
                            // list and the database unchanged.
                            if (jsonObject.getString("code").equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // The list is cleared only after a successful reply, so a failed
                                // request keeps the previous entries on screen.
                                listArea.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    AreaBean areaBean = new AreaBean();
                                    if ("BIG".equals(aretype)){
                                        areaBean.setId(jsonArray.getJSONObject(i).getString("code"));
                                        areaBean.setTitie(jsonArray.getJSONObject(i).getString("titie"));
                                    }else if ("SMALL".equals(aretype)){
                                        Log.v("this","SMALL");
                                        areaBean.setId(jsonArray.getJSONObject(i).getString("landmark_id"));
                                        areaBean.setTitie(jsonArray.getJSONObject(i).getString("landmark_title"));
                                    }
                                    listArea.add(areaBean);
                                }
                                // Refreshes whichever list popAdapter currently wraps, which is
                                // listArea while the area tab is checked.
                                popAdapter.notifyDataSetChanged();
                                //获取数据库
                                SQLiteDatabase database = databaseHelper.getWritableDatabase();
                                for (AreaBean bean : listArea) {
                                    //写入最近查询的商圈
                                    String insert = "insert into recent_area(name, city, date) values(?, ?, ?)";
                                    L.e("AreaPopupWindow", insert + " " + bean.getTitie() + "," + code);
                                    // Each returned title is stored with the requested code and
                                    // the current time in milliseconds, one row per entry, and the
                                    // database is closed after the loop.
                                    database.execSQL(insert, new Object[]{bean.getTitie(), code, System.currentTimeMillis()});
                                }
                                database.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * 点击回调
     */
    public interface OnChooseItemListener {
        /**
         * areaBean carries the picked area with its type string, or an empty title when a distance
         * was picked; kmBean carries the picked distance band, or an empty title when an area was
         * picked.
         */
        void chooseItem(AreaBean areaBean, AreaBean kmBean);
    }

}
