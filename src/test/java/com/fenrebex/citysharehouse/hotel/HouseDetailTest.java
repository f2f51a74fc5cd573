/*
 * Robolectric tests drive the hotel detail, apartment detail and reviews screens against the
 * in-process Backend, whose store holds the houses, collections and comments the screens load.
 * Each test builds its screen with the Hotels helpers, clicks views, then checks the started
 * intents, the latest toast and the store rows. shown() returns only once the name field has text,
 * so the detail request has come back before anything is asserted. Collections are cleared before
 * each test, so the collect checks see only rows the test itself created.
 */
package com.fenrebex.citysharehouse.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.check.VideoPlayActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelCommentActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static com.fenrebex.citysharehouse.hotel.Hotels.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Hotel detail, apartment detail, collect, reviews. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {
    /**
     * Set in setUp and shared by the tests; the assertions read its store directly instead of
     * going through the screens.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = Robo.backend();
        b.store.table("orders").clear(); // the booking starts from no orders and no collections
        b.store.table("collections").clear();
    }

    @Test
    public void hotelDetailShowsTheHotelItsPhotosVideoNavigationAndGoesHome() {
        // With isdt "" and both dates null, the screen is opened as if the stay were already
        // chosen but with no dates.
        HotelDetailsActivity a = shown(HotelDetailsActivity.class, detail("1", "", null, null), R.id.jiudian_name);
        TextView name = a.findViewById(R.id.jiudian_name);
        // The texts are gathered from the whole scroll view, so the contains checks below do not
        // depend on which view holds each string.
        List<String> texts = Robo.texts(a.findViewById(R.id.sorollview));
        assertEquals("西湖雅居酒店-大床房", name.getText().toString());
        assertTrue(texts.contains("4.8分"));
        assertTrue(texts.contains("2点评"));
        assertTrue(texts.contains("闪住: 是"));
        assertTrue(texts.contains("早餐：有"));
        assertTrue(texts.contains("房屋状态： 空闲"));
        assertEquals("1/2", text(a, R.id.tv_number));
        Banner banner = a.findViewById(R.id.banner);
        // Lets the banner lay out its pages before its first child is clicked.
        Robo.idle(100);
        click(banner.getChildAt(0));
        // started() drops every intent but the last one, so only the photo viewer opened by this
        // click is checked.
        opened(ImagePagerActivity.class, started(a));
        click(a.findViewById(R.id.jiudian_video));
        Intent video = opened(VideoPlayActivity.class, started(a));
        assertTrue(video.getStringExtra("videoUrl").endsWith("/gxf/Uploads/video/house1.mp4"));
        click(a.findViewById(R.id.ruzhu_daohang));
        // The navigation popup is the latest window; its Baidu map entry finds no such app
        // installed under Robolectric and only shows a toast.
        click(Robo.window().findViewById(R.id.map_baidu));
        assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.layout_review));
        Intent reviews = opened(HotelCommentActivity.class, started(a));
        // The house id is passed as "id", the same extra that the reviews test below gives
        // HotelCommentActivity.
        assertEquals("1", reviews.getStringExtra("id"));
        click(a.findViewById(R.id.hotel_sy));
        assertTrue(a.isFinishing());
    }

    @Test
    public void apartmentDetailShowsScoreReviewsPricesAndOpensReviews() {
        // House 5 is an apartment, so it opens in CheckDetailsActivity and its name sits in
        // R.id.name instead of jiudian_name.
        CheckDetailsActivity a = shown(CheckDetailsActivity.class, detail("5", "", null, null), R.id.name);
        assertEquals("翠苑公寓", text(a, R.id.name));
        assertEquals("4.7分", text(a, R.id.ck_dps));
        assertEquals("0份点评", text(a, R.id.ck_ps));
        assertEquals("700/周、2500/月、7000/季", text(a, R.id.tv_content));
        assertEquals("联系电话:13900000005", text(a, R.id.phone));
        click(a.findViewById(R.id.ck_dianp));
        opened(HotelCommentActivity.class, started(a));
        click(a.findViewById(R.id.ll_video));
        // House 5 has no video, so the video button shows the not_video string instead of starting
        // the player.
        assertEquals(a.getString(R.string.not_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAndUncollectNeedLoginAndChangeTheStore() {
        HotelDetailsActivity guest = shown(HotelDetailsActivity.class, detail("1", "", null, null), R.id.jiudian_name);
        // With no member logged in, the heart opens the login screen and writes nothing to the
        // store.
        click(guest.findViewById(R.id.jiudian_shoucang));
        opened(LoginActivity.class, started(guest));

        App.UID = "1";
        // A new activity is built after App.UID is set, so this one starts with member "1" logged
        // in.
        HotelDetailsActivity a = shown(HotelDetailsActivity.class, detail("1", "", null, null), R.id.jiudian_name);
        View heart = a.findViewById(R.id.jiudian_shoucang);
        click(heart);
        // The heart turns selected only once the request has been answered, so the test waits for
        // it before reading the store.
        Robo.waitUntil(heart::isSelected);
        assertNotNull(b.store.find("collections", "housing_id", "1"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A second tap on the same heart removes the collection row again.
        click(heart);
        Robo.waitUntil(() -> !heart.isSelected());
        assertNull(b.store.find("collections", "housing_id", "1"));

        CheckDetailsActivity flat = shown(CheckDetailsActivity.class, detail("5", "", null, null), R.id.name);
        View flatHeart = flat.findViewById(R.id.iv_collection);
        // On the apartment screen the tap goes to ll_collection, while the selected state shows on
        // iv_collection.
        click(flat.findViewById(R.id.ll_collection));
        Robo.waitUntil(flatHeart::isSelected);
        // The collection is stored under member_id "1", the value of App.UID.
        assertEquals("1", b.store.find("collections", "housing_id", "5").getString("member_id"));
    }

    @Test
    public void reviewsShowTagsWithCountsAndATagFiltersThem() {
        HotelCommentActivity a = Robolectric.buildActivity(HotelCommentActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        ListView list = a.findViewById(R.id.lv_view);
        TagFlowLayout tags = a.findViewById(R.id.layout_fl);
        // Both the list and the tag bar fill from requests, so the test waits until house 1's two
        // reviews and two tags have arrived.
        Robo.waitUntil(() -> list.getAdapter().getCount() == 2 && tags.getChildCount() == 2);
        // Each tag reads its name with a count in parentheses: 干净 is counted on 2 reviews and 早餐好
        // on 1.
        assertEquals("干净(2)", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("早餐好(1)", ((TextView) tags.getChildAt(1)).getText().toString());
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("酒店回复：感谢入住"));
        // Selecting the second tag reloads the list with only the reviews carrying that tag, 1
        // here.
        click(tags.getChildAt(1));
        Robo.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("房间干净，早餐丰富"));
    }
}
