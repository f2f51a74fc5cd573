/*
 * Tests RecruitActivity, the partner hub, started with no extras as the host starts it. rows and
 * screens are parallel arrays: the row at each index should open the screen at the same index.
 * clickRow taps a row, reads the next activity started, checks that it has no extras, and returns
 * its class name or null. Whether a row opens its screen, the login screen or a prompt for
 * real-name verification depends on App.UID and App.AUTH. AUTH is a static field, so tearDown
 * clears it.
 */
package com.fenrebex.citysharehouse.recruit;

import android.app.Dialog;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.login.LiveActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.hotelLoginActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.AdministrationActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.MyIncomeActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.RecruitActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.ReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The partner hub, started as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class PartnerHubTest {
    /**
     * Must stay the same length as screens; index i pairs a row with the screen it opens for a
     * verified owner.
     */
    private final int[] rows = {R.id.layout_release, R.id.layout_management, R.id.layout_income};
    private final Class<?>[] screens = {ReleaseActivity.class, AdministrationActivity.class, MyIncomeActivity.class};
    private RecruitActivity hub;

    @Before
    public void setUp() {
        Robo.backend();
        Tap.reset();
        // The hub is built after the backend is reset, so it starts from the seeded state.
        hub = Robolectric.buildActivity(RecruitActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // App.AUTH is static and outlives the test, so it is cleared to keep one test's
        // verification state out of the next.
        App.AUTH = "";
    }

    /** Clicks the row (0: none) and returns the screen started, which gets no extras. */
    private String clickRow(int id) {
        // An id of 0 skips the tap and only reads what an earlier tap started, such as a dialog's
        // confirm button.
        if (id != 0) Tap.on(hub.findViewById(id));
        android.content.Intent next = Robo.nextStarted(hub);
        if (next != null) assertNull(next.getExtras());
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void verifiedOwnerOpensReleaseManagementAndIncome() {
        App.UID = "1";
        App.AUTH = "1";
        // With a member logged in and AUTH "1", each owner row opens its own screen directly.
        for (int i = 0; i < rows.length; i++) assertEquals(screens[i].getName(), clickRow(rows[i]));
    }

    @Test
    public void ownerRowsNeedLoginAndRealNameStaffAndLiveDoNot() {
        // No member is set in this test, so each owner row sends the user to login first.
        App.AUTH = "0";
        for (int row : rows) assertEquals(LoginActivity.class.getName(), clickRow(row));
        // The staff row and the live row open their screens without that check.
        assertEquals(hotelLoginActivity.class.getName(), clickRow(R.id.layout_jdgl));
        assertEquals(LiveActivity.class.getName(), clickRow(R.id.layout_Live));

        App.UID = "1";
        for (int row : rows) {
            // Logged in but not verified, the row starts nothing and shows a prompt instead.
            assertNull(clickRow(row));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertTrue(Robo.texts(prompt.getWindow().getDecorView()).contains(hub.getString(R.string.you_not_real_name)));
            Tap.on(prompt.findViewById(R.id.cancel));
            // Cancel closes the prompt without starting a screen.
            assertNull(Robo.nextStarted(hub));
        }
        Tap.on(hub.findViewById(R.id.layout_income));
        // Confirm on the same prompt starts real-name verification, which clickRow(0) then reads.
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals(RealNameAuthenticationActivity.class.getName(), clickRow(0));
    }
}
