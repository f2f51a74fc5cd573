/*
 * Lists the user's saved invoice details and hands the one the user picks back to the caller.
 * initData starts a POST to FAPIAOMANAGER with the member id and sets up the list. The callback's
 * onSuccess passes the raw response to getSuccess, which parses it into FaPiaoBean and reloads the
 * shared faPiaoBeen list. Tapping a row returns its type, title, phone and address with result
 * code 1. The back button returns result 9, and the right toolbar button opens
 * InvoiceInformationActivity to add a new invoice.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FaPiaoAdapater;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.FaPiaoBean;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发票管理
 */

public class FaPiaoManagerActivity extends BaseToolbarActivity {


    @BindView(R.id.fapiao_lv)
    ListView fapiaoLv;
    private MBaseAdapter adapter;
    /**
     * The adapter is built around this list, so getSuccess clears and refills it in place.
     */
    private List<FaPiaoBean.DataBean> faPiaoBeen = new ArrayList<>();

    @Override
    protected void initData() {
        initToobar("发票管理", "添加发票", R.mipmap.youbiao);
        // This only starts the request; the reply is handled later in getSuccess, which uses the
        // adapter created just below.
        initInternet();

        adapter = new FaPiaoAdapater(faPiaoBeen, mActivity);
        fapiaoLv.setAdapter(adapter);
        // 点击后把所选发票信息回传
        fapiaoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v("this", position + "");
                Intent intent = new Intent();
                // Each value is read from the row at the tapped position, since faPiaoBeen is the
                // list the adapter shows.
                intent.putExtra("type", faPiaoBeen.get(position).getType());
                intent.putExtra("title", faPiaoBeen.get(position).getTitle());
                intent.putExtra("phone", faPiaoBeen.get(position).getPhone());
                intent.putExtra("address", faPiaoBeen.get(position).getAddress());

                // Result code 1 tells the caller that invoice fields are attached; the back button
                // sends 9 with no data.
                setResult(1, intent);
                finish();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fapiaomanager;
    }


    @Override
    public void LeftOnClick() {
        super.LeftOnClick();
        setResult(9);
        finish();
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // Both extras are strings ("0" and "1"), not ints, so the receiving screen has to read
        // them as strings.
        startActivity(new Intent(mActivity, InvoiceInformationActivity.class).putExtra("index","0").putExtra("type","1"));
    }

    private void initInternet() {
        HttpParams hp = new HttpParams();
        hp.put("member_id", App.UID);
        post(Constantssss.FAPIAOMANAGER, hp);
    }

    /**
     * Called only from the onSuccess callback in post, with the raw response body.
     */
    public void getSuccess(String response) {

        // The old rows are cleared before parsing, so a refresh replaces the list and does not
        // append to it.
        faPiaoBeen.clear();
        FaPiaoBean faPiaoBean = JSON.parseObject(response, FaPiaoBean.class);
        // The cast expects getData() to return an ArrayList; its items are then copied into
        // faPiaoBeen.
        ArrayList<FaPiaoBean.DataBean> data = (ArrayList<FaPiaoBean.DataBean>) faPiaoBean.getData();
        faPiaoBeen.addAll(data);
        // The placeholder background is set only when the list is empty.
        if (faPiaoBeen.isEmpty()) {
            fapiaoLv.setBackgroundResource(R.mipmap.nullbeij);
        }
        adapter.notifyDataSetChanged();

    }

    public void post(String interfaceName, HttpParams hp) {
        Log.v("this", interfaceName + "?" + hp.toString());
        // The request is tagged with this activity, so OkGo can find it again by that tag.
        OkGo.<String>post(interfaceName)
                .tag(this)
                .params(hp)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response resp) {
                        Log.v("this", response);
                        getSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure, the loading dialog is closed, a toast is shown and the error
                        // is logged before getFail is called. The list keeps its old rows.
                        super.onError(call, response, e);
                        cancelLoadingDialog();
                        ShowToast(getString(R.string.get_failed_please_check));
                        L.e("BaseToolbarActivity==" + e.toString());
                        getFail();
                    }
                });
    }

}
