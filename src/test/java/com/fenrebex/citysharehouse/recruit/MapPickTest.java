/*
 * Tests MapActivity, where a point is picked on the map: a search moves the camera to the first
 * place found, a tap on its marker fills the address line, and OK returns the address and position
 * to the caller. setUp places the current position in App.LAT and App.LNG and starts the screen
 * for a city before each test. The failure path checks that a search finding nothing shows a
 * toast, and that OK with no address leaves the screen open.
 */
package com.fenrebex.citysharehouse.recruit;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.recruit.activiy.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a point on the map: search, tap a place, hand back its address and position. */
@RunWith(RobolectricTestRunner.class)
public class MapPickTest {
    private MapActivity map;

    @Before
    public void setUp() {
        Robo.backend();
        Tap.reset();
        // Set before the screen starts, so this is the position it opens at.
        App.LAT = 30.2741;
        App.LNG = 120.1551;
        // visible() attaches the window so the map view has a real size, which the touch
        // coordinates below depend on.
        map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("CITY_NAME", "杭州市")).setup().visible().get();
        Robo.idle(100);
    }

    private String address() {
        return ((TextView) map.findViewById(R.id.address)).getText().toString();
    }

    @Test
    public void searchTapAPlaceAndHandItBack() {
        ((SearchView) map.findViewById(R.id.search)).setQuery("火车站", true);
        // Lets the search result come back and move the camera before the tap.
        Robo.idle(100);
        // The camera is on the first place found: a tap just above the view's centre hits its marker.
        View view = map.findViewById(R.id.mTexturemap);
        // Down and up share one down time and one point, with the up 50 ms later, so the map sees
        // a tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        // The point is 4 px above the centre, where the marker of the place in the middle of the
        // camera sits.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Robo.waitUntil(() -> !address().isEmpty());
        // The address is the city followed by the latitude and longitude to five decimals. The
        // longitude, 120.17510, is the found place's, not the starting 120.1551.
        assertEquals("杭州市 北纬30.27410 东经120.17510", address());
        Tap.on(map.findViewById(R.id.ok));
        assertTrue(map.isFinishing());
        // 13 is the result code the screen sets when it hands back a pick.
        assertEquals(13, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(address(), result.getStringExtra("ADDRESS"));
        // Doubles are compared within 1e-6; the default of 0 would fail if the extra were missing.
        assertEquals(30.2741, result.getDoubleExtra("LATITUDE", 0), 1e-6);
        assertEquals(120.1751, result.getDoubleExtra("LONGITUDE", 0), 1e-6);
    }

    @Test
    public void noPlaceFoundAndNoAddressChosen() {
        ((SearchView) map.findViewById(R.id.search)).setQuery("不存在的地方", true);
        Robo.idle(100);
        assertEquals("定位失败，请重新输入地址", ShadowToast.getTextOfLatestToast());
        Tap.on(map.findViewById(R.id.ok));
        // The address line is still empty, so OK only toasts and the screen does not finish.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
    }
}
