/*
 * Tests the web page screen and the full-screen image of a nine-image grid. The page is started
 * with a url built from the backend and a title, and the test checks both the loaded url and the
 * title bar. The grid is placed in a plain Activity, laid out by hand and tapped, and the image
 * screen that follows must carry that image's url and close on a tap.
 */
package com.fenrebex.citysharehouse.stay;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.my.activity.ShowImg;
import com.fenrebex.citysharehouse.module.reservation.activity.WebViewActivity;
import com.fenrebex.citysharehouse.view.NineGridTestLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.fenrebex.citysharehouse.stay.Stay.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page under its title (the notice of occupancy); a grid image shown full screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void showsTheWebPageUnderItsTitle() {
        String url = Stay.backend("").url() + "/gxf/Uploads/notice/occupancy.html";
        WebViewActivity page = Stay.start(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "入住须知"));
        // The WebView must load exactly the url passed in the extra.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("入住须知", ((TextView) page.findViewById(R.id.tv_base_title)).getText().toString());
    }

    @Test
    public void aGridImageOpensFullScreenAndATapClosesIt() {
        String url = Stay.backend("").url() + "/gxf/Uploads/comment/";
        // A bare Activity hosts the grid, so the start it causes can be followed from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NineGridTestLayout grid = new NineGridTestLayout(host);
        host.setContentView(grid);
        grid.setUrlList(Arrays.asList(url + "1.png", url + "2.png"));
        // The grid only places its image views during layout, so without this measure and layout
        // getChildAt(1) would be null.
        grid.measure(900, 900);
        grid.layout(0, 0, 900, 900);
        Robo.idle(100);
        // Child 1 is the second image, so ShowImg gets the url ending in 2.png in its "img" extra.
        Stay.tap(grid.getChildAt(1));
        ShowImg image = follow(host, ShowImg.class);
        assertEquals(url + "2.png", image.getIntent().getStringExtra("img"));
        Stay.tap(image.findViewById(R.id.img_img));
        assertTrue(image.isFinishing());
    }
}
