/*
 * Builds a popup that spans the screen width and a quarter of its height and shows a
 * FlowRadioGroup of house types. create inflates the layout and binds rbgHotel into the Builder
 * itself through ButterKnife. It then seeds the group with the value given to setType and dims the
 * host activity window until the popup is dismissed. Picking a type closes the popup and hands the
 * chosen HouseType to the listener set on the builder, so setType belongs before create, and the
 * listener must be set before the first pick.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.HouseType;

public class HouseTypePop extends PopupWindow {


    public static class Builder {

        private Activity activity;   //申明
        private int type;   //申明
        private WindowManager.LayoutParams params;//申明
        /**
         * Receives the chosen type. It is called without a null check, so it must be set before a
         * user can pick an item.
         */
        private OnClickHouseTypeItemListener onClickItemListener;
        private HouseTypePop pop;
        @BindView(R.id.hotel_type)
        FlowRadioGroup rbgHotel;
        public Builder(Activity activity) {
            this.activity = activity;   //初始化
        }

        //设置房型类型,用于初始化选项
        public void setType(int type) {
            this.type = type;
        }

        public HouseTypePop create() {
            pop = new HouseTypePop();

            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_house_type, null); //把写好的布局加进去

            // Fills rbgHotel from the inflated view. It must run before initData below, which
            // would otherwise hit a null field.
            ButterKnife.bind(Builder.this, view);
            pop.setContentView(view);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();  //获取屏幕信息
            pop.setWidth(dm.widthPixels);//设置view的大小==屏幕宽度
            // On a 1080 x 1920 screen this gives a 1080 x 480 popup.
            pop.setHeight(dm.heightPixels/4);   //设置view的高度=屏幕高度的四分之一
            view.setOnClickListener(new View.OnClickListener() {   //点击内容区域关闭pop
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            rbgHotel.initData(type);
            rbgHotel.setOnHouseTypeItemListener(new FlowRadioGroup.OnClickHouseTypeItemListener() {
                @Override
                public void onItem(HouseType houseType) {
                    // Dismissing first fires the dismiss listener from setBackground, so window
                    // alpha is back to 1 before the caller's listener runs.
                    pop.dismiss();
                    onClickItemListener.onItem(houseType);
                }
            });

            setBackground();//设置pop外部的背景为半透明,以及一些基本点击操作
            return pop;
        }

        private void setBackground() {
            params = activity.getWindow().getAttributes();   //activity窗口属性
            params.alpha = 0.7f;
            activity.getWindow().setAttributes(params);
            pop.setOutsideTouchable(true);//点击外部可关闭
            pop.setFocusable(true);//获取焦点,如果不设置点哪些组件都没反应,尤其是在listView里面点击无反应的
            pop.setBackgroundDrawable(new ColorDrawable(0x00000000));    //设置背景,没有背景点击其他地方是无法关闭Pop的
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {   //当pop消失时
                @Override
                public void onDismiss() {
                    params = activity.getWindow().getAttributes();   //activity窗口属性
                    params.alpha = 1f;   //设置为实心
                    activity.getWindow().setAttributes(params);  //back
                }
            });
        }


        public void setOnHouseTypeItemListener(OnClickHouseTypeItemListener onTruckItemListener) {
            this.onClickItemListener = onTruckItemListener;

        }

    }

    public interface OnClickHouseTypeItemListener {
        void onItem(HouseType houseType);
    }
}
