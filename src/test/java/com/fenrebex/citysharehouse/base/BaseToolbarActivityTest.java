/*
 * Tests the base list screen's paging and its dispatch of answer codes through Probe, a minimal
 * subclass whose refresh and load-more both post to test/list with the current page in "next". The
 * route serves 25 numbered rows in pages of 10 when code is "1", and otherwise answers with the
 * requested code. This lets each code hook and each paging step be driven on demand. Probe records
 * hook calls in calls and appends each page's rows to rows.
 */
package com.fenrebex.citysharehouse.base;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.Routes;

import static org.junit.Assert.assertEquals;

/** The base screen's answer dispatch by code and its paging, which every list screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseToolbarActivityTest {
    /** A list screen on a layout with a refresh view; pages of 10 numbered rows, 25 rows in all. */
    public static class Probe extends BaseToolbarActivity {
        /**
         * Names of the code hooks, in the order the answers reached them.
         */
        final List<String> calls = new ArrayList<>();
        final List<Object> rows = new ArrayList<>();

        @Override
        protected int getContentView() {
            return R.layout.activity_coupon;
        }

        @Override
        public void init(Bundle savedInstanceState) {
            // Turns on the base screen's refresh handling, which the paging tests drive through
            // the refresh layout.
            haveRefrsh = true;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void downRefreshMore() {
            ask("1", 1);
        }

        @Override
        protected void upLoadMore() {
            ask("1", 1);
        }

        void ask(String code, int what) {
            HttpParams params = new HttpParams();
            // thisPage is read when the request is built, so the page sent is whatever the base
            // class set before calling the refresh or load-more hook.
            params.put("next", thisPage);
            params.put("code", code);
            postResponse(Constantssss.httpHost + "test/list", params, what, false, true);
        }

        @Override
        protected void getSuccess(int what, JSONArray array) {
            super.getSuccess(what, array);
            // judgeClearList runs before the rows are added, so a page-one answer replaces the
            // list instead of extending it.
            judgeClearList(rows);
            rows.addAll(array);
            judgeStopRefresh(thisPage);
        }

        @Override
        protected void codeIsZero(String code, String info) {
            calls.add("zero");
        }

        @Override
        protected void codeIsTwoThree(String code, String info) {
            calls.add("twoThree");
        }

        @Override
        protected void codeIsFour() {
            calls.add("four");
        }

        @Override
        protected void codeIsEight(String code, String info) {
            calls.add("eight");
        }

        @Override
        protected void codeIsFuEr(String code, String info) {
            calls.add("minusTwo");
        }
    }

    private Probe probe;

    @Before
    public void setUp() {
        Backend backend = Robo.backend();
        backend.on("test/list", req -> {
            // Any code other than "1" gets a bare code answer with info "info".
            if (!req.get("code").equals("1")) return Routes.code(req.get("code"), "info");
            List<Object> all = new ArrayList<>();
            for (int i = 1; i <= 25; i++) all.add(Backend.json("n", i));
            return Routes.page(all, req.getInt("next", 1));
        });
        probe = Robolectric.buildActivity(Probe.class).setup().get();
    }

    @Test
    public void refreshLoadsPageOneAndLoadMoreAppendsUntilTheLastPage() {
        Robo.waitUntil(() -> probe.rows.size() == 10);
        // 25 rows at 10 per page make 3 pages.
        assertEquals(3, probe.pages);
        TwinklingRefreshLayout refresh = probe.findViewById(R.id.layout_refresh_layout);
        refresh.startLoadMore();
        Robo.waitUntil(() -> probe.rows.size() == 20);
        refresh.startLoadMore();
        Robo.waitUntil(() -> probe.rows.size() == 25);
        assertEquals(3, probe.thisPage);
        refresh.startLoadMore();
        // Load more on the last page leaves thisPage at 3.
        Robo.idle(2000);
        assertEquals(3, probe.thisPage);
        refresh.startRefresh();
        // Refresh goes back to page 1 and clears the list, so 25 rows drop to 10.
        Robo.waitUntil(() -> probe.rows.size() == 10);
        assertEquals(1, probe.thisPage);
    }

    @Test
    public void aFailedLoadMoreRollsThePageBack() {
        Robo.waitUntil(() -> probe.rows.size() == 10);
        Backend.get().on("test/list", null); // the path answers 404 now
        ((TwinklingRefreshLayout) probe.findViewById(R.id.layout_refresh_layout)).startLoadMore();
        Robo.idle(1000);
        // thisPage reads 2 after the failed load more is sent, then falls back to 1, and the rows
        // stay untouched.
        assertEquals(2, probe.thisPage);
        Robo.waitUntil(() -> probe.thisPage == 1);
        assertEquals(10, probe.rows.size());
    }

    @Test
    public void eachAnswerCodeReachesItsHook() {
        for (String code : new String[]{"0", "2", "3", "4", "8", "-2", "5"}) probe.ask(code, 1);
        probe.ask("2", 11);
        // Six hook calls are expected: "5" has no hook, and the what-11 request adds none. The
        // pause shows that no late call arrives.
        Robo.waitUntil(() -> probe.calls.size() == 6);
        Robo.idle(500);
        // Sorting makes the check independent of the order in which the answers arrive.
        probe.calls.sort(null);
        assertEquals(Arrays.asList("eight", "four", "minusTwo", "twoThree", "twoThree", "zero"), probe.calls);
    }
}
