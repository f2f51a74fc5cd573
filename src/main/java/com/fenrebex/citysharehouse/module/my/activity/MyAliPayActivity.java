/*
 * Lists the member's payment account entries, with an add-or-change button in a footer row.
 * initData builds the footer and the adapter over bankCards, and downRefreshMore posts a request
 * tagged 0. Either getSuccess overload then refills bankCards for tag 0 and relabels the button
 * once an entry exists. On a click, bankCards.size() decides between a confirm dialog, which opens
 * AliPayAuthenticationInformationActivity with isMotify set, and a direct jump to that screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.MyAliPayAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyAliPayAcount;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.DialogConfirmCancelInt;
import com.fenrebex.citysharehouse.view.DialogRealNameView;

import java.util.ArrayList;
import java.util.List;

public class MyAliPayActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private MyAliPayAdapter myBankCardAdapter;
    /**
     * The adapter shares this list, so it is changed in place and never reassigned. The adapter
     * sees changes only after notifyDataSetChanged.
     */
    private List<MyAliPayAcount> bankCards = new ArrayList<>();
    private ViewHolder viewHolder;

    @Override
    protected void initData() {
        initToobar("我的支付宝");
        View header = LayoutInflater.from(mContext).inflate(R.layout.tail_myalipay, null);
        viewHolder = new ViewHolder(header);
        // The inflated layout becomes a list footer, so the button follows the last entry. It is
        // added before setAdapter, which older ListView versions require for footers.
        lvView.addFooterView(header);
        myBankCardAdapter = new MyAliPayAdapter(bankCards, mActivity);
        lvView.setAdapter(myBankCardAdapter);
        // With load-more off, downRefreshMore is the only path in this class that sends the
        // request.
        layoutRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() so it already holds while the base
        // initialization runs.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    @Override
    public void setListener() {
        super.setListener();
        // This needs viewHolder from initData and would throw NullPointerException if it ran
        // first.
        viewHolder.tvAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isConnectingToInternet()) {
                    return;
                }
                // A non-empty list means an account is shown, so replacing it asks for
                // confirmation first. Only the confirmed path passes isMotify as true.
                if(bankCards.size()!=0){
                    DialogRealNameView.getInstance().normalDialog(mActivity, "本次修改将会替换之前支付宝信息", getString(R.string.change_alarm), new DialogConfirmCancelInt() {
                        @Override
                        public void clickConfirmBtn() {
                            Intent intent = new Intent(MyAliPayActivity.this,AliPayAuthenticationInformationActivity.class);
                            intent.putExtra("isMotify",true);
                            startActivity(intent);
                        }

                        @Override
                        public void clickCancelBtn() {

                        }
                    });
                }else{
                    jumpToActivity(AliPayAuthenticationInformationActivity.class, false);
                }
            }
        });
    }

    /**
     * 初始化网络
     *
     * @param active 方法类型
     */
    private void initInternet(String active) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // Any other value of active sends nothing.
        switch (active) {
            case "allData":
                //获取我的支付宝信息
                postResponse(Constantssss.httpHost + "/Payment/getInfo.html", params, 0,false);
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray jsonArray) {
        super.getSuccess(what, jsonArray);
        // A null array leaves the list and the label unchanged.
        if (jsonArray == null) return;
        switch (what) {
            case 0:
                bankCards.clear();
                // Clearing first makes each reply replace the list rather than add to it. For
                // example, two rows followed by a one-entry reply leaves one row.
                bankCards.addAll(com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toJSONString(), MyAliPayAcount.class));
                if (bankCards.size() != 0) {
                    // The label changes only when entries came back. An empty reply keeps the
                    // current text.
                    viewHolder.tvAddCard.setText("修改支付宝账户");
                }
                myBankCardAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                bankCards.clear();
                // A reply that comes as a single object becomes a one-entry list, so size is 1 and
                // this branch always relabels the button.
                bankCards.add(com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), MyAliPayAcount.class));
                if (bankCards.size() != 0) {
                    viewHolder.tvAddCard.setText("修改支付宝账户");
                }
                myBankCardAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * ButterKnife.bind fills tvAddCard through MyAliPayActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_add_card)
        TextView tvAddCard;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_bank_card;
    }
}
