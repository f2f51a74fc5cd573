/*
 * Lists the member's invoice headers in a pull-to-refresh ListView and opens the form screen to
 * add or edit one. Refresh and load-more both post the list request (code 0); the array reply
 * replaces the shown data and swaps an empty-state background. Tapping a row's button in the
 * adapter records that row's type and fetches the full record (code 1); the object reply is parsed
 * into an InvoiceListBean and passed to the form in edit mode. The add button opens the form in
 * add mode with the unit type.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.InvoiceInformationListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.InvoiceListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class InvoiceInformationListActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Shared with the adapter, which is built on this same list, so changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<InvoiceListBean> listBeen = new ArrayList<>();
    private InvoiceInformationListAdapter invoiceInformationListAdapter;
    /**
     * Type of the row last tapped, kept until the detail reply arrives, because the form needs it
     * and the reply handler has no row index.
     */
    private String type;
    private InvoiceListBean invoiceListBean=new InvoiceListBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_information_list;
    }

    @Override
    protected void initData() {
        invoiceInformationListAdapter = new InvoiceInformationListAdapter(listBeen, mActivity);
        lvView.setAdapter(invoiceInformationListAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base setup sees refresh enabled.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Load-more and refresh both request the whole list; the allData branch never reads the
        // position, so -1 has no effect.
        initInternet("allData",-1);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData",-1);
    }

    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar = false;
    }

    @OnClick({R.id.layout_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_add:
                // Add mode starts on the unit form; both extras are strings because the form
                // compares index as text and parses type.
                startActivity(new Intent(mActivity, InvoiceInformationActivity.class).putExtra("index","0").putExtra("type","1"));
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Uses the adapter built in initData, so this must run after initData.
        invoiceInformationListAdapter.cliBtn(new InvoiceInformationListAdapter.AdapterViewClick() {
            @Override
            public void clikButton(View position, int index) {
                type=listBeen.get(index).getType();
                initInternet("get",index);
            }
        });
    }

    private void initInternet(String index,int position) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (index) {
            case "allData":
                postResponse(Constantssss.INVOICE_LIST, params, 0, false, true);
                break;
            case "get":
                showLoadingDialog();
                // position indexes listBeen, so it must refer to a row that is still in the list.
                params.put("id",listBeen.get(position).getId());
                getResponse(Constantssss.INVOICE_GET, params, 1, false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject json, int requestCode) {
        super.getSuccess(json, requestCode);
        if (json == null) {
            return;
        }
        if (requestCode==1){
            // The reply object is turned back into JSON text and parsed into the Parcelable bean
            // that the form reads from the "list" extra.
            invoiceListBean=JSON.parseObject(json.toJSONString(),InvoiceListBean.class);
            startActivity(new Intent(mActivity, InvoiceInformationActivity.class).putExtra("index","1").putExtra("type",type).putExtra("list",invoiceListBean));
        }
    }

    @Override
    protected void getSuccess(int requestCode, JSONArray json) {
        super.getSuccess(requestCode, json);
        switch (requestCode) {
            case 0:
                // Runs before the null check, so it happens even when the reply carries no array.
                judgeStopRefresh(thisPage);
                if (json == null) {
                    return;
                }
                // Parsed rows are appended after judgeClearList; background resource 0 removes the
                // empty-state image once there are rows.
                judgeClearList(listBeen);
                listBeen.addAll(JSON.parseArray(json.toJSONString(), InvoiceListBean.class));
                if (listBeen.isEmpty()) {
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                } else {
                    lvView.setBackgroundResource(0);
                }
                invoiceInformationListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
