/*
 * Builds the side menu as text rows; titles come from a fixed array picked by store mode, not from
 * the adapter's list.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

/**
 * “我的”菜单：商城模式 6 行，否则 15 行；系统消息一行显示未读条数
 */
public class HomeLeftAdapter extends MBaseAdapter<String> {
    private static final String[] NORMAL = {"系统消息", "我的收藏", "我的账户", "优惠券", "收货地址", "发票信息", "我的二维码", "设置",
            "入住导航", "保洁服务", "呼叫保洁", "家电报修", "直播", "商城", "加盟合作"};
    private static final String[] STORE = {"系统消息", "商品收藏", "我的账户", "收货地址", "我的二维码", "设置"};
    private final String count;

    public HomeLeftAdapter(List<String> list, Activity activity, String count) {
        super(list, activity);
        this.count = count;
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // App.isStoreColl is read on every bind, so after a mode change a refresh swaps the
        // titles.
        String title = (App.isStoreColl == 1 ? STORE : NORMAL)[position];
        // Only the first row shows count, and only when it isn't "0"; e.g. count "3" shows 3,
        // while count "0" shows >, as every other row does.
        return TextRow.bind(mActivity, convertView, title, null, position == 0 && !"0".equals(count) ? count : ">");
    }
}
