/*
 * Shows two kinds of confirm/cancel dialogs through a lazily created shared instance. One is a
 * custom layout whose button text and image depend on which of two known messages is passed. The
 * other is a plain AlertDialog. Both report the user's choice through the DialogConfirmCancelInt
 * callback given to each call.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;

public class DialogRealNameView {

    private static DialogRealNameView instance;
    public DialogRealNameView(){

    }
    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static DialogRealNameView getInstance(){
        if (instance==null){
            instance = new DialogRealNameView();
        }
        return instance;
    }


    public void initRealNameDialog(Activity activity, String content, DialogConfirmCancelInt dialogConfirmCancelInt){
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_view_real_name,null);//获取布局文件

        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        ImageView image = (ImageView) v.findViewById(R.id.image);
        TextView confirm = (TextView) v.findViewById(R.id.confirm);
        TextView content1 = (TextView) v.findViewById(R.id.content);

        String newUserNeedMoney = activity.getString(R.string.new_user_need_money);
        String youNotReailName = activity.getString(R.string.you_not_real_name);
        // content is compared with localized string resources, so callers must pass the exact
        // resource text. Any other message keeps the layout's default button text and image.
        if (content.equals(newUserNeedMoney)){
            confirm.setText(activity.getString(R.string.up_money));
            Glide.with(activity).load(R.mipmap.yajin1).into(image);
        }else if (content.equals(youNotReailName)){
            confirm.setText(activity.getString(R.string.up_identify));
            Glide.with(activity).load(R.mipmap.shiming).into(image);
        }
        content1.setText(content);
        final Dialog mLoadingDialog = new Dialog(activity, R.style.loading_dialog);//创建dialog
        // A back press closes the dialog without calling either callback.
        mLoadingDialog.setCancelable(true);// 为true时可以取消
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();//显示对话框
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button dismisses the dialog before calling back, so the dialog is already
                // gone when the callback runs.
                mLoadingDialog.dismiss();
                dialogConfirmCancelInt.clickConfirmBtn();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingDialog.dismiss();
                dialogConfirmCancelInt.clickCancelBtn();
            }
        });
    }
    public void normalDialog(Activity activity, String content, String title, DialogConfirmCancelInt dialogConfirmCancelInt) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogConfirmCancelInt.clickConfirmBtn();
            }
        });
        // The null listener means Cancel only closes the dialog; only the confirm button reaches
        // dialogConfirmCancelInt.
        dialog.setNegativeButton("取消", null);//取消
        dialog.setMessage(content);
        AlertDialog mDialog = dialog.create();
        mDialog.setTitle(title);
        mDialog.show();
    }
}
