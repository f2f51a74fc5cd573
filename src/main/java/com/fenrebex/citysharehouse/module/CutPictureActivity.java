/*
 * Crops the picture once in initData, keeps the cropped bitmap in a field, and writes it out only
 * when the right toolbar button is pressed. RightOnClick depends on initData having decoded a
 * bitmap; when decoding fails, the screen closes first.
 */
package com.fenrebex.citysharehouse.module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：把 extra "path" 的图片裁成居中的正方形，存入缓存目录，以 extra "path" 返回
 */
public class CutPictureActivity extends BaseToolbarActivity {

    private Bitmap bitmap;

    @Override
    protected int getContentView() {
        return R.layout.activity_cut_picture;
    }

    @Override
    protected void initData() {
        initToobar("裁剪图片", "确定", 0);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // decodeFile gives null for a missing or undecodable file. Closing here keeps RightOnClick
        // from ever seeing a null bitmap.
        if (bitmap == null) {
            ShowToast(getString(R.string.image_not_fund));
            finish();
            return;
        }
        // Offsets center the square: a 400x300 image gives size 300, an x offset of (400-300)/2 =
        // 50 and a y offset of 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        ((ImageView) findViewById(R.id.cut_img)).setImageBitmap(bitmap);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // The timestamp in the name keeps each save from overwriting an earlier crop.
        File file = new File(getCacheDir(), "cut_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100; try-with-resources closes the stream on every exit.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On a write failure the screen stays open and sets no result.
            ShowToast(getString(R.string.image_not_fund));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
        finish();
    }
}
