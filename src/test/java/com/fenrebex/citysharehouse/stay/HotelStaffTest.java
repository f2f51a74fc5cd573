/*
 * Tests the hotel staff login and the management screen it opens: the hotel's orders and its
 * income. login fills both fields and taps the button, then returns the login screen, so a test
 * can follow the start it caused or read its toast. The management screen switches tabs through
 * the children of main_table, and the income tab is the second fragment in its fragment manager.
 * Each test runs as a guest (uid ""), since staff sign in with their own account.
 */
package com.fenrebex.citysharehouse.stay;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.my.activity.HotelGlActivity;
import com.fenrebex.citysharehouse.module.my.activity.hotelLoginActivity;
import com.fenrebex.citysharehouse.module.my.fragment.CWGLFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fenrebex.citysharehouse.stay.Stay.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hotel staff login; the hotel's orders and income. */
@RunWith(RobolectricTestRunner.class)
public class HotelStaffTest {
    @Before
    public void setUp() {
        // The returned backend is not needed, because these tests only read screens.
        Stay.backend("");
    }

    /**
     * Stay.tap lets the main looper run, so a second tap on the same screen is still taken by
     * ButterKnife.
     */
    private static hotelLoginActivity login(String user, String password) {
        hotelLoginActivity a = Robolectric.buildActivity(hotelLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ed_phone)).setText(user);
        ((EditText) a.findViewById(R.id.ed_passwored)).setText(password);
        Stay.tap(a.findViewById(R.id.bt_login));
        return a;
    }

    @Test
    public void staffSeeTheirHotelsOrdersAndIncome() {
        // Logging in as "yaju" passes hotel "1" to the management screen.
        HotelGlActivity gl = follow(login("yaju", "888888"), HotelGlActivity.class);
        assertEquals("1", gl.getIntent().getStringExtra("hotel_home_id"));
        ListView orders = gl.findViewById(R.id.ddlistview);
        // The orders list is read by its own id (ddlistview), not through Stay.loaded; row 1 is
        // the paid order.
        Robo.waitUntil(() -> orders.getAdapter().getCount() == 2);
        assertTrue(Robo.texts(orders.getAdapter().getView(1, null, orders)).contains("已付款"));
        // The second tab is income; the idle lets the fragment transaction commit before the
        // fragments are read.
        Stay.tap(((LinearLayout) gl.findViewById(R.id.main_table)).getChildAt(1));
        Robo.idle(300);
        // Index 1 holds the income fragment because it is added after the orders fragment.
        Fragment income = gl.getSupportFragmentManager().getFragments().get(1);
        assertTrue(income instanceof CWGLFragment);
        TextView sum = income.getView().findViewById(R.id.gljg);
        // The total "1340" arrives after loading, and the recycler then holds the hotel's two
        // income rows.
        Robo.waitUntil(() -> sum.getText().toString().equals("1340"));
        assertEquals(2, ((RecyclerView) income.getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenShowsOneTabAtATime() {
        HotelGlActivity gl = follow(login("yaju", "888888"), HotelGlActivity.class);
        // recreate() tears the screen down and rebuilds it, so the fragment manager restores its
        // fragments; after switching tabs there must still be exactly two, with only the income
        // tab visible.
        ActivityController<HotelGlActivity> again = Robolectric.buildActivity(HotelGlActivity.class, gl.getIntent()).setup().recreate();
        Stay.tap(((LinearLayout) again.get().findViewById(R.id.main_table)).getChildAt(1));
        Robo.idle(300);
        List<Fragment> fragments = again.get().getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        assertTrue(fragments.get(1).isVisible() && !fragments.get(0).isVisible());
    }

    @Test
    public void loginNeedsBothFieldsTheRightPasswordAndRemembersTheLastTry() {
        // The checks run in order: the account first, then the password, and only then the
        // backend.
        hotelLoginActivity a = login("", "");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_phone)).setText("yaju");
        Stay.tap(a.findViewById(R.id.bt_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong password is rejected by the backend, so its toast comes later and is waited for.
        login("yaju", "111111");
        Robo.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh login screen comes up filled with the last try, even when that try failed.
        hotelLoginActivity again = Robolectric.buildActivity(hotelLoginActivity.class).setup().get();
        assertEquals("yaju", ((EditText) again.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals("111111", ((EditText) again.findViewById(R.id.ed_passwored)).getText().toString());
    }
}
