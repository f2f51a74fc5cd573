/*
 * Builds a popup that lists the entries of one map cluster and opens the detail screen for the
 * tapped entry. The caller passes a SearchBean to the constructor and must call setCluster before
 * create; width and height may be set as fractions of the screen. create inflates the list layout,
 * sizes the popup and fills the list and header texts according to App.TYPE ("1" for hotel rooms,
 * "2" for short-term rentals). It also dims the host window until the popup is dismissed. Every
 * tap shares the SearchBean and Bundle fields, and each tap sets isdt to "1" on the bean before
 * passing both to the next activity.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CheckListAdapter;
import com.fenrebex.citysharehouse.adapter.XiaoquListAdapter;
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.Cluster;
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.view.MyItem;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.L;

import java.util.List;

//弹出附近view
public class NearbyPop extends PopupWindow {

    public static class Builder {

        private Activity activity;   //申明
        private SearchBean searchBean;
        private WindowManager.LayoutParams params;//申明
        private NearbyPop pop;
        /**
         * Fractions of the screen size. Zero, the default, is read as 1.0 in create.
         */
        private float width;
        private float height;

        private Cluster<MyItem> cluster;
        ListView listView;
        /**
         * All taps reuse one Bundle, so keys written by an earlier tap are still present in later
         * ones.
         */
        Bundle bundle = new Bundle();

        public Builder(@NonNull Activity activity, SearchBean searchBean) {
            this.activity = activity;   //初始化
            this.searchBean = searchBean;
        }

        public NearbyPop create() {
            View myContentView = View.inflate(activity, R.layout.dialog_check_list, null); //把写好的布局加进去
            pop = new NearbyPop();
            pop.setContentView(myContentView);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();  //获取屏幕信息
            // Zero counts as unset. Negative values are not corrected and pass through unchanged.
            if (width == 0) {
                width = 1.0f;
            }
            if (height == 0) {
                height = 1.0f;
            }
            pop.setWidth((int) (dm.widthPixels * width));//设置view的宽度=屏幕宽度*比例
            // Example: a 1080 x 1920 screen with height 0.5 and width left at 0 gives a popup of
            // 1080 x 910 pixels.
            pop.setHeight((int) ((dm.heightPixels * height) - 50));   //设置view的高度=屏幕高度*比例,再减去50
            iniView(myContentView);
            setBackground();//设置pop外部的背景为半透明,以及一些基本点击操作
            return pop;
        }

        private void iniView(View myContentView) {
            listView = (ListView) myContentView.findViewById(R.id.listView);
            TextView tv_name = (TextView) myContentView.findViewById(R.id.tv_name);
            TextView tv_distance = (TextView) myContentView.findViewById(R.id.tv_distance);
            // Throws if setCluster was not called, since cluster is still null here.
            L.e("==cluster", cluster.getItems().toString());
            // Both lists come from cluster.getItems(), and the casts require that it returns a
            // List. The hotel branch uses only the first item's hotel list, while the rental
            // branch lists every item.
            List<MyItem> jiudian = (List<MyItem>) cluster.getItems();

            List<MyItem> xiaoqu = (List<MyItem>) cluster.getItems();
            if ("1".equals(App.TYPE)) {
                // For type "1" the rows are the rooms of the first cluster item's hotel. The
                // header uses that hotel's name and the first room's distance, so an empty cluster
                // or empty room list throws here.
                CheckListAdapter xiaoquListAdapter = new CheckListAdapter(jiudian.get(0).getBean().getHotel(), activity);
                listView.setAdapter(xiaoquListAdapter);
                tv_name.setText(jiudian.get(0).getBean().getHotel_home_name());
                tv_distance.setText("距离当前位置" + jiudian.get(0).getBean().getHotel().get(0).getDistance() + "公里");
            } else if ("2".equals(App.TYPE)) {
                // For type "2" each cluster item becomes one row, and the header shows the first
                // item's name and distance.
                XiaoquListAdapter xiaoquListAdapter = new XiaoquListAdapter(xiaoqu, activity);
                listView.setAdapter(xiaoquListAdapter);
                tv_name.setText(xiaoqu.get(0).getAvailabilityBean().getHotel_home_name());
                tv_distance.setText("距离当前位置" + xiaoqu.get(0).getAvailabilityBean().getDistance() + "公里");
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bundle.putString("detail", "detail");
                    // For type "1" the position indexes the first item's room list, and for type
                    // "2" it indexes the cluster item list, matching what each adapter shows.
                    if ("1".equals(App.TYPE)) {
                        //酒店
                        bundle.putString("HOUSE_ID", jiudian.get(0).getBean().getHotel().get(position).getId());
                        // The shared bean is changed in place, so the SearchBean the caller passed
                        // in keeps isdt set to "1" after the tap.
                        searchBean.setIsdt("1");
                        bundle.putParcelable("searchBean", searchBean);
                        ((BaseToolbarActivity) activity).jumpToActivity(HotelDetailsActivity.class, bundle, false);
                    } else if ("2".equals(App.TYPE)) {
                        //短租
                        bundle.putString("HOUSE_ID", xiaoqu.get(position).getAvailabilityBean().getId());
                        searchBean.setIsdt("1");
                        bundle.putParcelable("searchBean", searchBean);
                        ((BaseToolbarActivity) activity).jumpToActivity(CheckDetailsActivity.class, bundle, false);
                    }
                }
            });
            RelativeLayout relativeLayout = (RelativeLayout) myContentView.findViewById(R.id.ll_content);
            relativeLayout.setOnClickListener(new View.OnClickListener() {   //点击内容区域关闭pop
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
        }

        /**
         * Opens a DatePop at the bottom of the view with id content and writes the picked dates
         * into searchBean. Finishing opens the detail activity for the current App.TYPE.
         */
        private void chooseDate() {
            DatePop.Builder builder = new DatePop.Builder(activity);
            builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
                @Override
                public void startDate(String beginTime, String endTime) {
                    searchBean.setCheck_time(beginTime);
                }

                @Override
                public void endDate(String beginTime, String endTime) {
                    searchBean.setEnd_time(beginTime);
                }

                @Override
                public void finished(String showDate) {
                    // Without an end date only a toast is shown and no activity is opened.
                    if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                        Toast.makeText(activity, "请选择结束日期", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (App.TYPE.equals("1")) {
                        bundle.putParcelable("searchBean", searchBean);
                        ((BaseToolbarActivity) activity).jumpToActivity(HotelDetailsActivity.class, bundle, false);
                    }
                    if (App.TYPE.equals("2")) {
                        bundle.putParcelable("searchBean", searchBean);
                        ((BaseToolbarActivity) activity).jumpToActivity(CheckDetailsActivity.class, bundle, false);
                    }
                }
            });
            builder.setHeight(0.7f, 1);
            DatePop datePop = builder.create();
            View view = activity.findViewById(R.id.content);
            datePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }

        /**
         * Dims the host window to 0.8 alpha while the popup shows and restores full opacity
         * whenever it is dismissed.
         */
        private void setBackground() {
            params = activity.getWindow().getAttributes();   //activity窗口属性
            params.alpha = 0.8f;
            activity.getWindow().setAttributes(params);
            // Clears FLAG_ALT_FOCUSABLE_IM on the activity window, not on the popup. Unlike alpha,
            // the dismiss listener does not set it back.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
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

        public void setHeight(float height) {
            this.height = height;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        /**
         * Required before create, because iniView reads the cluster items unconditionally.
         */
        public void setCluster(Cluster<MyItem> cluster) {
            this.cluster = cluster;
        }

    }
}
