/*
 * Follows the search paths to a house: the hotel and community forms with their city, area, type
 * and date choices, keyword search, the hotel list's sort and filter tabs, booking for others, and
 * the map search. The forms choose the next screen from what was picked. With an area the hotel
 * form opens the hotel list, and without one it opens the keyword search screen. Several steps go
 * through global App fields (type, position, reservation flag) that the tests set and read
 * directly, and picked results are handed back with receiveResult.
 */
package com.fenrebex.citysharehouse.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.city_list_library.activity.CityListActivity;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity;
import com.fenrebex.citysharehouse.view.FlowRadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import backend.Backend;

import static com.fenrebex.citysharehouse.hotel.Hotels.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel form, community form, book for others, keyword search, list and filters, map search. */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {
    private Backend b;

    @Before
    public void setUp() {
        b = Robo.backend();
        // Reservation flag 0 unless a test switches to booking for others.
        App.RRSERVATION = 0;
    }

    private static List<String> rows(android.app.Activity root) {
        // All texts in the activity's list as one flat list, used for contains and order checks.
        return Robo.texts(root.findViewById(R.id.lv_view));
    }

    /**
     * Opens the city picker from the form, taps the named city and passes the picker's result
     * back, since Robolectric does not deliver activity results.
     */
    private static void pickCity(android.app.Activity form, String city) {
        click(form.findViewById(R.id.layout_city));
        Intent pick = started(form);
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick).setup().get();
        tap(cities.getWindow().getDecorView(), city);
        shadowOf(form).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    @Test
    public void hotelFormSearchesTheChosenCityAreaAndTypeThenOpensTheHotel() {
        HotelScreenActivity form = Robolectric.buildActivity(HotelScreenActivity.class).setup().get();
        FlowRadioGroup types = form.findViewById(R.id.hotel_type);
        // The hotel types arrive from the backend; waiting for three choices keeps the later child
        // index valid.
        Robo.waitUntil(() -> types.getChildCount() == 3);
        pickCity(form, "杭州市");
        assertEquals("杭州市", text(form, R.id.tv_city));

        click(form.findViewById(R.id.layout_area));
        ListView areas = Robo.window().findViewById(R.id.list_area);
        Robo.waitUntil(() -> areas.getAdapter().getCount() == 2);
        tapRow(areas, 0);
        assertEquals("西湖区", text(form, R.id.tv_area));
        click(types.getChildAt(1));
        click(form.findViewById(R.id.tv_up));
        // With a city and area chosen, the form opens the hotel list.
        Intent list = opened(HotelActivity.class, started(form));

        HotelActivity hotels = Robolectric.buildActivity(HotelActivity.class, list).setup().get();
        ListView rows = hotels.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> rows.getAdapter().getCount() > 0);
        // Only one hotel matches the city, area and type chosen.
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(rows(hotels).contains("西湖雅居酒店"));
        tapRow(rows, 0);
        Intent detail = opened(HotelDetailsActivity.class, started(hotels));
        assertEquals("1", detail.getStringExtra("HOUSE_ID"));

        pickCity(form, "宁波市"); // another city drops the area of the first
        assertEquals("", text(form, R.id.tv_area));
        click(form.findViewById(R.id.tv_up));
        // Without an area the same button opens the keyword search screen instead, and the bean
        // carries no community code.
        SearchBean bean = opened(SearchHousingActivity.class, started(form)).getBundleExtra("BUNDLE_SEARCH_BEAN").getParcelable("SEARCH_BEAN");
        assertNull(bean.getCommunitycode());
    }

    @Test
    public void formWithoutAreaSearchesByKeywordAndDatesMustBothBePicked() {
        HotelScreenActivity form = Robolectric.buildActivity(HotelScreenActivity.class).setup().get();
        click(form.findViewById(R.id.layout_time));
        // Completing the calendar after this tap is refused with a toast; pickStay below then
        // selects both dates.
        Robo.tapDay(Robo.window().findViewById(R.id.rc_view), LocalDate.now(), LocalDate.now().plusDays(3));
        click(Robo.window().findViewById(R.id.tv_complete));
        assertEquals("请选择入住和离店时间", ShadowToast.getTextOfLatestToast());
        LocalDate in = LocalDate.now().plusDays(3);
        pickStay(in, in.plusDays(2));
        // Two nights between the picked dates, shown in the day count.
        assertTrue(text(form, R.id.total_day).contains("2"));
        click(form.findViewById(R.id.tv_up));
        Intent search = opened(SearchHousingActivity.class, started(form));
        SearchBean bean = search.getBundleExtra("BUNDLE_SEARCH_BEAN").getParcelable("SEARCH_BEAN");
        // The dates reach the search bean in LocalDate's year-month-day string form.
        assertEquals(in.toString(), bean.getCheck_time());
        assertEquals(in.plusDays(2).toString(), bean.getEnd_time());
    }

    @Test
    public void keywordSearchFromTheBannerAndAgainFromTheSearchBox() {
        SearchBean bean = new SearchBean();
        bean.setType(1);
        bean.setContent("湖滨");
        SearchHousingActivity a = Robolectric.buildActivity(SearchHousingActivity.class,
                withSearch(new Intent(), bean)).setup().get();
        ListView rows = a.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> rows.getAdapter().getCount() > 0);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(rows(a).contains("湖滨精品酒店"));
        ((TextView) a.findViewById(R.id.edt_search)).setText("春熙路");
        click(a.findViewById(R.id.ok));
        // A new keyword from the box replaces the results rather than adding to them, as the count
        // of one shows.
        Robo.waitUntil(() -> rows(a).contains("锦江宾舍"));
        assertEquals(1, rows.getAdapter().getCount());
        tapRow(rows, 0);
        assertEquals("3", started(a).getStringExtra("HOUSE_ID"));
    }

    @Test
    public void hotelListSortsAndFiltersByTypeAndDates() {
        LocalDate in = LocalDate.now().plusDays(5);
        // House 2 is made busy on the check-in day, so that under those dates the other room type
        // later finds nothing.
        b.store.find("houses", "id", "2").getJSONArray("busy").add(in.toString());
        App.TYPE = "1";
        App.LAT = 30.2741;
        App.LNG = 120.1551;
        HotelActivity a = Robolectric.buildActivity(HotelActivity.class,
                withSearch(new Intent(), search(1, "330100", ""))).setup().get();
        ListView rows = a.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 2);
        LinearLayout tabs = a.findViewById(R.id.layout_table);
        click(tabs.getChildAt(3));
        // The index comparison checks the order, not just the contents.
        tap(Robo.window(), "价格从低到高");
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertTrue(rows(a).indexOf("湖滨精品酒店") < rows(a).indexOf("西湖雅居酒店"));
        click(tabs.getChildAt(1)); // 附近 1000m内: only 西湖雅居酒店 (0.13 km) stays, not 湖滨精品酒店 (2 km)
        click(Robo.window().findViewById(R.id.btn_nearby));
        tapRow(Robo.window().findViewById(R.id.list_area), 1);
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows(a).contains("西湖雅居酒店"));
        click(tabs.getChildAt(2));
        // Room types in the pop-up load asynchronously, so the wait comes before the tap.
        Robo.waitUntil(() -> withText(Robo.window(), "大床房") != null);
        tap(Robo.window(), "大床房");
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows(a).contains("西湖雅居酒店"));
        // The chosen room type replaces the tab's label.
        assertEquals("大床房", text(a, R.id.house_type));
        click(tabs.getChildAt(0));
        pickStay(in, in.plusDays(1));
        // Adding dates keeps the one remaining hotel, which is free on them.
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 1);
        click(tabs.getChildAt(2));
        Robo.waitUntil(() -> withText(Robo.window(), "标准间") != null);
        tap(Robo.window(), "标准间");
        // Under those dates, the other room type leaves no hotel at all.
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 0);
        click(((LinearLayout) a.findViewById(R.id.main_table)).getChildAt(1));
        // The second main tab leaves the list for the map search.
        opened(NearByStayActivity.class, started(a));
    }

    @Test
    public void communityFormListsCommunitiesOfTheAreaAndThePriceFilterNarrowsThem() {
        CommunityActivity form = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        Robo.waitUntil(() -> ((FlowRadioGroup) form.findViewById(R.id.house_type)).getChildCount() == 2);
        click(form.findViewById(R.id.layout_area));
        ListView areas = Robo.window().findViewById(R.id.list_area);
        Robo.waitUntil(() -> areas.getAdapter().getCount() == 2);
        tapRow(areas, 0);
        click(form.findViewById(R.id.tv_up));
        Intent list = started(form);
        // Submitting the community form sets the global type to "2".
        assertEquals("2", App.TYPE);
        HotelActivity a = Robolectric.buildActivity(HotelActivity.class, list).setup().get();
        ListView rows = a.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows(a).contains("锦城小区1幢"));
        click(((LinearLayout) a.findViewById(R.id.layout_table)).getChildAt(2));
        View pop = Robo.window();
        ((SeekBar) pop.findViewById(R.id.price_max)).setProgress(3);
        ((SeekBar) pop.findViewById(R.id.price_min)).setProgress(2);
        // Max is set to 3 and min to 2, which the tab label shows as 200-300; no community falls
        // in that range.
        click(pop.findViewById(R.id.price_ok));
        // An empty result shows the empty-list background image instead of rows.
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 0 && shadowOf(rows.getBackground()).getCreatedFromResId() == R.mipmap.nullbeij);
        assertEquals("200-300", text(a, R.id.house_type));
        pickCity(form, "宁波市"); // another city drops the area of the first
        assertEquals("", text(form, R.id.tv_area));
    }

    @Test
    public void bookForOthersHasHotelAndCommunityTabsAndTheMap() {
        App.RRSERVATION = 1;
        App.TYPE = "1";
        ReservationActivity a = Robolectric.buildActivity(ReservationActivity.class).setup().get();
        // Building the screen with the flag at 1 switches the global booking mode to booking for
        // others.
        assertEquals("帮人订房", App.OUTTYPE);
        LinearLayout tabs = a.findViewById(R.id.main_table);
        click(tabs.getChildAt(1));
        Robo.idle(100);
        assertTrue(tabs.getChildAt(1).isSelected());
        // The community tab's content is added after selection, hence the wait for its house type
        // view.
        Robo.waitUntil(() -> a.findViewById(R.id.house_type) != null);
        click(tabs.getChildAt(2));
        Intent map = opened(NearByStayActivity.class, started(a));
        // The map search receives the current global type, "1" for hotels here.
        assertEquals("1", map.getStringExtra("TYPE"));
    }

    @Test
    public void mapSearchListsHousesNearThePositionAndOpensTheirDetail() {
        NearByStayActivity hotels = Robolectric.buildActivity(NearByStayActivity.class,
                new Intent().putExtra("TYPE", "1")).setup().get();
        ListView rows = hotels.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertEquals("西湖雅居酒店", Robo.texts(rows).get(0));
        // Type 1 lists hotels, and a row opens the hotel details page; row 1 is house 2.
        tapRow(rows, 1);
        Intent detail = opened(HotelDetailsActivity.class, started(hotels));
        assertEquals("2", detail.getStringExtra("HOUSE_ID"));

        NearByStayActivity flats = Robolectric.buildActivity(NearByStayActivity.class,
                new Intent().putExtra("TYPE", "2")).setup().get();
        ListView flatRows = flats.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> flatRows.getAdapter().getCount() == 1);
        tapRow(flatRows, 0);
        // Type 2 lists flats, and their rows open the flat details screen instead.
        opened(CheckDetailsActivity.class, started(flats));
    }
}
