/*
 * Runs a ZMCertification face check and then acts on its outcome according to the global
 * App.RENAL_TYPE. initData reads biz_no, mercahntID, realNameBean and, only for "入住导航",
 * order_number from the launching intent, and registers this screen as the listener; a bt_next tap
 * starts certification with those values. onFinish handles the outcome: for "注册" it forwards
 * realNameBean to RegisterActivity, otherwise initInternet posts to the server and getSuccess
 * closes screens according to the request code.
 */
package com.fenrebex.citysharehouse.module.login;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.RealNameBean;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.zmxy.ZMCertification;
import com.zmxy.ZMCertificationListener;

public class FaceAuthenticationActivity extends BaseToolbarActivity implements ZMCertificationListener {

    @BindView(R.id.bt_next)
    Button btNext;
    private String biz_no;
    private String mercahntID;
    private ZMCertification zmCertification;
    private String order_number;
    private RealNameBean realNameBean=new RealNameBean();

    @Override
    protected void initData() {
        initToobar("实名认证");
        biz_no = getIntent().getStringExtra("biz_no");
        mercahntID = getIntent().getStringExtra("mercahntID");
        //如果认证类型是入住导航，就获取订单信息便于下一步操作；
        if (App.RENAL_TYPE.equals("入住导航")){
            order_number = getIntent().getStringExtra("order_number");
        }
        // Replaces the instance from the field initializer with the caller's; it is read only
        // after a completed certification, on the "注册" and "personal" paths.
        realNameBean=getIntent().getParcelableExtra("realNameBean");
        zmCertification = ZMCertification.getInstance();
        //注册人脸认证接口监听
        zmCertification.setZMCertificationListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_face_authentication;
    }


    @OnClick(R.id.bt_next)
    public void onClick() {
        // Re-registered on every tap because onFinish clears the listener, so a second attempt
        // would otherwise start with no listener set.
        zmCertification.setZMCertificationListener(this);
        zmCertification.startCertification(this, biz_no, mercahntID, null);
    }
    /**
     * 芝麻认证结果回调
     * 通过该接口确定认证最终结果
     */
    @Override
    public void onFinish(boolean isCancelled, boolean isComplete, int errorCode) {
        //取消监听
        zmCertification.setZMCertificationListener(null);

        // Cancellation is checked first, so a cancelled attempt counts as failed even if
        // isComplete is also true; errorCode is only logged, never acted on.
        if (isCancelled) {
            // 用户取消
            L.e("cancel : 芝麻验证失败，原因是：" + errorCode);
        } else if (isComplete) {
            L.e("complete : 芝麻验证成功，原因是：" + errorCode);
            // Any RENAL_TYPE other than "注册" and "入住导航" falls through to the "personal" request.
            if (App.RENAL_TYPE.equals("注册")){
                Bundle bundle=new Bundle();
                bundle.putParcelable("realNameBean",realNameBean);
                jumpToActivity(RegisterActivity.class,bundle,true);
            }else if (App.RENAL_TYPE.equals("入住导航")){
                initInternet("stav");
            }else {
                initInternet("personal");
            }
        } else {
            L.e("complete : 芝麻验证失败，原因是：" + errorCode);
        }
    }

    /**
     * stav picks the request: "stav" sends order_number with request code 1, and "personal" sends
     * realNameBean's number and name as cert_no and cert_name with code 2; member_id comes from
     * App.UID either way, and any other value posts nothing.
     */
    private void initInternet(String stav) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        switch (stav){
            /**
             * 如果是入住导航，就通知服务器该订单人脸识别成功；
             */
            case "stav":
                params.put("order_number", order_number, new boolean[0]);
                postResponse(Constantssss.FACESHIBIESUCCESS,params,1,false);
                break;
            case "personal":
                /**
                 * 认证成功后把实名数据传递回服务器保存；
                 */
                params.put("cert_no",realNameBean.getRealNum(),new boolean[0]);
                params.put("cert_name",realNameBean.getRealName(),new boolean[0]);
                postResponse(Constantssss.REALNAMESUCCESS,params,2,false);
                break;
        }

    }

    @Override
    protected void getSuccess(JSONObject object, int requestCode) {
        super.getSuccess(object, requestCode);
        Log.v("this",""+requestCode);
        // Code 1 only closes this screen; code 2 also closes RealNameAuthenticationActivity, so
        // neither step of the flow is left on the stack.
        if(requestCode == 1){
            finish();
        }else if(requestCode == 2){
            ActivityUtil.finishActivity(RealNameAuthenticationActivity.class);//关闭实名认证的activity
            finish();
        }
    }
}
