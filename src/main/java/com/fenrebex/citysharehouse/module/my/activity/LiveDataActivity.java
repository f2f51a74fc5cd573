/*
 * Every request posts the appkey extra through initInternet. The initial load uses BROADCASTINDEX
 * with what 0; the start and end buttons post with what 1. Any what-1 success triggers a new
 * what-0 load, so the info text follows the stream's state. codeIsZero shows the server's info
 * text as a toast.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.Map;

/**
 * 主播直播间：按 appkey 取直播信息，开始、结束直播
 */
public class LiveDataActivity extends BaseToolbarActivity implements View.OnClickListener {

    private TextView liveInfo;
    private String appkey;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_data;
    }

    @Override
    protected void initData() {
        initToobar("我的直播");
        appkey = getIntent().getStringExtra("appkey");
        liveInfo = (TextView) findViewById(R.id.live_info);
        findViewById(R.id.live_start).setOnClickListener(this);
        findViewById(R.id.live_end).setOnClickListener(this);
        initInternet(Constantssss.BROADCASTINDEX, 0);
    }

    private void initInternet(String url, int what) {
        HttpParams params = new HttpParams();
        params.put("appkey", appkey);
        // The fourth argument is false for the load (what 0) and true for start or end (what 1).
        postResponse(url, params, what, what != 0);
    }

    @Override
    public void onClick(View v) {
        // Any click other than live_start ends the stream; only live_start and live_end carry this
        // listener.
        initInternet(v.getId() == R.id.live_start ? Constantssss.STARTLIVE : Constantssss.ENDLIVE, 1);
    }

    @Override
    protected void codeIsZero(String code, String info) {
        super.codeIsZero(code, info);
        ShowToast(info);
    }

    @Override
    protected void getSuccess(JSONObject object, int what) {
        super.getSuccess(object, what);
        if (what == 0 && object != null) {
            StringBuilder text = new StringBuilder();
            // Each key of the reply becomes one "key：value" line in the JSONObject's iteration
            // order, so {name: A, status: 1} shows "name：A" and "status：1" on separate lines.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                text.append(entry.getKey()).append("：").append(entry.getValue()).append("\n");
            }
            liveInfo.setText(text);
        } else if (what == 1) {
            initInternet(Constantssss.BROADCASTINDEX, 0);
        }
    }
}
