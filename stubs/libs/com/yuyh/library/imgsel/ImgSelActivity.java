/*
 * Stand-in for yuyh ImageSelector (com.yuyh.library.imgsel), which no registry serves: lists the
 * image files under the device's Pictures and DCIM folders, lets the user tick up to maxNum of them
 * and returns their paths under "result". Views are built in code; no camera, no cropping.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ImgSelActivity extends Activity {
    private static ImgSelConfig sConfig; // the ImageLoader can't travel in an Intent
    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private ImgSelConfig config;
    private Button confirm;
    private int max;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = sConfig;
        if (config == null) {
            finish();
            return;
        }
        max = config.multiSelect ? config.maxNum : 1;
        if (Build.VERSION.SDK_INT >= 21) getWindow().setStatusBarColor(config.statusBarColor);
        int dp = (int) getResources().getDisplayMetrics().density;

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        if (config.backResId != 0) back.setImageResource(config.backResId);
        back.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        back.setOnClickListener(v -> finish());
        bar.addView(back, 48 * dp, 48 * dp);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        confirm = new Button(this);
        confirm.setBackgroundColor(config.btnBgColor);
        confirm.setTextColor(config.btnTextColor);
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            finish();
        });
        bar.addView(confirm);

        // Only files under the public Pictures and DCIM folders are found, picked by their
        // extension; ImageSelector reads the images from the MediaStore.
        for (String type : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM})
            collect(Environment.getExternalStoragePublicDirectory(type));
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // The images are shown as rows with a 64 dp thumbnail here, where ImageSelector shows them
        // in a grid.
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        list.setEmptyView(empty);
        list.setAdapter(new Rows());
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position).getAbsolutePath();
            if (picked.contains(path)) picked.remove(path);
            else if (picked.size() < max) picked.add(path);
            else Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
            updateConfirm();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, -1, -2);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + picked.size() + "/" + max + ")");
        confirm.setEnabled(!picked.isEmpty());
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f);
            else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|webp|bmp)")) images.add(f);
        }
    }

    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            int dp = (int) getResources().getDisplayMetrics().density;
            if (row == null) {
                LinearLayout line = new LinearLayout(ImgSelActivity.this);
                line.setGravity(Gravity.CENTER_VERTICAL);
                line.setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
                CheckBox box = new CheckBox(ImgSelActivity.this);
                box.setClickable(false);
                box.setFocusable(false);
                line.addView(box);
                ImageView thumb = new ImageView(ImgSelActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                line.addView(thumb, 64 * dp, 64 * dp);
                TextView name = new TextView(ImgSelActivity.this);
                name.setPadding(8 * dp, 0, 0, 0);
                line.addView(name);
                row = line;
            }
            File file = images.get(position);
            LinearLayout line = (LinearLayout) row;
            ((CheckBox) line.getChildAt(0)).setChecked(picked.contains(file.getAbsolutePath()));
            config.loader.displayImage(ImgSelActivity.this, file.getAbsolutePath(), (ImageView) line.getChildAt(1));
            ((TextView) line.getChildAt(2)).setText(file.getName());
            return row;
        }
    }
}
