/*
 * A full-screen sort menu popup with four options. Each option is reported to a listener as a
 * numeric sort type with its label, and a check image marks the chosen row. The constructor
 * inflates the layout, wires the clicks and dims the activity window at once; dismissing restores
 * full opacity. A tap on the background dismisses the popup, but a tap on an option does not,
 * which leaves closing it to the caller.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;

public class HouseSortPop extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View view;
    private WindowManager.LayoutParams params;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    OnChooseItemListener2 onChooseItemListener2;
    public HouseSortPop(Activity activity){
        super();
        this.activity=activity;
        initView();
    }
    private void initView(){
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_pop_sort, null);

        setContentView(view);
        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Full screen size, so the layout's empty area works as a tap-to-close backdrop.
        setWidth(dm.widthPixels);
        setHeight(dm.heightPixels);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        textView1 = (TextView) view.findViewById(R.id.item_1);
        textView2 = (TextView) view.findViewById(R.id.item_2);
        textView3 = (TextView) view.findViewById(R.id.item_3);
        textView4 = (TextView) view.findViewById(R.id.item_4);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        // 0 hides all four check images, so nothing is marked until the user chooses.
        setChoose(0);
        setBackground();
    }
    @Override
    public void onClick(View view) {
        // Rows map to sort types out of order: item 1 sends 3, item 2 sends 4, item 3 sends 2 and
        // item 4 sends 1. The listener is called without a null check, so setOnchooseListener2
        // must be called before the popup is shown.
        switch (view.getId()){
            case R.id.item_1:
                onChooseItemListener2.item(3,activity.getResources().getString(R.string.sort_choose1));
                setChoose(1);
                break;
            case R.id.item_2:
                onChooseItemListener2.item(4,activity.getResources().getString(R.string.sort_choose2));
                setChoose(2);
                break;
            case R.id.item_3:
                onChooseItemListener2.item(2,activity.getResources().getString(R.string.sort_choose3));
                setChoose(3);
                break;
            case R.id.item_4:
                onChooseItemListener2.item(1,activity.getResources().getString(R.string.sort_choose4));
                setChoose(4);
                break;
        }
    }

    /**
     * Hides all four marks, then shows only the one for i (1-4); any other value leaves all of
     * them hidden.
     */
    private void setChoose(int i){
        view.findViewById(R.id.img_1).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_2).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_3).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_4).setVisibility(View.INVISIBLE);
        if (i == 1){
            view.findViewById(R.id.img_1).setVisibility(View.VISIBLE);
        }
        if (i == 2){
            view.findViewById(R.id.img_2).setVisibility(View.VISIBLE);
        }
        if (i == 3){
            view.findViewById(R.id.img_3).setVisibility(View.VISIBLE);
        }
        if (i == 4){
            view.findViewById(R.id.img_4).setVisibility(View.VISIBLE);
        }


    }

    private void setBackground(){
        params = activity.getWindow().getAttributes();
        // Dimming happens at construction, not when the popup is shown; the dismiss listener below
        // resets alpha to 1.
        params.alpha = 0.7f;

        activity.getWindow().setAttributes(params);
        setOutsideTouchable(true);
        setFocusable(true);

        /**
         *
         * 取消pop的背景
         */
        setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // pop窗口pop设置背景变暗消失执行事件，设置背景重新变亮
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    public void setOnchooseListener2(OnChooseItemListener2 onchooseListener) {
        this.onChooseItemListener2 = onchooseListener;
    }
    public interface OnChooseItemListener2 {
        void item(int type,String text);
    }
}
