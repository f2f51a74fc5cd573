/*
 * Lists the member's bank cards, with an add-or-change button in a footer row. initData creates
 * the footer and the adapter over bankCards, and downRefreshMore posts a request tagged 0 to
 * MY_BANK_CARD. getSuccess for that tag replaces bankCards and relabels the button once any card
 * exists. A click opens AddCardActivity, either directly or, when a card is already listed, after
 * a confirm dialog.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.MyBankCardAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyBankCard;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.DialogConfirmCancelInt;
import com.fenrebex.citysharehouse.view.DialogRealNameView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private MyBankCardAdapter myBankCardAdapter;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, then announced with
     * notifyDataSetChanged.
     */
    private List<MyBankCard> bankCards = new ArrayList<>();
    private ViewHolder viewHolder;

    @Override
    protected void initData() {
        initToobar("我的银行卡");
        View header = LayoutInflater.from(mContext).inflate(R.layout.tail_mybankcard, null);
        viewHolder = new ViewHolder(header);
        // It is added as a footer before setAdapter so the button appears below the cards on every
        // ListView version.
        lvView.addFooterView(header);
        myBankCardAdapter = new MyBankCardAdapter(bankCards, mActivity);
        lvView.setAdapter(myBankCardAdapter);
        layoutRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() so it holds while the base initialization runs.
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
        // This uses viewHolder from initData, so setListener must run after initData.
        viewHolder.tvAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isConnectingToInternet()) {
                    return;
                }
                // Both branches open AddCardActivity. An existing card only adds a confirmation
                // step, and cancelling it does nothing.
                if(bankCards.size()!=0){
                    DialogRealNameView.getInstance().normalDialog(mActivity, getString(R.string.this_will_change_bank_info), getString(R.string.change_alarm), new DialogConfirmCancelInt() {
                        @Override
                        public void clickConfirmBtn() {
                            jumpToActivity(AddCardActivity.class, false);
                        }

                        @Override
                        public void clickCancelBtn() {

                        }
                    });
                }else{
                    jumpToActivity(AddCardActivity.class, false);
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
        switch (active) {
            case "allData":
                //获取我的银行卡信息
                postResponse(Constantssss.MY_BANK_CARD, params, 0,false);
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray jsonArray) {
        super.getSuccess(what, jsonArray);
        // A null array leaves the list and the label as they were.
        if (jsonArray == null) return;
        switch (what) {
            case 0:
                bankCards.clear();
                // The list is cleared and refilled so each refresh replaces it: three cards then
                // one reply card shows one row.
                bankCards.addAll(com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toJSONString(), MyBankCard.class));
                if (bankCards.size() != 0) {
                    // Only a non-empty reply changes the label. An empty one keeps the current
                    // text.
                    viewHolder.tvAddCard.setText(getString(R.string.change_bank_card));
                }
                myBankCardAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * ButterKnife.bind fills tvAddCard through MyBankCardActivity$ViewHolder_ViewBinding.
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
