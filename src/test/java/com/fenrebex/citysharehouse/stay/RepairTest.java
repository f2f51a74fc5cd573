/*
 * Tests the repair flow: the list of rooms, filing a request for one with a category, text and a
 * photo, and the history of requests. setUp keeps the repairs table, so the tests read the rows
 * the screen posts. addPhoto taps the grid's last cell and answers the image-picker start with one
 * file path, as the picker would. The second test starts the request screen directly with the
 * extras the list passes, and checks the validation order: a photo first, then a category.
 */
package com.fenrebex.citysharehouse.stay;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeDetailedActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeListActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

import static com.fenrebex.citysharehouse.stay.Stay.follow;
import static com.fenrebex.citysharehouse.stay.Stay.loaded;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Repairs: the rooms, filing a request with categories and photos, the history. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    private JSONArray repairs;

    @Before
    public void setUp() {
        // Member "1" owns the seeded stays and the repair row already in the table.
        Backend backend = Stay.backend("1");
        repairs = backend.store.table("repairs");
    }

    /** Taps the add-photo cell and answers the image picker with one picture. */
    private static void addPhoto(GuaranteeActivity g) throws IOException {
        GridView photos = g.findViewById(R.id.gr_image);
        // The last adapter position is the add-photo cell, so the index follows the number of
        // photos already added.
        photos.performItemClick(null, photos.getAdapter().getCount() - 1, 0);
        // The start is taken with its request so that receiveResult can deliver the answer to it.
        Intent pick = shadowOf(g).getNextStartedActivityForResult().intent;
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        File photo = File.createTempFile("repair", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker's answer arrives as RESULT_OK with the file path in the "result" string list
        // extra.
        shadowOf(g).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    @Test
    public void filesARepairForARoomAndShowsItInTheHistory() throws IOException {
        GuaranteeListActivity list = Robolectric.buildActivity(GuaranteeListActivity.class).setup().get();
        ListView lv = loaded(list, 2);
        // The tv_next button of row 0 opens a request for stay "801".
        Stay.tap(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_next));
        GuaranteeActivity g = follow(list, GuaranteeActivity.class);
        // The room line joins the community, building and room type with underscores.
        assertEquals("西湖区_雅居楼_大床房", ((TextView) g.findViewById(R.id.house_type)).getText().toString());
        GridView kinds = g.findViewById(R.id.gr_view);
        // Category 1 plus the ll_self_bad choice make out_type a comma-joined list ending in a
        // comma, and types "1".
        kinds.performItemClick(null, 1, 1);
        Stay.tap(g.findViewById(R.id.ll_self_bad));
        ((EditText) g.findViewById(R.id.tv_text)).setText("空调漏水");
        addPhoto(g);
        Stay.tap(g.findViewById(R.id.up_btn));
        // On success the screen finishes with RESULT_OK, and the new row is the last one in
        // repairs.
        Robo.waitUntil(g::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        JSONObject filed = repairs.getJSONObject(repairs.size() - 1);
        assertEquals("801", filed.getString("stay_id"));
        assertEquals("制冷电器,空调器,", filed.getString("out_type"));
        assertEquals("1", filed.getString("types"));
        assertEquals(1, filed.getJSONArray("img").size());

        // The history now holds the seeded request and the new one, with the community and
        // building joined without a separator.
        Stay.tap(list.findViewById(R.id.tv_add));
        ListView history = loaded(follow(list, GuaranteeDetailedActivity.class), 2);
        assertEquals(true, Robo.texts(history.getAdapter().getView(0, null, history)).contains("西湖区雅居楼"));
    }

    @Test
    public void aRepairNeedsAPhotoAndACategory() throws IOException {
        // The extras match what the list passes for stay "801".
        GuaranteeActivity g = Stay.start(GuaranteeActivity.class, new Intent().putExtra("id", "801")
                .putExtra("community", "西湖区").putExtra("cell_address", "雅居楼").putExtra("type", "大床房"));
        Stay.tap(g.findViewById(R.id.up_btn));
        assertEquals(g.getString(R.string.please_up_image), ShadowToast.getTextOfLatestToast());
        addPhoto(g);
        GridView kinds = g.findViewById(R.id.gr_view);
        // Category 0 on its own still fails the category check that follows.
        kinds.performItemClick(null, 0, 0);
        Stay.tap(g.findViewById(R.id.up_btn));
        assertEquals(g.getString(R.string.please_chose_electric_type), ShadowToast.getTextOfLatestToast());
        // After both rejected submits only the seeded row remains, so nothing was posted.
        Robo.idle(500);
        assertEquals(1, repairs.size());
    }
}
