/*
 * Shows one listing's order details for the day. The listing id and title come from the launching
 * intent, and each pull-down or load-more posts the TODAYMINGXI request. A successful reply
 * refills the list and fills the header with the logo, name and address. The same reply stores
 * order_id and decides which of the two action buttons is enabled. Each button posts that order_id
 * with the user id to its own endpoint. Request type 0 marks the list load, and types 4 and 5 mark
 * the ORDEROUT and BACKORDEROUT posts, whose replies trigger a reload.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.TodayMingXiAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.TodayMingXiBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class TodayMingXiActivity extends BaseToolbarActivity {

    /**
     * The listing id is sent with every list load and passed on to the history screen; it starts
     * empty and is replaced by the intent extra in initData.
     */
    private String id = "";
    private String title = "";

    @BindView(R.id.todaymingxi_logo)
    ImageView todaymingxiLogo;
    @BindView(R.id.todaymingxi_title)
    TextView todaymingxiTitle;
    @BindView(R.id.todaymingxi_address)
    TextView todaymingxiAddress;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.history_mingxi)
    LinearLayout historyMingxi;
    @BindView(R.id.btn_tf)
    Button butTF;
    @BindView(R.id.btn_bj)
    Button btnBJ;
    /**
     * The adapter is built over todayMingXiBeanList itself, so rows added to that list appear
     * after notifyDataSetChanged without a new adapter.
     */
    private TodayMingXiAdapter mingXiAdapter;
    private List<TodayMingXiBean.OrderBean> todayMingXiBeanList = new ArrayList<>();
    /**
     * Holds the order id from the last successful list load; until one succeeds, it is the empty
     * string that either button post would send.
     */
    String order_id = "";

    @Override
    protected int getContentView() {

        return R.layout.activity_todaymingxi;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        initToobar(title);
        // The adapter must exist before any load finishes, since getSuccess calls
        // notifyDataSetChanged on it.
        mingXiAdapter = new TodayMingXiAdapter(todayMingXiBeanList, mActivity);
        lvView.setAdapter(mingXiAdapter);

    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() so it already holds true while the base setup
        // runs.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void downRefreshMore() {
        // The base handling runs first, so the request sends whatever thisPage value it leaves
        // behind.
        super.downRefreshMore();
        initInternet();
    }

    @Override
    protected void upLoadMore() {
        // Load-more goes through the same initInternet call as refresh; only the thisPage value
        // read there tells the two apart.
        super.upLoadMore();
        initInternet();
    }

    @Override
    public void setListener() {
        super.setListener();
        historyMingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                jumpToActivity(HistoryMingXiActivity.class, bundle, false);
            }
        });
        //操作
        butTF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpParams params = new HttpParams();
                params.put("order_id", order_id, new boolean[0]);
                params.put("member_id", App.UID, new boolean[0]);
                // Type 4 tags this post, so that getCode answers it with a toast and a reload.
                int type = 4;
                postResponse(Constantssss.ORDEROUT, params, type, false);
            }
        });
        //保洁  保洁员操作
        btnBJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpParams params = new HttpParams();
                params.put("order_id", order_id, new boolean[0]);
                params.put("member_id", App.UID, new boolean[0]);
                int type = 5;
                postResponse(Constantssss.BACKORDEROUT, params, type, false);
            }
        });
    }

    /**
     * Shows the loading dialog, then asks for page thisPage of this listing's orders for the
     * current user; the reply reaches getSuccess with type 0.
     */
    private void initInternet() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        params.put("id", id, new boolean[0]);
        params.put("next", thisPage, new boolean[0]);
        postResponse(Constantssss.TODAYMINGXI, params, 0, false);
    }

    @Override
    protected void getCode(String code, String msg, int requestType) {
        super.getCode(code, msg, requestType);
        // After either button post, the message is shown and the list reloads, so the button
        // states are worked out again from fresh housing data.
        if (requestType == 4) {
            ShowToast(msg);
            initInternet();
        }
        if (requestType == 5) {
            ShowToast(msg);
            initInternet();
        }
    }

    @Override
    protected void getSuccess(JSONObject json, int requestType) {
        super.getSuccess(json, requestType);
        if (requestType == 0) {
            // judgeClearList runs before addAll, so any clearing it does removes only the old
            // rows, never the page just received.
            judgeStopRefresh(thisPage);
            judgeClearList(todayMingXiBeanList);
            todayMingXiBeanList.addAll(JSON.parseArray(json.getJSONArray("order").toString(), TodayMingXiBean.OrderBean.class));
            mingXiAdapter.notifyDataSetChanged();
            // Each type 0 reply overwrites order_id, so both buttons act on the order from the
            // latest load.
            order_id = json.getJSONObject("housing").getString("order_id");
            Glide.with(mActivity).load(json.getJSONObject("housing").getString("area_url")).asBitmap().into(todaymingxiLogo);
            todaymingxiTitle.setText(json.getJSONObject("housing").getString("hotel_home_name"));
            todaymingxiAddress.setText(json.getJSONObject("housing").getString("deta_address"));
            // For example, state "5" with clean_state "1" enables butTF and disables btnBJ. State
            // "4" with clean_state "1" does the opposite. Any clean_state other than "1" leaves
            // btnBJ disabled whatever the state.
            String state = json.getJSONObject("housing").getString("state");
            String clean_state = json.getJSONObject("housing").getString("clean_state");
            /**
             * 房源的管家 ,按钮只要订单状态为出住，按钮就高亮，可点击，
             * 如果不为出住，按钮就为禁用状态，
             * 如果是保洁默认按钮为禁用状态，
             * 如果保洁员保洁完成，但是订单状态为入住，则按钮为高亮状态可点击，
             * 如果保洁员保洁完成，且订单状态为出住，则按钮为禁用状态，
             * 订单状态为入住，则按钮为禁用状态
             */
            //这里先判断房东或管家
            if (state.equals("5")) {
                //订单状态为出住
                butTF.setBackgroundResource(R.mipmap.qrtf);
                butTF.setEnabled(true);
                butTF.setTextColor(getResources().getColor(R.color.green));
            } else {
                butTF.setBackgroundResource(R.mipmap.qrqj);
                butTF.setEnabled(false);
                butTF.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
            }
            //这里判断保洁员
            if (clean_state.equals("1")) {
                //已保洁
                if (state.equals("3") || state.equals("4")) {
                    //保洁完成且是入住
                    btnBJ.setBackgroundResource(R.mipmap.qrtf);
                    btnBJ.setEnabled(true);
                    btnBJ.setTextColor(getResources().getColor(R.color.green));
                } else {
                    btnBJ.setBackgroundResource(R.mipmap.qrqj);
                    btnBJ.setEnabled(false);
                    btnBJ.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
                }
            } else {
                //不是已保洁
                btnBJ.setBackgroundResource(R.mipmap.qrqj);
                btnBJ.setEnabled(false);
                btnBJ.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
            }
        }


    }
}
