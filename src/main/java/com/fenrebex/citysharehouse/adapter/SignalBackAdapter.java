/*
 * Rating tag grid using GuaranteeAdapter's rows; only the constructor's argument order differs.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;

import com.fenrebex.citysharehouse.bean.SignalBean;

import java.util.List;

/**
 * 评价标签，与报修类别同样的可选格子
 */
public class SignalBackAdapter extends GuaranteeAdapter {
    public SignalBackAdapter(Activity activity, List<SignalBean> list) {
        super(list, activity);
    }
}
