/*
 * Drives the signed-in member's "me" area through Robolectric against the in-process backend. It
 * covers the tab's menu rows, the profile's nickname, avatar and real-name steps, and the
 * collection, coupon, invoice-title and QR screens. Each test starts a screen, acts on its views,
 * then checks the intent it starts, a toast, or the rows the backend's store holds afterwards.
 * setUp gives every test the same member, phone 13800000001 with id "1", so lookups by that phone
 * find the row the screens change. A screen reached by a click is brought up with Ui.follow from
 * the intent the previous screen started, so the extras travel as the app sends them.
 */
package com.fenrebex.citysharehouse.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.CutPictureActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningListActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeListActivity;
import com.fenrebex.citysharehouse.module.my.activity.CleaningActivity;
import com.fenrebex.citysharehouse.module.my.activity.CouponActivity;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationActivity;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationListActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyAccountActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyCollectionActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyQrCodeActivity;
import com.fenrebex.citysharehouse.module.my.activity.PersonalActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.RecruitActivity;
import com.fenrebex.citysharehouse.module.staynavagation.StayNavagationActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreAddressxzActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreManageActivity;
import com.fenrebex.citysharehouse.module.system.SystemActivity;
import com.fenrebex.citysharehouse.module.zhibo.LiveListActivity;
import com.fenrebex.citysharehouse.module.zhibo.ZhiBoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab and its entries to the other areas, profile, real name from the profile, collection, coupons, invoice titles, QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * The backend each test talks to; its store is read to prove that a screen's request changed
     * data.
     */
    private Backend b;

    /**
     * Resets the static session in App before each test, because App fields outlive a test and an
     * earlier test may have changed them; AUTH "0" makes the member start uncertified.
     */
    @Before
    public void setUp() {
        b = Robo.backend();
        App.UID = "1";
        App.PHONE = "13800000001";
        App.NICKNAME = "城市旅客";
        App.AUTH = "0";
        App.isStoreColl = 0;
    }

    @Test
    public void meTabShowsTheUserEachRowOpensItsScreenAndTheLivesShowByCategory() {
        MainFargmentActivity main = Ui.start(MainFargmentActivity.class);
        Ui.click(main, R.id.tab_my);
        // Waits for the menu list to exist and hold all 15 rows before reading it, since the tab's
        // content only appears after the click.
        Robo.waitUntil(() -> main.findViewById(R.id.lv_personal_view) != null
                && ((ListView) main.findViewById(R.id.lv_personal_view)).getCount() == 15);
        assertEquals("城市旅客", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // The phone is shown masked: "13800000001" keeps its first four digits "1380" and its last
        // three "001", and asterisks replace the four in between.
        assertEquals("1380****001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        ListView menu = main.findViewById(R.id.lv_personal_view);
        // Expected menu order: position i must open screens[i], so reordering the menu means
        // reordering this array in step.
        Class<?>[] screens = {SystemActivity.class, MyCollectionActivity.class, MyAccountActivity.class, CouponActivity.class,
                StoreAddressxzActivity.class, InvoiceInformationListActivity.class, MyQrCodeActivity.class, SetActivity.class,
                StayNavagationActivity.class, CleaningListActivity.class, CleaningActivity.class, GuaranteeListActivity.class,
                LiveListActivity.class, StoreManageActivity.class, RecruitActivity.class};
        Intent[] opened = new Intent[screens.length];
        for (int i = 0; i < screens.length; i++) {
            // getView builds the row view directly, so the click reaches the list's item listener
            // without the list being laid out.
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            opened[i] = Robo.nextStarted(main);
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }
        // Index 13 is the StoreManageActivity row, which must pass "gwc" as "0".
        assertEquals("0", opened[13].getStringExtra("gwc"));
        // Clicking the header area opens the profile screen.
        Ui.click(main, R.id.layout_personal);
        assertEquals(PersonalActivity.class.getName(), Robo.nextStarted(main).getComponent().getClassName());

        // The live list is started with the very intent the menu row produced.
        LiveListActivity lives = Ui.start(LiveListActivity.class, opened[12]);
        RecyclerView types = lives.findViewById(R.id.live_list);
        Robo.waitUntil(() -> types.getAdapter() != null);
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // at 1080 by 1920 before its texts are read; without this the text list would be empty.
        types.measure(1080, 1920);
        types.layout(0, 0, 1080, 1920);
        List<String> shown = Robo.texts(types);
        // The category titles and the entries under them must show, while the two named entries
        // must not, and exactly one "更多 >" link appears in the whole list.
        assertTrue(shown.containsAll(Arrays.asList("城市风光", "西湖夜景", "看房直播", "翠苑看房", "城北看房")));
        assertFalse(shown.contains("雅居早餐") || shown.contains("湖滨看房"));
        assertEquals(1, Collections.frequency(shown, "更多 >"));
        Ui.clickText(types, "更多 >");
        Intent more = Robo.nextStarted(lives);
        assertEquals(ZhiBoActivity.class.getName(), more.getComponent().getClassName());
        // The link opens the live screen for its category and passes broadcast_type "2".
        assertEquals("2", more.getStringExtra("broadcast_type"));
    }

    @Test
    public void profileChangesNicknameAndAvatar() throws Exception {
        // The session nickname is cleared, so the "城市旅客" the name field waits for must come from
        // the profile load, not from App.
        App.NICKNAME = "";
        PersonalActivity personal = Ui.start(PersonalActivity.class);
        TextView name = personal.findViewById(R.id.tv_name);
        Robo.waitUntil(() -> name.getText().toString().equals("城市旅客"));

        Ui.click(personal, R.id.layout_name);
        Dialog input = ShadowDialog.getLatestDialog();
        TextView nickname = input.findViewById(R.id.ed_content);
        // A twelve-character text is cut to 11, which shows that the dialog's input caps its
        // length at 11.
        nickname.setText("一二三四五六七八九十一二");
        assertEquals(11, nickname.length());
        // Input made only of spaces counts as empty and is refused with a toast.
        nickname.setText("   ");
        input.findViewById(R.id.tv_determine).performClick();
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        nickname.setText("小明");
        input.findViewById(R.id.tv_determine).performClick();
        // Saving updates both the session nickname and the member row in the store.
        Robo.waitUntil(() -> "小明".equals(App.NICKNAME));
        assertEquals("小明", Ui.member(b, "13800000001").getString("nickname"));

        // The permissions are granted up front so the avatar picker opens without a runtime
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Ui.click(personal, R.id.layout_icon);
        // The avatar dialog's album entry is found by its resource text and clicked.
        Ui.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), personal.getString(R.string.album));
        Intent pick = Robo.nextStarted(personal);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(personal.getCacheDir(), "photo.png");
        // A real 40 by 30 PNG is written so the picked image can be decoded when the picker result
        // is handed back.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop request is only peeked before Ui.follow consumes it, because its result must
        // later be delivered against this same intent.
        Intent toCut = shadowOf(personal).peekNextStartedActivityForResult().intent;
        CutPictureActivity cut = Ui.follow(personal, CutPictureActivity.class);
        shadowOf(cut).clickMenuItem(R.id.menu_1);
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        // Handing the crop result back lets the profile upload the cut image.
        shadowOf(personal).receiveResult(toCut, Activity.RESULT_OK, shadowOf(cut).getResultIntent());
        // Once the upload lands, the stored avatar path starts with "/upload/", and App.IMG ends
        // with that same path, so the session points at the new file.
        Robo.waitUntil(() -> Ui.member(b, "13800000001").getString("img").startsWith("/upload/"));
        Robo.waitUntil(() -> App.IMG.endsWith(Ui.member(b, "13800000001").getString("img")));
    }

    @Test
    public void realNameFromTheProfileCertifiesTheMemberOnlyWhenTheFaceCheckPasses() {
        PersonalActivity personal = Ui.start(PersonalActivity.class);
        // Real-name entry is reached from the profile row.
        Ui.click(personal, R.id.layout_real_name);
        RealNameAuthenticationActivity real = Ui.follow(personal, RealNameAuthenticationActivity.class);
        Ui.type(real, R.id.real_name, "李四");
        Ui.type(real, R.id.identify_num, "123");
        // An ID number of "123" is refused with a toast before any face step starts.
        assertEquals("姓名或身份证号码不正确", Ui.clickToast(real, R.id.bt_next));
        // An 18-character ID number passes the local check, and the screen moves on to the face
        // step.
        Ui.type(real, R.id.identify_num, "33010619900101123X");
        Ui.click(real, R.id.bt_next);
        FaceAuthenticationActivity face = Ui.follow(real, FaceAuthenticationActivity.class);
        Ui.click(face, R.id.bt_next);
        // Without the pass property the face check does not certify; the pause gives any request
        // time to land before auth is checked to still be "0".
        Robo.idle(500);
        assertEquals("0", Ui.member(b, "13800000001").getString("auth"));

        // The property makes the face check pass; it is cleared in finally so that a failure here
        // cannot leave later tests certifying.
        System.setProperty("zmxy.certification.pass", "true");
        try {
            // A fresh face screen is started with the first one's intent, so it carries the same
            // extras from the real-name screen.
            face = Ui.start(FaceAuthenticationActivity.class, face.getIntent());
            Ui.click(face, R.id.bt_next);
            Robo.waitUntil(face::isFinishing);
        } finally {
            System.clearProperty("zmxy.certification.pass");
        }
        // Only after the passing check does the member row hold auth "1", with the typed name as
        // cert_name.
        assertEquals("1", Ui.member(b, "13800000001").getString("auth"));
        assertEquals("李四", Ui.member(b, "13800000001").getString("cert_name"));
    }

    @Test
    public void collectionListsOpensAHotelAndDeletes() {
        MyCollectionActivity collection = Ui.start(MyCollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.my_recycler_view);
        // The member has two collected rooms.
        Robo.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("西湖雅居酒店-大床房", ((TextView) row.itemView.findViewById(R.id.cell_name)).getText().toString());
        // Clicking a row's content opens hotel details for house "1" in detail mode, with a search
        // bean whose end time is filled in.
        row.itemView.findViewById(R.id.layout_content).performClick();
        Intent hotel = Robo.nextStarted(collection);
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("1", hotel.getStringExtra("HOUSE_ID"));
        assertEquals("detail", hotel.getStringExtra("detail"));
        assertTrue(((SearchBean) hotel.getParcelableExtra("searchBean")).getEnd_time().length() > 0);

        // Delete on the same row removes it from the list and from the collections table, leaving
        // one of the two.
        row.itemView.findViewById(R.id.tv_delete).performClick();
        Robo.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, b.store.table("collections").size());
    }

    @Test
    public void couponsListTheMembersCoupons() {
        CouponActivity coupons = Ui.start(CouponActivity.class);
        ListView list = coupons.findViewById(R.id.lv_view);
        // The list shows two coupons, and the first row's views include its title.
        Robo.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("新人立减50"));
    }

    @Test
    public void invoiceTitlesAreEditedAndAdded() {
        InvoiceInformationListActivity titles = Ui.start(InvoiceInformationListActivity.class);
        ListView list = titles.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> list.getAdapter().getCount() == 2);
        // The value cell of the second row opens that title in the editor.
        list.getAdapter().getView(1, null, list).findViewById(R.id.row_value).performClick();
        InvoiceInformationActivity edit = Ui.follow(titles, InvoiceInformationActivity.class);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.m_name)).getText().toString());
        // A cleared register address is refused with a toast before anything is sent.
        Ui.type(edit, R.id.m_address, "");
        assertEquals(edit.getString(R.string.please_input_register_address), Ui.clickToast(edit, R.id.tv_next));
        Ui.type(edit, R.id.m_address, "杭州市滨江区");
        Ui.click(edit, R.id.tv_next);
        Robo.waitUntil(edit::isFinishing);
        // The saved address lands on invoice row "2", the row behind the second list entry.
        assertEquals("杭州市滨江区", b.store.find("invoices", "id", "2").getString("address"));

        // The add button opens the same editor with no title loaded.
        Ui.click(titles, R.id.tv_add);
        InvoiceInformationActivity add = Ui.follow(titles, InvoiceInformationActivity.class);
        Ui.type(add, R.id.name, "某某科技有限公司");
        // With only the name filled in, the first check to fail is the tax number.
        assertEquals(add.getString(R.string.please_input_tax_num), Ui.clickToast(add, R.id.tv_next));
        Ui.type(add, R.id.tax, "91330100000000000X");
        Ui.type(add, R.id.qiye_tax, "91330100000000000X");
        Ui.type(add, R.id.phone_num, "057188888888");
        Ui.type(add, R.id.address, "杭州市西湖区");
        Ui.type(add, R.id.bank_name, "工商银行");
        Ui.type(add, R.id.bank_num, "6222000000000000");
        Ui.click(add, R.id.tv_next);
        Robo.waitUntil(add::isFinishing);
        // The new title is found by its name; the stored type is "1", and the text typed into
        // R.id.bank_name is kept in the open_hu field.
        JSONObject added = b.store.find("invoices", "title", "某某科技有限公司");
        assertEquals("1", added.getString("type"));
        assertEquals("工商银行", added.getString("open_hu"));
    }

    @Test
    public void qrCodeShowsTheMembersCodeAndOffersTheShareSheet() {
        MyQrCodeActivity qr = Ui.start(MyQrCodeActivity.class);
        ImageView code = qr.findViewById(R.id.code);
        // The QR image is set only once the code is ready, so the test waits for a drawable.
        Robo.waitUntil(() -> code.getDrawable() != null);
        // The toolbar menu item opens the share sheet, and choosing a share option dismisses it.
        shadowOf(qr).clickMenuItem(R.id.menu_1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share_wx).performClick();
        assertTrue(!sheet.isShowing());
    }
}
