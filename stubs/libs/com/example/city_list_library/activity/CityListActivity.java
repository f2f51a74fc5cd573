/*
 * Stand-in for the city picker module (com.example.city_list_library), absent from the sources: a
 * list of major Chinese cities grouped by pinyin initial, the located city ("LOCATION_CITY") on
 * top. A tap returns result code 11 with the city name under "CITY" and its area code under "code".
 */
package com.example.city_list_library.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class CityListActivity extends Activity {
    private static final String[][] CITIES = {
            {"A", "鞍山市", "210300"}, {"B", "北京市", "110100"}, {"B", "保定市", "130600"}, {"B", "包头市", "150200"},
            {"C", "成都市", "510100"}, {"C", "重庆市", "500100"}, {"C", "长沙市", "430100"}, {"C", "长春市", "220100"},
            {"C", "常州市", "320400"}, {"D", "大连市", "210200"}, {"D", "东莞市", "441900"}, {"F", "福州市", "350100"},
            {"F", "佛山市", "440600"}, {"G", "广州市", "440100"}, {"G", "贵阳市", "520100"}, {"H", "杭州市", "330100"},
            {"H", "合肥市", "340100"}, {"H", "哈尔滨市", "230100"}, {"H", "海口市", "460100"}, {"H", "呼和浩特市", "150100"},
            {"J", "济南市", "370100"}, {"K", "昆明市", "530100"}, {"L", "兰州市", "620100"}, {"L", "洛阳市", "410300"},
            {"L", "拉萨市", "540100"}, {"N", "南京市", "320100"}, {"N", "南宁市", "450100"}, {"N", "宁波市", "330200"},
            {"N", "南昌市", "360100"}, {"Q", "青岛市", "370200"}, {"S", "上海市", "310100"}, {"S", "深圳市", "440300"},
            {"S", "沈阳市", "210100"}, {"S", "苏州市", "320500"}, {"S", "石家庄市", "130100"}, {"T", "天津市", "120100"},
            {"T", "太原市", "140100"}, {"W", "武汉市", "420100"}, {"W", "无锡市", "320200"}, {"W", "乌鲁木齐市", "650100"},
            {"X", "西安市", "610100"}, {"X", "厦门市", "350200"}, {"X", "西宁市", "630100"}, {"Y", "银川市", "640100"},
            {"Z", "郑州市", "410100"}, {"Z", "珠海市", "440400"}};

    private LinearLayout list;
    private int dp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp = (int) getResources().getDisplayMetrics().density;
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        header("选择城市");
        String located = getIntent().getStringExtra("LOCATION_CITY");
        if (located != null && !located.isEmpty()) {
            header("当前定位城市");
            String[] known = null;
            for (String[] city : CITIES) if (city[1].equals(located)) known = city;
            if (known != null) row(known);
            else text(located); // not in the list: no code to hand back
        }
        String initial = "";
        for (String[] city : CITIES) {
            if (!city[0].equals(initial)) header(initial = city[0]);
            row(city);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        view.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        list.addView(view, -1, -2);
        return view;
    }

    private void header(String value) {
        TextView view = text(value);
        view.setTextSize(14);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setPadding(16 * dp, 4 * dp, 16 * dp, 4 * dp);
    }

    private void row(final String[] city) {
        text(city[1]).setOnClickListener(v -> {
            setResult(11, new Intent().putExtra("CITY", city[1]).putExtra("code", city[2]));
            finish();
        });
    }
}
