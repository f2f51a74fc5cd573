package com.fenrebex.citysharehouse.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.bean.SearchBean;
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

/** J5 hotel detail, J6 apartment detail, J7 collect, J8 reviews. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {
    private Backend b;

    @Before
    public void setUp() {
        clicksOn();
        b = Robo.backend();
    }

    static Intent detail(String id, String flicker) {
        SearchBean s = new SearchBean();
        s.setType(1);
        return new Intent().putExtra("HOUSE_ID", id).putExtra("detail", "detail").putExtra("flicker", flicker).putExtra("searchBean", s);
    }

    @Test
    public void hotelDetailShowsTheHotelItsPhotosVideoNavigationAndGoesHome() {
        HotelDetailsActivity a = Robolectric.buildActivity(HotelDetailsActivity.class, detail("1", "1")).setup().get();
        TextView name = a.findViewById(R.id.jiudian_name);
        Robo.waitUntil(() -> name.getText().length() > 0);
        List<String> texts = Robo.texts(a.findViewById(R.id.sorollview));
        assertEquals("西湖雅居酒店-大床房", name.getText().toString());
        assertTrue(texts.contains("4.8分"));
        assertTrue(texts.contains("2点评"));
        assertTrue(texts.contains("闪住: 是"));
        assertTrue(texts.contains("早餐：有"));
        assertTrue(texts.contains("房屋状态： 空闲"));
        assertEquals("1/2", ((TextView) a.findViewById(R.id.tv_number)).getText().toString());
        Banner banner = a.findViewById(R.id.banner);
        Robo.idle(100);
        click(banner.getChildAt(0));
        assertEquals(ImagePagerActivity.class.getName(), startedClass(a));
        click(a.findViewById(R.id.jiudian_video));
        Intent video = started(a);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("videoUrl").endsWith("/gxf/Uploads/video/house1.mp4"));
        click(a.findViewById(R.id.ruzhu_daohang));
        click(window().findViewById(R.id.map_baidu));
        assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.layout_review));
        Intent reviews = started(a);
        assertEquals(HotelCommentActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("1", reviews.getStringExtra("id"));
        click(a.findViewById(R.id.hotel_sy));
        assertTrue(a.isFinishing());
    }

    @Test
    public void hotelWithoutVideoSaysSo() {
        HotelDetailsActivity a = Robolectric.buildActivity(HotelDetailsActivity.class, detail("2", "0")).setup().get();
        Robo.waitUntil(() -> ((TextView) a.findViewById(R.id.jiudian_name)).getText().length() > 0);
        assertTrue(Robo.texts(a.findViewById(R.id.sorollview)).contains("闪住: 否"));
        click(a.findViewById(R.id.jiudian_video));
        assertEquals(a.getString(R.string.not_video), ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
    }

    @Test
    public void apartmentDetailShowsScoreReviewsPricesAndOpensReviews() {
        CheckDetailsActivity a = Robolectric.buildActivity(CheckDetailsActivity.class, detail("5", "1")).setup().get();
        TextView name = a.findViewById(R.id.name);
        Robo.waitUntil(() -> name.getText().length() > 0);
        assertEquals("翠苑公寓", name.getText().toString());
        assertEquals("4.7分", ((TextView) a.findViewById(R.id.ck_dps)).getText().toString());
        assertEquals("0份点评", ((TextView) a.findViewById(R.id.ck_ps)).getText().toString());
        assertEquals("700/周、2500/月、7000/季", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("联系电话:13900000005", ((TextView) a.findViewById(R.id.phone)).getText().toString());
        click(a.findViewById(R.id.ck_dianp));
        assertEquals(HotelCommentActivity.class.getName(), startedClass(a));
        click(a.findViewById(R.id.ll_video));
        assertEquals(a.getString(R.string.not_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAndUncollectNeedLoginAndChangeTheStore() {
        HotelDetailsActivity guest = Robolectric.buildActivity(HotelDetailsActivity.class, detail("1", "1")).setup().get();
        Robo.waitUntil(() -> ((TextView) guest.findViewById(R.id.jiudian_name)).getText().length() > 0);
        click(guest.findViewById(R.id.jiudian_shoucang));
        assertEquals(LoginActivity.class.getName(), startedClass(guest));

        App.UID = "1";
        HotelDetailsActivity a = Robolectric.buildActivity(HotelDetailsActivity.class, detail("1", "1")).setup().get();
        View heart = a.findViewById(R.id.jiudian_shoucang);
        Robo.waitUntil(() -> ((TextView) a.findViewById(R.id.jiudian_name)).getText().length() > 0);
        click(heart);
        Robo.waitUntil(heart::isSelected);
        assertNotNull(b.store.find("collections", "housing_id", "1"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        click(heart);
        Robo.waitUntil(() -> !heart.isSelected());
        assertNull(b.store.find("collections", "housing_id", "1"));

        CheckDetailsActivity flat = Robolectric.buildActivity(CheckDetailsActivity.class, detail("5", "1")).setup().get();
        View flatHeart = flat.findViewById(R.id.iv_collection);
        Robo.waitUntil(() -> ((TextView) flat.findViewById(R.id.name)).getText().length() > 0);
        click(flat.findViewById(R.id.ll_collection));
        Robo.waitUntil(flatHeart::isSelected);
        assertEquals("1", b.store.find("collections", "housing_id", "5").getString("member_id"));
    }

    @Test
    public void reviewsShowTagsWithCountsAndATagFiltersThem() {
        HotelCommentActivity a = Robolectric.buildActivity(HotelCommentActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        ListView list = a.findViewById(R.id.lv_view);
        TagFlowLayout tags = a.findViewById(R.id.layout_fl);
        Robo.waitUntil(() -> list.getAdapter().getCount() == 2 && tags.getChildCount() == 2);
        assertEquals("干净(2)", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("早餐好(1)", ((TextView) tags.getChildAt(1)).getText().toString());
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("酒店回复：感谢入住"));
        click(tags.getChildAt(1));
        Robo.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(Robo.texts(list.getAdapter().getView(0, null, list)).contains("房间干净，早餐丰富"));
    }
}
