/*
 * Exercises the settings screen and the account pages behind it against the in-process backend. It
 * covers the hotline and its dial confirm, logout, changing the bound phone and the login password
 * by SMS code, feedback with photos, and the FAQ list. It also covers the face check before
 * opening a door and two pages that no screen links to. Flows gated by a code read the issued code
 * from the backend's codes table through Ui.code rather than guessing it. Checks rest on what the
 * screens start or toast and on the rows the store holds after each request.
 */
package com.fenrebex.citysharehouse.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.login.AuthenticationSuccessActivity;
import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.my.activity.AboutUsActivity;
import com.fenrebex.citysharehouse.module.my.activity.ChangePhoneNumActivity;
import com.fenrebex.citysharehouse.module.my.activity.CommonProblemActivity;
import com.fenrebex.citysharehouse.module.my.activity.EMailActivity;
import com.fenrebex.citysharehouse.module.my.activity.FeedbackActivity;
import com.fenrebex.citysharehouse.module.my.activity.FinishChangePhoneNumActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPasswordActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetPasswordIdentifyPhoneActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.view.activity.SetMotifyPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and logout, phone, password, feedback, FAQ, agreement, door face check, pages no screen links to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The backend whose store each test inspects after a screen's request.
     */
    private Backend b;

    /**
     * Only the session id and phone are set, and both match member "1" in the store.
     */
    @Before
    public void setUp() {
        b = Robo.backend();
        App.UID = "1";
        App.PHONE = "13800000001";
    }

    /**
     * Presses the positive button of the latest dialog, then idles briefly so the click's handlers
     * run before the next check.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.idle(10);
    }

    @Test
    public void settingsShowTheHotlineOpenEachPageAndLogOutForTheNextStartToo() {
        // Saves the current session first, so the later readData shows that logout cleared the
        // stored copy and not only the fields in memory.
        AppManager.getInstance().savaData(RuntimeEnvironment.getApplication());
        SetActivity set = Ui.start(SetActivity.class);
        TextView hotline = set.findViewById(R.id.phone);
        // The hotline number comes from the backend, so the test waits for it to appear.
        Robo.waitUntil(() -> hotline.getText().toString().equals("4000000000"));
        // rows[i] must open screens[i]; the two arrays are kept in the same order.
        int[] rows = {R.id.layout_set_phone, R.id.layout_set_password, R.id.layout_about, R.id.layout_feedback, R.id.layout_common};
        Class<?>[] screens = {ChangePhoneNumActivity.class, SetMotifyPasswordActivity.class, AboutUsActivity.class,
                FeedbackActivity.class, CommonProblemActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.click(set, rows[i]);
            assertEquals(screens[i].getName(), Robo.nextStarted(set).getComponent().getClassName());
        }
        Ui.click(set, R.id.layout_phone);
        // The hotline row asks first, and only after confirming does a dial intent for the same
        // number start.
        confirm();
        Intent dial = Robo.nextStarted(set);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        Ui.click(set, R.id.bt_exit);
        confirm();
        assertEquals(LoginActivity.class.getName(), Robo.nextStarted(set).getComponent().getClassName());
        // Logout clears the in-memory id, and reading back the saved session also yields "", so
        // the next start is logged out too.
        assertEquals("", App.UID);
        AppManager.getInstance().readData(RuntimeEnvironment.getApplication());
        assertEquals("", App.UID);
    }

    @Test
    public void boundPhoneChangesWithTheCodeSentToTheNewNumber() {
        ChangePhoneNumActivity change = Ui.start(ChangePhoneNumActivity.class);
        // A 7-digit number is refused when a code is requested.
        Ui.type(change, R.id.phone_num, "1390000");
        assertEquals(change.getString(R.string.please_input_right_phone_num), Ui.clickToast(change, R.id.tv_get_code));
        Ui.type(change, R.id.phone_num, "13900000009");
        // With a valid number but no code, the submit is refused with the code prompt.
        assertEquals(change.getString(R.string.please_input_code), Ui.clickToast(change, R.id.bt_registered));
        Ui.click(change, R.id.tv_get_code);
        // Types the code the backend issued for 13900000009 with kind "phone".
        Ui.type(change, R.id.ed_code, Ui.code(b, change, "13900000009", "phone"));
        Ui.click(change, R.id.bt_registered);
        Ui.follow(change, FinishChangePhoneNumActivity.class);
        // The username of member "1" becomes the new number.
        assertEquals("13900000009", b.store.find("members", "id", "1").getString("username"));
    }

    @Test
    public void loginPasswordChangesWithTheCodeAndLogsOut() {
        SetMotifyPasswordActivity entry = Ui.start(SetMotifyPasswordActivity.class);
        Ui.click(entry, R.id.tv_login_password);
        SetPasswordIdentifyPhoneActivity identify = Ui.follow(entry, SetPasswordIdentifyPhoneActivity.class);
        // The bound phone is filled in from the session.
        assertEquals("13800000001", ((TextView) identify.findViewById(R.id.phone_num)).getText().toString());
        assertEquals(identify.getString(R.string.please_input_code), Ui.clickToast(identify, R.id.next));
        Ui.click(identify, R.id.tv_get_code);
        String code = Ui.code(b, identify, "13800000001", "password");
        // A wrong code is chosen so that it always differs from the real one: if the issued code
        // is "000000" the test types "111111", otherwise "000000".
        Ui.type(identify, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        Ui.click(identify, R.id.next);
        // The identify step moves on without checking the code; the code is judged only when the
        // new password is sent.
        SetPasswordActivity set = Ui.follow(identify, SetPasswordActivity.class);
        Ui.type(set, R.id.new_psw, "newpw2");
        Ui.type(set, R.id.confirm_new_psw, "newpw3");
        assertEquals(set.getString(R.string.twice_input_not_identical), Ui.clickToast(set, R.id.tv_ok));
        Ui.type(set, R.id.confirm_new_psw, "newpw2");
        // Matching passwords with the wrong code get the backend's error toast, and the stored
        // password stays at its seed value "123456".
        assertEquals("验证码错误", Ui.clickToast(set, R.id.tv_ok));
        assertEquals("123456", Ui.member(b, "13800000001").getString("password"));

        // Back on the identify screen, which is still open, the issued code is typed and the flow
        // is repeated.
        Ui.type(identify, R.id.ed_code, code);
        Ui.click(identify, R.id.next);
        set = Ui.follow(identify, SetPasswordActivity.class);
        Ui.type(set, R.id.new_psw, "newpw2");
        Ui.type(set, R.id.confirm_new_psw, "newpw2");
        Ui.click(set, R.id.tv_ok);
        Intent main = Ui.follow(set, MainFargmentActivity.class).getIntent();
        // Success returns to the main screen with "bz" set, clears the session id and stores the
        // new password.
        assertEquals("修改密码", main.getStringExtra("bz"));
        assertEquals("", App.UID);
        assertEquals("newpw2", Ui.member(b, "13800000001").getString("password"));
    }

    @Test
    public void feedbackSendsTheTextAndPickedPhotos() throws Exception {
        FeedbackActivity feedback = Ui.start(FeedbackActivity.class);
        // Empty content is the first check to fail.
        assertEquals(feedback.getString(R.string.please_write_your_problem), Ui.clickToast(feedback, R.id.tv_next));
        GridView grid = feedback.findViewById(R.id.grid_view);
        // Position 0 of the photo grid starts the picker.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent select = Robo.nextStarted(feedback);
        File photo = new File(feedback.getCacheDir(), "p.png");
        // The picked file only needs to exist, so three bytes are enough.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker answers with the path list under "result", after which the grid holds two
        // cells.
        shadowOf(feedback).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertEquals(2, grid.getAdapter().getCount());
        Ui.type(feedback, R.id.content, "门锁不灵");
        // Phone and then contact person are required next, in that order.
        assertEquals(feedback.getString(R.string.please_input_phone_num), Ui.clickToast(feedback, R.id.tv_next));
        Ui.type(feedback, R.id.phone, "13800000001");
        assertEquals(feedback.getString(R.string.please_input_contaxt_personal), Ui.clickToast(feedback, R.id.tv_next));
        Ui.type(feedback, R.id.context_personal, "张三");
        Ui.click(feedback, R.id.tv_next);
        Robo.waitUntil(feedback::isFinishing);
        // The stored feedback carries the typed text and one image.
        JSONObject sent = (JSONObject) b.store.table("feedback").get(0);
        assertEquals("门锁不灵", sent.getString("content"));
        assertEquals(1, sent.getJSONArray("img").size());
    }

    @Test
    public void faqListsTheQuestions() {
        CommonProblemActivity faq = Ui.start(CommonProblemActivity.class);
        ListView list = faq.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("如何预订房间？"));
    }

    @Test
    public void faceCheckBeforeOpeningTheDoorIsReportedForTheOrder() {
        // Seeds an order for member "1", so the first number below is found in the orders table.
        b.store.table("orders").add(JSONObject.parseObject("{\"order_number\":\"N100\",\"member_id\":\"1\",\"state\":\"2\",\"out_state\":\"1\"}"));
        // App.RENAL_TYPE is set to the value under which this test runs the door face check.
        App.RENAL_TYPE = "入住导航";
        System.setProperty("zmxy.certification.pass", "true");
        try {
            // For each number a face screen is started with the business number, merchant id and
            // order number as extras; with the pass property set, each check finishes its screen.
            for (String number : new String[]{"N100", "HO20300601100000801"}) { // a stay of the orders, then of the stays table
                FaceAuthenticationActivity face = Ui.start(FaceAuthenticationActivity.class, new Intent()
                        .putExtra("biz_no", "ZM1").putExtra("mercahntID", "268820000000").putExtra("order_number", number));
                Ui.click(face, R.id.bt_next);
                Robo.waitUntil(face::isFinishing);
            }
        } finally {
            System.clearProperty("zmxy.certification.pass");
        }
        // The face result is written on the matching row in whichever table holds the number.
        assertEquals("1", b.store.find("orders", "order_number", "N100").getString("face_auth"));
        assertEquals("1", b.store.find("stays", "order_number", "HO20300601100000801").getString("face_auth"));
    }

    @Test
    public void pagesNoScreenLinksAreDeclaredAndShow() {
        // resolveActivity returns null for an activity the manifest does not declare, so a
        // non-null result proves each page is declared.
        for (Class<?> page : new Class<?>[]{AuthenticationSuccessActivity.class, EMailActivity.class}) {
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(new Intent(RuntimeEnvironment.getApplication(), page), 0));
        }
        Ui.start(AuthenticationSuccessActivity.class);
        // The mail page loads the "url" extra into its WebView unchanged.
        EMailActivity mail = Ui.start(EMailActivity.class, new Intent().putExtra("url", b.url() + "/mail"));
        assertEquals(b.url() + "/mail", shadowOf((WebView) mail.findViewById(R.id.main_web)).getLastLoadedUrl());
    }
}
