/*
 * Photo grid for repair requests, behaving exactly like FeedBackImageAdapter.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;

import java.util.List;

/**
 * 报修照片格子，同意见反馈的图片格子
 */
public class GuaranteeImagAdapter extends FeedBackImageAdapter {
    public GuaranteeImagAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
