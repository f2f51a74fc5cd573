/*
 * Checks screens that are reached without another activity starting them. These are a
 * recommended-houses fragment hosted in a bare test activity, the reservation home with its list
 * and map tabs, and the appointment screen that goes straight to payment. A fixed position is set
 * before each test for the screens that look up nearby houses.
 */
package com.fenrebex.citysharehouse.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.MapFragment;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelAppointmentActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.my.fragment.RecommendFargment;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenrebex.citysharehouse.hotel.Hotels.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens nothing starts, opened by a host: recommended houses, ReservationHomeActivity, HotelAppointmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class HotelHostTest {
    @Before
    public void setUp() {
        Robo.backend();
        App.LAT = 30.2741;
        App.LNG = 120.1551;
    }

    /**
     * Minimal host for the fragment. The theme is set before super.onCreate because
     * AppCompatActivity requires an AppCompat theme at creation, and commitNow adds the fragment
     * synchronously so its views exist when setup returns.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame takes R.id.content so the transaction can place the fragment in it by that
            // id.
            frame.setId(R.id.content);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(R.id.content, new RecommendFargment()).commitNow();
        }
    }

    @Test
    public void recommendedHousesNearbyOpenTheHotel() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListView rows = host.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> rows.getAdapter().getCount() == 3);
        assertTrue(Robo.texts(rows).contains("西湖雅居酒店-大床房"));
        tapRow(rows, 0);
        Intent detail = opened(HotelDetailsActivity.class, started(host));
        assertEquals("1", detail.getStringExtra("HOUSE_ID"));
        // The detail intent carries the house id and a search bean whose isdt is "1".
        assertEquals("1", ((SearchBean) detail.getParcelableExtra("searchBean")).getIsdt());
    }

    @Test
    public void reservationHomeAndAppointmentOpen() {
        ReservationHomeActivity home = Robolectric.buildActivity(ReservationHomeActivity.class).setup().get();
        // A fixed idle rather than a wait, after which ten rows must be listed.
        Robo.idle(500);
        assertEquals(10, ((ListView) home.findViewById(R.id.lv_view)).getAdapter().getCount());
        click(((LinearLayout) home.findViewById(R.id.main_table)).getChildAt(1));
        Robo.idle(100);
        // Selecting the second tab adds a map fragment as the second fragment in the manager.
        assertTrue(home.getSupportFragmentManager().getFragments().get(1) instanceof MapFragment);

        HotelAppointmentActivity appointment = Robolectric.buildActivity(HotelAppointmentActivity.class).setup().get();
        click(appointment.findViewById(R.id.tv_next));
        // Pressing next on the bare appointment screen starts the payment screen.
        opened(OrderPayActivity.class, started(appointment));
    }
}
