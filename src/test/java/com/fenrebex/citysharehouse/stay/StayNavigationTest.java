/*
 * Tests check-in navigation and the door of the stay, with the rules that keep it shut. setUp logs
 * member "1" in, keeps stay row "801" from the store, and turns Bluetooth on. The tests edit that
 * row before start() and read its opened count afterwards. start() waits for the address, then
 * idles so the later detail answers land. The lock's result callback is also called directly, to
 * check the toast for each error code.
 */
package com.fenrebex.citysharehouse.stay;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.staynavagation.DmsKeyListActivity;
import com.fenrebex.citysharehouse.module.staynavagation.OperateKeyActivity;
import com.fenrebex.citysharehouse.module.staynavagation.StayNavagationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Check-in navigation and the door (DH lock), with its rules. */
@RunWith(RobolectricTestRunner.class)
public class StayNavigationTest {
    /**
     * The store's row itself: edits made here reach the backend, and the opened count it writes
     * shows up here.
     */
    private JSONObject stay;

    @Before
    public void setUp() {
        Backend backend = Stay.backend("1");
        stay = backend.store.find("stays", "id", "801");
        // Bluetooth is on by default; one test turns it off to reach the first rule.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private StayNavagationActivity start() {
        StayNavagationActivity a = Robolectric.buildActivity(StayNavagationActivity.class).setup().get();
        Robo.waitUntil(() -> text(a, R.id.ruzhu_dizhi).equals("杭州市西湖区文三路1号"));
        // The idle gives the remaining requests, such as the room detail, time to answer before
        // the door is tapped.
        Robo.idle(1000);
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStayAndOpensItsDoorWithTheKeyOfTheLock() {
        StayNavagationActivity a = start();
        assertEquals("西湖雅居酒店-大床房", text(a, R.id.ruzhu_fangjian));
        Robo.waitUntil(() -> "房间号:5-502".equals(text(a, R.id.as_fjh))); // the second of the two detail answers
        // Opening the door shows a success toast, adds one to opened, and leaves "135790" as the
        // lock password in App's operate key.
        Stay.tap(a.findViewById(R.id.ruzhu_kaimen));
        Robo.waitUntil(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stay.getIntValue("opened"));
        assertEquals("135790", App.getOperateKey().getKEYLOCKPASSWORD());
    }

    @Test
    public void withoutBluetoothARoomOrAStayTheDoorStaysShut() {
        // With Bluetooth off, the tap stops at a toast before any request.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        StayNavagationActivity a = start();
        Stay.tap(a.findViewById(R.id.ruzhu_kaimen));
        assertEquals("请确保您的已经打开打开蓝牙", ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A stay with single "0" and no house number sends the guest to the front desk, and opened
        // stays 0.
        stay.put("single", "0");
        stay.put("house_num", "");
        StayNavagationActivity b = start();
        Stay.tap(b.findViewById(R.id.ruzhu_kaimen));
        assertEquals("请到酒店前台办理入住", ShadowToast.getTextOfLatestToast());
        Robo.idle(500);
        assertEquals(0, stay.getIntValue("opened"));

        // Member "2" has no stay, so the screen finishes at once with its toast.
        App.UID = "2";
        StayNavagationActivity none = Robolectric.buildActivity(StayNavagationActivity.class).setup().get();
        Robo.waitUntil(none::isFinishing);
        assertEquals("您还没有入住的房间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderThatAsksForAFaceCheckGoesToItBeforeTheDoor() {
        // info_auth_state "1" diverts the door tap to face authentication, passing the order
        // number and biz_no and setting RENAL_TYPE, while the door stays shut.
        stay.put("info_auth_state", "1");
        StayNavagationActivity a = start();
        Stay.tap(a.findViewById(R.id.ruzhu_kaimen));
        Robo.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent face = Robo.nextStarted(a);
        assertEquals(FaceAuthenticationActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(stay.getString("order_number"), face.getStringExtra("order_number"));
        assertEquals(stay.getString("biz_no"), face.getStringExtra("biz_no"));
        assertEquals("入住导航", App.RENAL_TYPE);
        assertEquals(0, stay.getIntValue("opened"));
    }

    @Test
    public void theLockAnswersNotRegisteredNotFoundAndTimeout() {
        StayNavagationActivity a = start();
        // The callback is built around the navigation screen and fed result codes directly: 11, -9
        // and -6 each map to their own toast.
        OperateKeyActivity key = new OperateKeyActivity(a);
        key.onOpenLockResult(11, 0, "0001");
        assertEquals("未注册", ShadowToast.getTextOfLatestToast());
        key.onOpenLockResult(-9, 0, "0001");
        assertEquals("没有扫描到门禁设备！", ShadowToast.getTextOfLatestToast());
        // With App.LOCK set to 1, the first timeout shows a toast and a repeated timeout adds
        // none.
        App.LOCK = 1;
        key.onOpenLockResult(-6, 0, "");
        assertEquals("开门超时请查看是否点亮门锁！", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        key.onOpenLockResult(-6, 0, "");
        assertEquals(shown, ShadowToast.shownToastCount());
        // Pausing after these errors reports nothing, so opened is still 0.
        key.onPause();
        Robo.idle(500);
        assertEquals(0, stay.getIntValue("opened"));
    }

    @Test
    public void theKeyListOpensANearLockAndReportsIt() {
        // The key list is started with the lock's service id and password, and lists one device.
        DmsKeyListActivity a = Stay.start(DmsKeyListActivity.class,
                new Intent().putExtra("serviceid", "0001").putExtra("houseKeyPassword", "135790"));
        ListView list = a.findViewById(R.id.deviceListView);
        Robo.waitUntil(() -> list.getAdapter().getCount() == 1);
        // Tapping the device row opens the lock, finishes the screen and adds one to opened.
        Stay.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.row_value));
        Robo.waitUntil(a::isFinishing);
        assertEquals(1, stay.getIntValue("opened"));
    }
}
