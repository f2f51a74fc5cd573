/*
 * Tests the live-room list for one broadcast type, playing a room, and a host's login to their own
 * room. Screens taking extras are launched through Stay.start, and the expected stream address is
 * built from the backend's url. Every test runs as a guest, and the host test checks the lives row
 * in the store once the host goes on air.
 */
package com.fenrebex.citysharehouse.stay;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.login.LiveActivity;
import com.fenrebex.citysharehouse.module.my.activity.LiveDataActivity;
import com.fenrebex.citysharehouse.module.zhibo.NEVideoPlayerActivity;
import com.fenrebex.citysharehouse.module.zhibo.ZhiBoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.fenrebex.citysharehouse.stay.Stay.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live rooms of a type and playing one; a host logging in to their room. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A guest is enough for browsing and for the host login, which uses its own account.
        backend = Stay.backend("");
    }

    @Test
    public void listsTheRoomsOnAirOfATypeAndPlaysOne() {
        // broadcast_type "1" picks the type whose single room is on air.
        ZhiBoActivity list = Stay.start(ZhiBoActivity.class, new Intent().putExtra("broadcast_type", "1"));
        RecyclerView rooms = list.findViewById(R.id.zhibo_rv);
        Robo.waitUntil(() -> rooms.getAdapter().getItemCount() == 1);
        // A RecyclerView only creates its item views during layout, so without this measure and
        // layout getChildAt(0) would be null and no texts would be found.
        rooms.measure(1080, 1920);
        rooms.layout(0, 0, 1080, 1920);
        assertTrue(Robo.texts(rooms).contains("西湖夜景"));
        Stay.tap(rooms.getChildAt(0));
        NEVideoPlayerActivity player = follow(list, NEVideoPlayerActivity.class);
        // The player gets the backend's url plus /live/1.flv for room 1, played as a live stream.
        assertEquals(backend.url() + "/live/1.flv", player.getIntent().getStringExtra("videoPath"));
        assertEquals("livestream", player.getIntent().getStringExtra("media_type"));
    }

    @Test
    public void aHostLogsInAndGoesOnAir() {
        LiveActivity login = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13900000002");
        ((EditText) login.findViewById(R.id.ed_passwored)).setText("123456");
        Stay.tap(login.findViewById(R.id.bt_login));
        // A correct host login opens the room screen, which first shows the room as off air.
        LiveDataActivity room = follow(login, LiveDataActivity.class);
        TextView info = room.findViewById(R.id.live_info);
        Robo.waitUntil(() -> info.getText().toString().contains("状态：未开播"));
        // Starting the broadcast changes the shown state and sets lives row "2" to state "1".
        Stay.tap(room.findViewById(R.id.live_start));
        Robo.waitUntil(() -> info.getText().toString().contains("状态：直播中"));
        assertEquals("1", backend.store.find("lives", "id", "2").getString("state"));
    }

    @Test
    public void hostLoginNeedsBothFieldsAndTheRightPassword() {
        LiveActivity login = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // The empty account is checked first, then the empty password, and a wrong password only
        // after the backend answers.
        Stay.tap(login.findViewById(R.id.bt_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13900000002");
        Stay.tap(login.findViewById(R.id.bt_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ed_passwored)).setText("654321");
        Stay.tap(login.findViewById(R.id.bt_login));
        Robo.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed login, nextStarted returns null: no screen was started.
        assertEquals(null, Robo.nextStarted(login));
    }
}
