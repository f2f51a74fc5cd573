/*
 * Collects a user's real name and ID number, submits them to the Constantssss.BINZ_NO endpoint,
 * and on success forwards the returned biz_no and mercahntID with the entered values to
 * FaceAuthenticationActivity. Validation in onViewClicked gates initInternet. The base class's
 * network callbacks then drive the outcome: getSuccess handles a successful reply and getCode
 * shows the server's text for other message codes. A photo path also runs from a click, through a
 * PermissionGen request and an image picker, to onActivityResult, but initData hides the
 * realname_pic container. App.REAL_TYPE is set here and read later by RegisterActivity.
 */
package com.fenrebex.citysharehouse.module.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.RealNameBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class RealNameAuthenticationActivity extends BaseToolbarActivity {

    @BindView(R.id.photo_face)
    ImageView photoFace;
    @BindView(R.id.photo_back)
    ImageView photoBack;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.identify_num)
    EditText identifyNum;
    @BindView(R.id.realname_pic)
    LinearLayout realname_pic;
    @BindView(R.id.realname_ps)
    TextView realname_ps;
    /**
     * Request codes for the face and back photos; showSelectPictureMenu and the permission
     * handlers use the same literals 100 and 101, so these values must stay in step with them.
     */
    private int REQUEST_CODE_FACE = 100;
    private int REQUEST_CODE_BACK = 101;
    private String facePath = "";
    private String backPath = "";
    /**
     * Filled only in getSuccess and passed on as a Parcelable, so the next screen receives the
     * same trimmed name and number that were sent.
     */
    private RealNameBean realNameBean = new RealNameBean();


    @Override
    protected int getContentView() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void initData() {
        // The toolbar gets a right-hand action, handled by RightOnClick, only when App.RENAL_TYPE
        // equals the literal checked here.
        if(App.RENAL_TYPE.equals("注册")){
            initToobar("实名认证", "跳过", R.mipmap.youbiao);
        }else {
            initToobar("实名认证");
        }
        // Hides the photo section, so the photo views are still bound and wired to clicks in code
        // but are not shown.
        realname_pic.setVisibility(View.GONE);
        realname_ps.setText("请填写真实姓名和身份证号码，以便增加通过率");

    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // Marks that identity was skipped; RegisterActivity then sends empty cert_name and cert_no
        // and never reads a realNameBean extra.
        App.REAL_TYPE = "NOAUTO";
        jumpToActivity(RegisterActivity.class, false);
    }

    @OnClick({R.id.photo_back, R.id.photo_face, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_face:
                showSelectPictureMenu("face");
                break;
            case R.id.photo_back:
                showSelectPictureMenu("back");
                break;
            case R.id.bt_next:
                // Both fields are checked after trimming, so input of only spaces counts as empty;
                // the loading dialog is shown only once both checks pass.
                if(TextUtils.isEmpty(realName.getText().toString().trim())){
                    ShowToast("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(identifyNum.getText().toString().trim())){
                    ShowToast("请输入身份证号");
                    return;
                }
                showLoadingDialog();
                initInternet();
                break;
        }
    }

    private void initInternet() {
        HttpParams params=new HttpParams();
        params.put("cert_name",realName.getText().toString().trim());
        params.put("cert_no",identifyNum.getText().toString().trim());
        // Request type 1 is what getSuccess and getCode receive back for this call; this activity
        // issues no other request type.
        postResponse(Constantssss.BINZ_NO,params,1,true);
    }

    public void showSelectPictureMenu(String type) {
        // Any type other than "face" maps to 101, the back photo.
        final int REQUEST_CODE;
        if(type.equals("face")){
            REQUEST_CODE = 100;
        }else {
            REQUEST_CODE = 101;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // PermissionGen calls the method annotated with the matching request code, so a grant for
        // 100 reaches doSomething and a denial reaches doFailSomething.
        PermissionGen.with(mActivity).addRequestCode(REQUEST_CODE).permissions(permissions).request();
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        initCamera(100);
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ShowToast(getString(R.string.please_open_read_write_card_and_camare_permission));
    }

    @PermissionSuccess(requestCode = 101)
    public void doSomething1() {
        initCamera(101);
    }

    @PermissionFail(requestCode = 101)
    public void doFailSomething1() {
        ShowToast(getString(R.string.please_open_read_write_card_and_camare_permission));
    }

    /**
     * Builds a single-image picker with a camera entry and a 200x200 crop at a 1:1 aspect; its
     * display callback draws nothing.
     */
    private void initCamera(final int REQUEST_CODE) {
        ImgSelConfig config = new ImgSelConfig.Builder(mActivity, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
            }
        })
                // 是否多选
                .multiSelect(true)
                // 多选时是否重置选择
                .rememberSelected(false)
                .btnBgColor(Color.parseColor("#3F51B5"))
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.youbiao)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                // 是否裁剪
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(mActivity, config, REQUEST_CODE == 100 ? REQUEST_CODE_FACE : REQUEST_CODE_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and null intents. Only the first entry of "result" is read,
        // which is enough because maxNum(1) limits the picker to one image.
        if (resultCode == RESULT_OK&&data!=null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Codes other than REQUEST_CODE_FACE fall to the back-photo branch.
            if (requestCode == REQUEST_CODE_FACE) {
                facePath = pathList.get(0);
                // Glide shows the placeholder until the selected file loads into the face view.
                Glide.with(mActivity)
                        .load(facePath)
                        .placeholder(R.mipmap.zhengmian)
                        .into(photoFace);

            } else {
                backPath = pathList.get(0);
                Glide.with(mActivity)
                        .load(backPath)
                        .placeholder(R.mipmap.beimian)
                        .into(photoBack);
            }
        }
    }

    @Override
    protected void getSuccess(JSONObject object, int type) {
        super.getSuccess(object, type);
        // fastjson's getString returns null for a missing key, and such a null is put into the
        // bundle unchanged.
        String biz_no=object.getString("biz_no");
        String mercahntID=object.getString("mercahntID");
        realNameBean.setRealName(realName.getText().toString().trim());
        realNameBean.setRealNum(identifyNum.getText().toString().trim());
        // Tells later screens that identity data was supplied; it is the counterpart of the NOAUTO
        // value set in RightOnClick.
        App.REAL_TYPE="YESAUTO";
        Bundle  bundle=new Bundle();
        bundle.putString("biz_no",biz_no);
        bundle.putString("mercahntID",mercahntID);
        bundle.putParcelable("realNameBean",realNameBean);
        // The bean travels under the key "realNameBean", the same key RegisterActivity reads.
        jumpToActivity(FaceAuthenticationActivity.class,bundle,true);
    }

    @Override
    protected void getCode(String message, String result, int type) {
        super.getCode(message, result, type);
        // A message of "1" is not toasted here; any other message value shows the server's result
        // text.
        if(!message.equals("1")){
            ShowToast(result);
        }
    }
}
