/*
 * Tests ReleaseActivity, the form that releases a listing. The user fills in a contact name and
 * phone, picks a city through CityListActivity and an area from a popup, chooses the hotel or
 * community tab, and submits. On submit the form checks its fields in a fixed order and toasts the
 * first one that fails; when all pass it stores the listing, toasts and finishes. pickCity plays
 * the whole city-picker round trip, and submit returns the toast that the OK tap raised. withText
 * searches depth-first in child order and returns the first view whose text matches, or null;
 * unlike Shop.find, it also looks inside hidden views.
 */
package com.fenrebex.citysharehouse.recruit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.city_list_library.activity.CityListActivity;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.recruit.activiy.ReleaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Releasing a listing: the form, the city picker and area popup, the checks. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    /**
     * Gives the tests access to the store, to find the saved listing or count the listings.
     */
    private Backend backend;
    private ReleaseActivity form;

    @Before
    public void setUp() {
        backend = Robo.backend();
        Tap.reset();
        App.UID = "1";
        form = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
    }

    /** The view under root showing text. */
    static View withText(View root, String text) {
        // Matches the whole text exactly; a view whose text only contains the given string does
        // not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private String submit() {
        // Clearing the toasts first makes sure the returned text comes from this tap and not from
        // an earlier one.
        ShadowToast.reset();
        Tap.on(form.findViewById(R.id.ok));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the city in the city picker the form starts, as a user taps it. */
    private void pickCity(String city) {
        Tap.on(form.findViewById(R.id.rl_choose_city));
        // The form starts the picker for a result; the test reads that request and must find the
        // picker's class in it.
        Intent asked = Robo.nextStarted(form);
        assertEquals(CityListActivity.class.getName(), asked.getComponent().getClassName());
        // The picker is built from the very intent the form sent, so it sees the same extras the
        // form gave it.
        Activity picker = Robolectric.buildActivity(CityListActivity.class, asked).setup().get();
        withText(picker.getWindow().getDecorView(), city).performClick();
        // Hands the picker's result code and intent back to the form under the original request,
        // as the system does when the picker finishes.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void releasesACommunityListingUnderReview() {
        type(R.id.edt_name, "李四");
        type(R.id.edt_phone, "13900000009");
        pickCity("杭州市");
        Tap.on(form.findViewById(R.id.rl_choose_area));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView areas = popup.getContentView().findViewById(R.id.list_area);
        // Hangzhou has two areas; the popup fills only after they load, so the test polls until
        // both are there.
        Robo.waitUntil(() -> areas.getAdapter().getCount() == 2);
        shadowOf(areas).performItemClick(1);
        // Choosing an area closes the popup and writes the name into tv_area.
        assertFalse(popup.isShowing());
        assertEquals("上城区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());

        // Child 1 of main_table is the community tab, which also asks for floor, room number and
        // house type.
        Tap.on(((ViewGroup) form.findViewById(R.id.main_table)).getChildAt(1));
        type(R.id.edt_community_name, "湖滨花园");
        type(R.id.edt_community_address, "清波街9号");
        type(R.id.edt_floor, "3");
        type(R.id.edt_room_code, "301");
        type(R.id.edt_fangxing, "两室一厅");
        submit();
        // Submitting stores the listing before the form finishes, so waiting for finish is enough
        // before reading the store.
        Robo.waitUntil(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The community name entered in the form is stored as cell_address, so it finds the new
        // listing.
        JSONObject l = backend.store.find("listings", "cell_address", "湖滨花园");
        // The fields the form stored, joined with "|": state, type, city, community code, area
        // name, floor, room, house type, contact and phone.
        assertEquals("1|2|330100|330102|上城区|3|301|两室一厅|李四|13900000009", String.join("|", l.getString("state"), l.getString("type"),
                l.getString("city"), l.getString("community_code"), l.getString("community"), l.getString("floor"),
                l.getString("house_num"), l.getString("house_type"), l.getString("cont"), l.getString("phone")));
    }

    @Test
    public void anotherCityDropsTheAreaOfTheFirst() {
        type(R.id.edt_name, "李四");
        type(R.id.edt_phone, "13900000009");
        pickCity("杭州市");
        ((TextView) form.findViewById(R.id.tv_area)).setText("上城区");
        pickCity("宁波市");
        assertEquals("宁波市", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        // A new city empties the area chosen for the old one, so submit stops at the area check.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        assertEquals(form.getString(R.string.please_choose_area), submit());
    }

    @Test
    public void eachCheckStopsTheReleaseInOrder() {
        // With the whole form empty, the name check fails first.
        assertEquals(form.getString(R.string.please_input_right_name), submit());
        type(R.id.edt_name, "李四");
        // A 10-digit phone is refused; the 11-digit one typed next passes this check.
        type(R.id.edt_phone, "1390000000");
        assertEquals(form.getString(R.string.please_input_right_phone_num), submit());
        type(R.id.edt_phone, "13900000009");
        assertEquals(form.getString(R.string.please_choose_city), submit());
        Tap.on(form.findViewById(R.id.rl_choose_area));
        // The area row refuses to open before a city is chosen and shows the same toast that
        // submit shows.
        assertEquals(form.getString(R.string.please_choose_city), ShadowToast.getTextOfLatestToast());
        pickCity("杭州市");
        assertEquals(form.getString(R.string.please_choose_area), submit());
        ((TextView) form.findViewById(R.id.tv_area)).setText("西湖区");
        // The hotel tab is the default, so hotel name and hotel address are asked for next.
        assertEquals(form.getString(R.string.please_input_hotel_name), submit());
        type(R.id.edt_community_name, "雅居酒店");
        assertEquals(form.getString(R.string.please_input_hotel_address), submit());

        // Community: the hotel's name is cleared on the switch; floor, room and house type are asked for.
        Tap.on(((ViewGroup) form.findViewById(R.id.main_table)).getChildAt(1));
        // The floor row appears only on the community tab.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_floor).getVisibility());
        assertEquals(form.getString(R.string.please_input_community_name), submit());
        type(R.id.edt_community_name, "湖滨花园");
        assertEquals(form.getString(R.string.please_input_community_address), submit());
        type(R.id.edt_community_address, "清波街9号");
        assertEquals(form.getString(R.string.please_input_floor), submit());
        type(R.id.edt_floor, "3");
        assertEquals(form.getString(R.string.please_input_room_code), submit());
        type(R.id.edt_room_code, "301");
        assertEquals(form.getString(R.string.please_input_room_type), submit());

        // Back to hotel: floor and room are hidden and not asked for; logged out, nothing is sent.
        Tap.on(((ViewGroup) form.findViewById(R.id.main_table)).getChildAt(0));
        assertEquals(View.GONE, form.findViewById(R.id.ll_floor).getVisibility());
        type(R.id.edt_community_name, "雅居酒店");
        type(R.id.edt_community_address, "文三路1号");
        App.UID = "";
        // With every field valid but no member logged in, the login check is the one that stops
        // the release.
        assertEquals(form.getString(R.string.please_login), submit());
        // Gives any request time to run, so the two checks below would see a listing that was
        // sent.
        Robo.idle(500);
        assertFalse(form.isFinishing());
        // The store still holds only its two seeded listings.
        assertEquals(2, backend.store.table("listings").size());
    }
}
