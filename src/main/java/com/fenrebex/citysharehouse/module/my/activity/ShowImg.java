/*
 * Shows one image full-screen. The URL comes from an intent extra and Glide loads it as a bitmap
 * into the bound ImageView. Tapping either the image or the layout around it closes the screen.
 * ButterKnife.bind must run after setContentView so the annotated views exist before the listeners
 * are attached.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;

public class ShowImg extends AppCompatActivity {

    @BindView(R.id.img_img)
    ImageView imageView;
    @BindView(R.id.img_layou)
    RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        ButterKnife.bind(this);
        // The launching screen must supply the image URL under the "img" key.
        String imgUrl = getIntent().getStringExtra("img");
        Log.v("this",imgUrl);
        Glide.with(this).load(imgUrl).asBitmap().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
