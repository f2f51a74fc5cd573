/*
 * Shows and edits the user's profile: avatar, nickname, phone and real-name status. On start it
 * renders the values cached in App and requests the profile from the server. getSuccess writes the
 * reply back into App, calls AppManager.savaData, and renders again. A nickname change goes from
 * an input dialog to a request whose success updates the label and App.NICKNAME. An avatar change
 * runs through a permission request, the camera or the album, CutPictureActivity, and an upload.
 * TMP_PATH links the camera launch to its result, and it is kept in the saved instance state.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.CutPictureActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideCircleTransform;
import com.fenrebex.citysharehouse.view.SelectDialog;

import java.io.File;
import java.util.Random;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 个人资料
 */

public class PersonalActivity extends BaseToolbarActivity {

    /**
     * Views injected by ButterKnife from the ids in each annotation.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.layout_real_name)
    RelativeLayout layoutRealName;
    @BindView(R.id.layout_icon)
    RelativeLayout layoutIcon;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    /**
     * Each call to choiceInput creates and stores a new dialog. The listeners in it dismiss the
     * one stored here.
     */
    private AlertDialog picDialogImage;
    /**
     * Holds the trimmed nickname from the dialog until request code 0 succeeds. getSuccess then
     * shows it and copies it into App.NICKNAME.
     */
    private String nameContent = "";
    /**
     * Request code for the crop result, used for both the album and the camera routes.
     */
    private int FLAG_MODIFY_FINISH = 200;
    /**
     * Set from the crop result's "path" extra, and read by the changeImage upload.
     */
    private String imagePath = "";
    /**
     * Request code for the album picker. CAMERA_WITH_DATA below is the code for the camera
     * capture.
     */
    private int FLAG_CHOOSE_IMG = 201;
    private int CAMERA_WITH_DATA = 203;
    /**
     * Base name of the camera photo. startCamera replaces it with 10 random characters, and the
     * camera result rebuilds the file path from it by appending ".jpg".
     */
    private String TMP_PATH = "img.jpg";
    /**
     * Alphabet of 62 letters and digits used by generateString for camera file names.
     */
    public static final String SOURCES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
    private int mIdentification = 2;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData() {
        // The profile request is sent first, then the cached App values are rendered at once. A
        // successful reply renders them again.
        initToobar("个人资料");
        initInternet("allData");
        setSelfInfo();
    }

    //设置资料
    private void setSelfInfo() {
        // Shows the placeholder until App.IMG loads, then center-crops the image and draws it as a
        // circle.
        Glide.with(mContext)
                .load(App.IMG)
                .placeholder(R.mipmap.ic_y_icon)
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(ivIcon);
        tvName.setText(App.NICKNAME);
        tvPhone.setText(App.PHONE);
    }


    @OnClick({R.id.layout_icon, R.id.layout_name, R.id.layout_real_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_icon://换头像
                showSelectPictureMenu();
                break;
            case R.id.layout_name://换昵称
                choiceInput();
                break;
            case R.id.layout_real_name://实名认证
                // RENAL_TYPE is set before the check, so it is written even when the click does
                // nothing because App.AUTH is "1".
                App.RENAL_TYPE = "个人资料";//传递的头部参数
                if (App.AUTH.equals("1")){ //已经认证
                    return;
                }
                jumpToActivity(RealNameAuthenticationActivity.class, false);
                break;
        }
    }

    //更换名称
    private void choiceInput() {
        // The dialog is shown first, and its window content is replaced at the end of this method.
        picDialogImage = new AlertDialog.Builder(this).create();
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置提示框的布局
        View view1 = View.inflate(this, R.layout.eject_input_layout, null);
        TextView textView1 = (TextView) view1.findViewById(R.id.tv_title);
        final EditText edContent = (EditText) view1.findViewById(R.id.ed_content);
        edContent.setText(tvName.getText().toString());
        textView1.setText("请输入昵称,最长为11个字符");
        // The filter is applied after the prefill, so an existing longer nickname still shows in
        // full. The 11-character cap applies only to later edits.
        edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制input输入字数
        view1.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.dismiss();
            }
        });
        view1.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that is empty after trimming is rejected. Surrounding spaces are
                // trimmed before the value is stored.
                if (edContent.getText().toString().trim().equals("")) {
                    ShowToast("输入的内容不能为空");
                    return;
                }
                nameContent = edContent.getText().toString().trim();
                initInternet("changeName");
                picDialogImage.dismiss();
            }
        });

        picDialogImage.setCanceledOnTouchOutside(true);
        WindowManager m = getWindowManager();
        // AlertDialog windows carry FLAG_ALT_FOCUSABLE_IM, which blocks the soft keyboard.
        // Clearing it lets the EditText open the keyboard.
        picDialogImage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Stretches the dialog to the full display width.
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setContentView(view1);
    }


    //更换图片提示框
    public void showSelectPictureMenu() {
        // The camera item requests code 100 with camera and storage permissions; the album item
        // requests code 101 with storage only. PermissionGen routes the outcome to the annotated
        // methods below.
        new SelectDialog(mContext)
                .builder()
                .setCancelable(true)
                .setTitle(getString(R.string.please_chose_doing))
                .setCanceledOnTouchOutside(true)
                .addSelectItem(getString(R.string.camera), SelectDialog.SelectItemColor.Green,
                        new SelectDialog.OnSelectItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PermissionGen.with(PersonalActivity.this)
                                        .addRequestCode(100)
                                        .permissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                        .request();
                            }
                        })
                .addSelectItem(getString(R.string.album),
                        SelectDialog.SelectItemColor.Green, new SelectDialog.OnSelectItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PermissionGen.with(PersonalActivity.this)
                                        .addRequestCode(101)
                                        .permissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                        .request();
                            }
                        }).show();
    }

    /**
     * Each branch needs RESULT_OK. Any other request code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从相册选取回调
        if (requestCode == FLAG_CHOOSE_IMG && resultCode == RESULT_OK) {
            if (data != null) {
                // 得到图片的全路径
                Uri uri = data.getData();
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    // 查询选择图片
                    Cursor cursor = getContentResolver().query(
                            uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null,
                            null,
                            null);
                    // 找不到图片
                    if (cursor == null) {
                        ShowToast(getString(R.string.image_not_fund));
                        return;
                    }
                    // An empty cursor is closed before returning, so it does not stay open.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        ShowToast(getString(R.string.image_not_fund));
                        return;
                    }
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    Log.v("this", path);
                    cursor.close();

                    Intent intent1 = new Intent(this, CutPictureActivity.class);
                    // The index is sent as the string "0".
                    intent1.putExtra("index", 0 + "");
                    intent1.putExtra("path", path);
                    startActivityForResult(intent1, FLAG_MODIFY_FINISH);

                } else {
                    Log.v("this", "else：" + uri.getPath());
                    Intent intent1 = new Intent(this, CutPictureActivity.class);
                    intent1.putExtra("index", 0 + "");
                    intent1.putExtra("path", uri.getPath());
                    startActivityForResult(intent1, FLAG_MODIFY_FINISH);
                }
            }
        } else if (requestCode == FLAG_MODIFY_FINISH && resultCode == RESULT_OK) {
            if (data != null) {
                String imagePath = data.getStringExtra("path");
                this.imagePath = imagePath;
                initInternet("changeImage");
            }
        } else if (requestCode == CAMERA_WITH_DATA && resultCode == RESULT_OK) {
            // The returned data is not read, because the camera wrote to the EXTRA_OUTPUT URI. If
            // TMP_PATH is k3Zq8aLm0P, this path is <external storage>/k3Zq8aLm0P.jpg, the same one
            // registered in startCamera.
            String imagePath = Environment.getExternalStorageDirectory() + "/" + TMP_PATH + ".jpg";
            startCropImageActivity(imagePath);
        }
    }

    private void startCropImageActivity(String path) {
        Log.v("this", path);
        Intent intent = new Intent(this, CutPictureActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, FLAG_MODIFY_FINISH);
    }

    //开始选择图片
    private void startAlbum() {
        // 隐式意图。指定选择图片
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, FLAG_CHOOSE_IMG);
    }

    //随机生产文件名
    public String generateString(Random rnd, String chars, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(rnd.nextInt(chars.length())));
        }
        return sb.toString();
    }

    //照相机
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // TMP_PATH is set before the MediaStore insert, so the registered path and the one rebuilt
        // on result agree.
        TMP_PATH = generateString(new Random(), SOURCES, 10);
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory().getPath() + "/" + TMP_PATH + ".jpg");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Registers a new image entry and gets a content URI for the camera to write to.
        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_WITH_DATA);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen calls the method annotated for this request code and outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //成功
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        startCamera();
    }

    //失败
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ShowToast(getString(R.string.please_open_read_write_card_and_camare_permission));
    }

    //成功
    @PermissionSuccess(requestCode = 101)
    public void doSomething1() {
        startAlbum();
    }

    //失败
    @PermissionFail(requestCode = 101)
    public void doFailSomething1() {
        ShowToast(getString(R.string.please_open_read_write_card_permission));
    }

    /**
     * Shows the loading dialog and always sends member_id. The type string picks the endpoint and
     * the request code (0, 1 or 2) that getSuccess switches on.
     */
    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        switch (type) {
            case "changeName":
                httpParams.put("nickname", nameContent);
                postResponse(Constantssss.CHANGE_NAME, httpParams, 0, true);
                break;
            case "changeImage":
                // Sends the cropped file as a file part named "img".
                httpParams.put("img", new File(imagePath));
                postResponse(Constantssss.CHANGE_HEAD, httpParams, 1, true);
                break;
            case "allData": //获取个人信息
                postResponse(Constantssss.GET_SELF_INFO, httpParams, 2, false);
                break;
        }
    }


    @Override
    protected void getSuccess(JSONObject result, int requestCode) {
        super.getSuccess(result, requestCode);
        switch (requestCode) {
            case 0://更换昵称回调
                // Uses nameContent from the confirmed dialog, not the server reply.
                tvName.setText(nameContent);
                App.NICKNAME = nameContent;
                AppManager.getInstance().savaData(mContext);
                break;
            case 1://更换头像回调
                Log.v("this", result.getString("img"));
                // The new avatar URL comes from the reply's "img" field. It is stored in App and
                // loaded straight into the view.
                App.IMG = result.getString("img");
                Glide.with(mContext)
                        .load(result.getString("img"))
                        .placeholder(R.mipmap.ic_y_icon)
                        .centerCrop()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                        .into(ivIcon);

                break;
            case 2://获取个人资料
                // Only this case guards against a null result.
                if (result == null) return;
                App.IMG = result.getString("img");
                App.NICKNAME = result.getString("nickname");
                App.PHONE = result.getString("username");
                App.AUTH = result.getString("auth");

                // For a verified user the arrow is hidden, the status text is set and the row is
                // disabled, so clicks no longer reach onClick. Nothing here enables the row again.
                if (App.AUTH.equals("1")){
                    ivRight.setVisibility(View.GONE);
                    type.setText(getString(R.string.already_identification));
                    layoutRealName.setEnabled(false);
                }
                AppManager.getInstance().savaData(mContext);
                // Renders again from the App fields just updated.
                setSelfInfo();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the profile again whenever the activity comes back, for example after real-name
        // verification, so the status shown is current.
        initInternet("allData");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that an activity recreated while the camera is open can still rebuild the photo
        // path.
        outState.putString("tmp_path", TMP_PATH);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current TMP_PATH if the bundle has no value under that key.
        TMP_PATH = savedInstanceState.getString("tmp_path", TMP_PATH);
    }
}
