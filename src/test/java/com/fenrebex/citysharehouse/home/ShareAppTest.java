/*
 * Drives the share screen end to end on Robolectric. It opens from the home banner and lists the
 * sharing rules. Only after a member id is set does tapping the QR button load that member's
 * invite page, draw the code and reveal the share button, whose sheet closes once a channel is
 * picked. The test relies on App.UID being unset at first, since the first tap is expected to send
 * the visitor to login.
 */
package com.fenrebex.citysharehouse.home;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.view.activity.ShareAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Share the app: the rules, the login check, the invite QR code and the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
    @Before
    public void setUp() {
        Robo.backend();
    }

    @Test
    public void qrCodeAsksForLoginThenShowsTheMembersCodeAndShares() {
        MainFargmentActivity main = Steps.home();
        main.findViewById(R.id.ads_image).performClick();
        ShareAppActivity share = Steps.follow(main, ShareAppActivity.class);
        assertEquals(7, ((RecyclerView) share.findViewById(R.id.tv_share_app_content)).getAdapter().getItemCount());
        share.findViewById(R.id.iv_produce_qr_code).performClick();
        // With no member id yet, the QR tap starts the login screen and leaves the button in
        // place, as the next assertion checks.
        Steps.started(share, LoginActivity.class);
        assertEquals(View.VISIBLE, share.findViewById(R.id.iv_produce_qr_code).getVisibility());

        // Setting the global member id is what turns the same tap into loading the invite page,
        // and "1" is the id the page URL must end with.
        App.UID = "1";
        share.findViewById(R.id.iv_produce_qr_code).performClick();
        Robo.waitUntil(() -> share.getUrl().endsWith("/Share/register/member_id/1"));
        assertEquals(View.GONE, share.findViewById(R.id.iv_produce_qr_code).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.iv_share_do).getVisibility());
        Robo.waitUntil(() -> ((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        share.findViewById(R.id.iv_share_do).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share_wx).performClick();
        // Lets the dismissal posted by the channel click run before the sheet is checked.
        Robo.idle(100);
        assertFalse(sheet.isShowing());
    }
}
