/*
 * Checks searching from the home tab: the hot-word chips, the result screen's mixed list of
 * section titles and hotel, article and video rows, and what each row opens. rows binds every
 * position through the RecyclerView adapter directly, so rows outside the visible area are read as
 * well, and row finds one by the start of its texts joined by |. Two more tests start the screens
 * with built intents to check the empty-word hint and a blank key.
 */
package com.fenrebex.citysharehouse.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.PlayActivity;
import com.fenrebex.citysharehouse.module.my.activity.WebviewActivity;
import com.fenrebex.citysharehouse.view.activity.SearchMainActivity;
import com.fenrebex.citysharehouse.view.activity.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search entry with its hot words, the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        Robo.backend();
    }

    /** Each result row's view, bound by the list's adapter. */
    private static List<View> rows(SearchResultActivity result, int count) {
        RecyclerView list = result.findViewById(R.id.recyclerView_result);
        // Waits for the final count, because results arrive after loading.
        Robo.waitUntil(() -> list.getAdapter().getItemCount() == count);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each position gets its own new holder, created for its view type and bound without
            // layout, so the texts are exactly what the adapter binds.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    private static View row(List<View> rows, String text) {
        // The first row whose joined texts start with text wins; if none does, the failure names
        // the text.
        for (View v : rows) if (String.join("|", Robo.texts(v)).startsWith(text)) return v;
        throw new AssertionError(text + " not in the results");
    }

    @Test
    public void hotWordSearchesHotelsArticlesAndVideosAndRowsOpenThem() {
        MainFargmentActivity main = Steps.home();
        main.findViewById(R.id.top_search).performClick();
        SearchMainActivity search = Steps.follow(main, SearchMainActivity.class);
        ViewGroup hot = search.findViewById(R.id.auto_hot_layout);
        // The four hot words load asynchronously and show as chips in the backend's order.
        Robo.waitUntil(() -> hot.getChildCount() == 4);
        assertEquals(Arrays.asList("西湖", "美食", "成都", "公寓"), Robo.texts(hot));
        hot.getChildAt(0).performClick();
        SearchResultActivity result = Steps.follow(search, SearchResultActivity.class);
        assertEquals("西湖", ((EditText) result.findViewById(R.id.search_word_enter)).getText().toString());

        // Twelve rows hold the three section titles and every hotel, article and video found.
        List<View> rows = rows(result, 12);
        // row throws if a section title is missing.
        for (String title : new String[]{"西湖 相关酒店", "西湖 相关文章", "西湖 相关视频"}) row(rows, title);
        row(rows, "西湖雅居酒店-大床房|杭州市西湖区文三路1号|￥268").performClick();
        assertEquals("1", Steps.started(result, HotelDetailsActivity.class).getStringExtra("HOUSE_ID"));
        row(rows, "西湖十景一日游").performClick();
        assertTrue(Steps.started(result, WebviewActivity.class).getStringExtra("url").endsWith("/gxf/index.php/Article/show/id/1"));
        row(rows, "西湖一日游").performClick();
        Intent play = Steps.started(result, PlayActivity.class);
        assertTrue(play.getStringExtra("videoUrl").endsWith("/gxf/Uploads/video/3.mp4"));
        // A video row passes both the file URL and the video id to the player.
        assertEquals("3", play.getStringExtra("v_id"));
    }

    @Test
    public void emptyWordSearchesTheHintAndOnlyFoundSectionsShow() {
        SearchMainActivity search = Steps.start(SearchMainActivity.class, new Intent());
        // With nothing typed, the search uses the hint shown in the box as its key.
        search.findViewById(R.id.view_search).performClick();
        Intent next = Steps.started(search, SearchResultActivity.class);
        assertEquals("精品酒店", next.getStringExtra("key"));
        // Three rows in all, the first of them the hotel section's title.
        List<View> rows = rows(Steps.start(SearchResultActivity.class, next), 3);
        assertEquals("精品酒店 相关酒店", String.join("|", Robo.texts(rows.get(0))));
        assertTrue(String.join("|", Robo.texts(rows.get(1))).startsWith("湖滨精品酒店-标准间"));
    }

    @Test
    public void blankKeyShowsTheBackendsMessage() {
        SearchResultActivity result = Steps.start(SearchResultActivity.class, new Intent().putExtra("key", " "));
        // The screen shows three toasts, and the last one carries the backend's message.
        Robo.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Nothing found, so the list stays empty.
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.recyclerView_result)).getAdapter().getItemCount());
    }
}
