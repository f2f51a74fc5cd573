/*
 * Drives the home screen's check-in guide and door button against a Backend whose orders table
 * each test fills through order(), and plays a Bluetooth lock inside Robolectric's shadows.
 * lockNearby feeds a scan result to the scan callback the app registered and waits for the app's
 * GATT connection. It then puts a Lock between the shadow GATT and the app's callback, so the lock
 * can answer the app's writes. Lock and assertOfflineCode each rebuild a key with md5 over a
 * ten-minute time slot and a lock secret, so the tests check the app's codes by recomputing them.
 * keyDialog waits for the SecretKeyDialogFragment of each type the door flow shows.
 */
package com.fenrebex.citysharehouse.home;

import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bluetooth.BlueToothControll;
import com.fenrebex.citysharehouse.dialog.SecretKeyDialogFragment;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.view.activity.HotelGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-in guide, the Bluetooth door, and the lock answer's codes they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DoorTest {
    /**
     * The played lock offers only this service with this one characteristic, so every write the
     * app makes to the lock lands on TX.
     */
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID TX = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Shared with Robo; tests edit its stores directly before the screens load them.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = Robo.backend();
        b.store.table("orders").clear(); // the member starts with no stay; the tests add one
        // Member 1 with this phone counts as signed in; lockAnswerCodes changes PHONE later to
        // reach the sign-in prompt.
        App.UID = "1";
        App.PHONE = "13800000001";
        // Grants the runtime permissions that Android 12 and later require for LE scanning and
        // connecting, so a permission check cannot stop the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT");
    }

    /** A paid order of member 1 for house, from today + days for one night, as a booking leaves it. */
    private void order(String house, int days) {
        // A missing house id gives null here and the next statement throws. Example: order("1", 0)
        // books tonight with check-out tomorrow, which the guide shows as one day.
        JSONObject h = b.store.find("houses", "id", house);
        b.store.table("orders").add(Backend.json("id", b.store.newId(), "member_id", "1", "state", "2", "out_state", "0",
                "housing_id", house, "check_time", LocalDate.now().plusDays(days).toString(),
                "end_time", LocalDate.now().plusDays(days + 1).toString(), "house_num", h.get("house_num"),
                "hotel_home_name", h.get("hotel_home_name"), "deta_address", h.get("deta_address"), "lat", h.get("lat"), "lng", h.get("lng")));
    }

    private static Object field(String name) throws Exception {
        // Reads a private field of the BlueToothControll instance by reflection; a renamed field
        // makes getDeclaredField throw and fails the test.
        Field f = BlueToothControll.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(BlueToothControll.Companion.getInstance());
    }

    /** The key dialog the screen shows now, checked to be of type. */
    private static SecretKeyDialogFragment keyDialog(FragmentActivity a, int type) {
        // Polls because the dialog appears after asynchronous work; the same predicate then picks
        // the fragment, and if several match, the first in the fragment manager's order wins.
        Robo.waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SecretKeyDialogFragment
                && f.isAdded() && ((SecretKeyDialogFragment) f).getMType() == type));
        return (SecretKeyDialogFragment) a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SecretKeyDialogFragment
                && f.isAdded() && ((SecretKeyDialogFragment) f).getMType() == type).findFirst().get();
    }

    private static String md5(String s) throws Exception {
        // Signum 1 keeps the digest positive and %032x pads leading zeros, so the result is always
        // 32 lowercase hex digits; the substring(5, 13) and substring(5) calls rely on that
        // length.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    /** yyyyMMddHH and the minutes down to 10, of the time (epoch seconds). */
    private static String slot(long seconds) {
        // Formats in the JVM's default time zone. Example: hour 14, minute 37 gives the date, 14,
        // then '3' and '0', ending in 1430, the same ten-minute rounding Lock applies to its
        // clock.
        Date d = new Date(seconds * 1000);
        String m = new SimpleDateFormat("mm", Locale.CHINA).format(d);
        return new SimpleDateFormat("yyyyMMddHH", Locale.CHINA).format(d) + m.charAt(0) + "0";
    }

    /** A lock in the test: answers "CXTI" with its clock, then checks the door command's key. */
    private static class Lock extends BluetoothGattCallback {
        /**
         * Lock forwards connection and discovery to app and hands it replies as characteristic
         * changes, the way a notifying device would.
         */
        final BluetoothGattCallback app;
        final String secret, clock;
        /**
         * Collects every write other than CXTI, so a command split over several writes is judged
         * only once its text ends with '#'; it is never cleared, so one Lock judges one command.
         */
        final StringBuilder command = new StringBuilder();
        /**
         * Null until the command is judged; lockNearby polls it to know the exchange finished.
         */
        String answer;

        Lock(BluetoothGattCallback app, String secret, String clock) {
            this.app = app;
            this.secret = secret;
            this.clock = clock;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            // The bytes are decoded as UTF-8; the CXTI probe is answered with clock, and any other
            // write counts as command text.
            String in = new String(c.getValue(), StandardCharsets.UTF_8);
            if (in.equals("CXTI")) {
                reply(gatt, c, clock);
            } else if (command.append(in).toString().endsWith("#")) {
                try {
                    // Keeps the first 11 digits of clock (year through the tens digit of the
                    // minute) and appends 0, so a clock of 14:37:09 yields a slot ending in 1430.
                    String slot = clock.replaceAll("\\D", "").substring(0, 11) + "0";
                    // The key is eight hex digits, from index 5, of the MD5 of "00", the slot,
                    // ONDOOR and the secret.
                    String key = md5("00" + slot + "ONDOOR" + secret).substring(5, 13);
                    // The whole expected command is upper-cased before the comparison, and any
                    // other text, including a key made with another secret, gets ERR.
                    answer = command.toString().equals(("ONDOOR00" + slot + key + "#").toUpperCase()) ? "OPEN" : "ERR";
                } catch (Exception e) {
                    // Wrapped because a GATT callback cannot throw the checked exception md5
                    // declares.
                    throw new AssertionError(e);
                }
                reply(gatt, c, answer);
            }
        }

        private void reply(BluetoothGatt gatt, BluetoothGattCharacteristic c, String text) {
            // Reuses the written characteristic for the reply and delivers it to the app as a
            // change notification on it.
            c.setValue(text);
            app.onCharacteristicChanged(gatt, c);
        }
    }

    /** Plays a lock named name with secret near the phone, once the app scans; returns it once the door command came. */
    private static Lock lockNearby(String name, String secret) throws Exception {
        // The adapter the app itself holds, so the scan callback and the remote device belong to
        // the same shadow.
        BluetoothAdapter adapter = (BluetoothAdapter) field("mBlueToothAdapter");
        // A scan result can only be delivered once the app has a scan running.
        Robo.waitUntil(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        // One result with signal -50 and an empty record, so the name set above is what tells this
        // device apart.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        // Waits for the app to open a GATT connection in answer to the scan result.
        Robo.waitUntil(() -> {
            try {
                return field("mmBluetoothGatt") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        BluetoothGatt gatt = (BluetoothGatt) field("mmBluetoothGatt");
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        // The service is added before the connection is reported, so the app's discovery finds it.
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        // The lock's clock is read once, here, in the yyyy-MM-dd HH:mm:ss form the app receives
        // after its CXTI probe.
        Lock lock = new Lock(shadow.getGattCallback(), secret, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // Swapping the callback before notifyConnection routes every later app write through Lock,
        // while Lock still forwards connection and discovery to the app.
        shadow.setGattCallback(lock);
        shadow.notifyConnection(device.getAddress());
        // Returns only after a full command was judged.
        Robo.waitUntil(() -> lock.answer != null);
        return lock;
    }

    /** The 6-digit offline code the dialog shows, and the one its MD5 rule gives. */
    private static void assertOfflineCode(SecretKeyDialogFragment dialog, String secret) throws Exception {
        ViewGroup digits = dialog.getDialog().findViewById(R.id.password_parent_layout);
        // getMSystemTime gives epoch seconds as text; its slot, PSWORD and the secret are hashed,
        // and the digits of the hex from index 5 on make up the code.
        String digitsOfKey = md5("00" + slot(Long.parseLong(dialog.getMSystemTime().getTime())) + "PSWORD" + secret).substring(5).replaceAll("\\D", "");
        // Pads with * to six places, then appends #: digits 3071 give 3071**#, and ten digits keep
        // only the first six.
        String expected = (digitsOfKey + "******").substring(0, 6) + "#";
        // The cells' texts joined with nothing between them must equal the expected code.
        assertEquals(expected, String.join("", Robo.texts(digits)));
    }

    @Test
    public void guideShowsTheStayAndNavigates() {
        order("1", 0);
        MainFargmentActivity main = Steps.home();
        main.findViewById(R.id.iv_guide).performClick();
        HotelGuideActivity guide = Steps.follow(main, HotelGuideActivity.class);
        assertEquals("入住导航", ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("502号", ((TextView) guide.findViewById(R.id.hotel_room_number)).getText().toString());
        assertEquals("西湖雅居酒店", ((TextView) guide.findViewById(R.id.hotel_name)).getText().toString());
        // One night, from today to tomorrow, counts as one day.
        assertEquals("入住: " + LocalDate.now() + " 退房: " + LocalDate.now().plusDays(1) + " (共: 1天)",
                ((TextView) guide.findViewById(R.id.hotel_time)).getText().toString());
        guide.findViewById(R.id.tv_guide).performClick();
        // Picks a map app in the navigation sheet; none is installed, so the screen only toasts.
        ShadowDialog.getLatestDialog().findViewById(R.id.map_gaode).performClick();
        assertEquals("没有安装高德地图客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeDoorFindsTheLockAndOpensIt() throws Exception {
        order("1", 0);
        MainFargmentActivity main = Steps.home();
        // Enables the app's own adapter before the door button starts its scan.
        shadowOf((BluetoothAdapter) field("mBlueToothAdapter")).setEnabled(true);
        main.findViewById(R.id.iv_open_door).performClick();
        // The opening dialog appears before any lock is found.
        keyDialog(main, SecretKeyDialogFragment.Companion.getType_Opening());
        Lock lock = lockNearby("LOCK-502", "A1B2C3");
        // OPEN proves the app signed its command with the secret A1B2C3 in the current slot.
        assertEquals("OPEN", lock.answer);
        SecretKeyDialogFragment opened = keyDialog(main, SecretKeyDialogFragment.Companion.getType_Opened());
        new Instrumentation().callActivityOnSaveInstanceState(main, new Bundle()); // the app goes to the background
        Robo.idle(3100); // the opened dialog closes itself after 3 s
        // The delayed dismissal runs after the state was saved, and the fragment still leaves.
        assertFalse(opened.isAdded());
    }

    @Test
    public void wrongKeyOrNoLockNearbyShowTheOfflineCode() throws Exception {
        // The offline code below is checked against D4E5F6, while the played lock holds OTHER, so
        // the lock rejects the app's command.
        order("2", 0);
        MainFargmentActivity main = Steps.home();
        shadowOf((BluetoothAdapter) field("mBlueToothAdapter")).setEnabled(true);
        main.findViewById(R.id.iv_open_door).performClick();
        assertEquals("ERR", lockNearby("LOCK-301", "OTHER").answer);
        SecretKeyDialogFragment fail = keyDialog(main, SecretKeyDialogFragment.Companion.getType_Fail());
        // The fail dialog names the hotel and room number of the booked house.
        assertEquals("湖滨精品酒店-301号", ((TextView) fail.getDialog().findViewById(R.id.tv_hotel_info)).getText().toString());
        assertOfflineCode(fail, "D4E5F6");

        // A second way in: the guide's own door button, with no lock played this time.
        main.findViewById(R.id.iv_guide).performClick();
        HotelGuideActivity guide = Steps.follow(main, HotelGuideActivity.class);
        guide.findViewById(R.id.tv_open_door).performClick();
        // Advances the clock 1.6 s so the guide's attempt can end without finding a lock.
        Robo.idle(1600);
        // The same code as on the fail dialog, since both come from the same secret and the
        // current slot.
        assertOfflineCode(keyDialog(guide, SecretKeyDialogFragment.Companion.getType_No_BlueTooth()), "D4E5F6");
    }

    @Test
    public void lockAnswerCodesShowTheirMessages() {
        MainFargmentActivity main = Steps.home();
        main.findViewById(R.id.iv_open_door).performClick();
        // With no order yet, the door button shows the no-order dialog.
        keyDialog(main, SecretKeyDialogFragment.Companion.getType_No_Order()).dismiss();

        // A stay that starts tomorrow gives the no-room dialog instead.
        order("1", 1);
        main.findViewById(R.id.iv_open_door).performClick();
        keyDialog(main, SecretKeyDialogFragment.Companion.getType_No_Room()).dismiss();

        // Orders pile up within a test; a stay at house 3 starting today makes the guide answer
        // with the upgrade toast.
        order("3", 0);
        main.findViewById(R.id.iv_guide).performClick();
        Robo.waitUntil(() -> "系统升级中,请前往酒店办理入住哦~".equals(ShadowToast.getTextOfLatestToast()));

        // With PHONE no longer the one setUp gave, the door button answers with the sign-in toast.
        App.PHONE = "13900000000";
        main.findViewById(R.id.iv_open_door).performClick();
        Robo.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
