/*
 * Tests the owner's income screens: the house list, one house's orders for today with its
 * check-out and cleaning buttons, the history of orders between two picked dates, and the income
 * detail. Tests seed or change rows in the backend's store before starting a screen, then read the
 * store back to check what a tap wrote. today starts the day screen for one house and waits until
 * its title shows, which marks the house as loaded. buttons reduces that screen's two confirmation
 * buttons to a short string so each case fits one assertion.
 */
package com.fenrebex.citysharehouse.recruit;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.recruit.activiy.HistoryMingXiActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.MyIncomeActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.MyIncomeDetailedActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.TodayMingXiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Backend;

import static com.fenrebex.citysharehouse.recruit.HouseManageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's houses, a house's orders today and its confirmations, its history, income detail. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    /**
     * The seeded backend; tests add orders to its store and read houses back from it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Robo.backend();
        Tap.reset();
        App.UID = "1";
    }

    private TodayMingXiActivity today(String id, String title) {
        Intent i = new Intent().putExtra("id", id).putExtra("title", title);
        TodayMingXiActivity a = Robolectric.buildActivity(TodayMingXiActivity.class, i).setup().get();
        // The title view fills only once the house data has arrived, so an empty title means the
        // screen is still loading.
        Robo.waitUntil(() -> ((TextView) a.findViewById(R.id.todaymingxi_title)).length() > 0);
        return a;
    }

    private String buttons(TodayMingXiActivity a) {
        // Gives "checkOutEnabled,cleaningEnabled"; for example, "true,false" means only the
        // check-out button can be tapped.
        return a.findViewById(R.id.btn_tf).isEnabled() + "," + a.findViewById(R.id.btn_bj).isEnabled();
    }

    @Test
    public void myHousesOpenTheTappedHousesDay() {
        MyIncomeActivity a = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_view);
        Robo.waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals("[西湖雅居酒店(西湖区), 西湖区-翠苑公寓-6]", rows(list).toString());
        // Row 1 is the second house; the click must start its day screen with that house's id and
        // title.
        shadowOf(list).performItemClick(1);
        Intent next = Robo.nextStarted(a);
        assertEquals(TodayMingXiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5|翠苑公寓", next.getStringExtra("id") + "|" + next.getStringExtra("title"));
        // The row view is rebuilt from the adapter, so a selected gouxuan mark shows that the
        // adapter recorded the tapped position.
        assertTrue(list.getAdapter().getView(1, null, list).findViewById(R.id.gouxuan).isSelected());
    }

    @Test
    public void todaysOrdersAndCheckOutAndCleaningConfirmations() {
        // Dated from LocalDate.now, so the order counts as today's on whatever day the test runs;
        // it belongs to house 1.
        backend.store.table("orders").add(Backend.json("id", "2100", "housing_id", "1", "house_type", "大床房", "total", "298.00", "state", "2",
                "payment_time", LocalDate.now() + " 08:30:00", "check_time", LocalDate.now().toString(), "end_time", LocalDate.now().plusDays(1).toString()));
        TodayMingXiActivity a = today("1", "西湖雅居酒店");
        ListView list = a.findViewById(R.id.lv_view);
        // The row joins the type, price, order time, and check-in and leave dates; the check-in
        // and leave dates share one text, separated by two spaces.
        assertEquals("[大床房 / 298.00元 / 下单时间：" + LocalDate.now() + " 08:30:00 / 入住时间：" + LocalDate.now() + "  离店时间："
                + LocalDate.now().plusDays(1) + "]", rows(list).toString());
        assertEquals("杭州市西湖区文三路1号", ((TextView) a.findViewById(R.id.todaymingxi_address)).getText().toString());
        // House 1's seeded state allows check-out but not cleaning.
        assertEquals("true,false", buttons(a));
        Tap.on(a.findViewById(R.id.btn_tf));
        Robo.waitUntil(() -> "已确认退房".equals(ShadowToast.getTextOfLatestToast()));
        // The toast arrives first; the button is disabled afterwards, so the test waits for both.
        Robo.waitUntil(() -> !a.findViewById(R.id.btn_tf).isEnabled());
        // Confirming check-out writes state "0" to the house in the store.
        assertEquals("0", backend.store.find("houses", "id", "1").getString("state"));

        TodayMingXiActivity b = today("5", "翠苑公寓");
        // House 5's seeds give the opposite pair: cleaning only.
        assertEquals("false,true", buttons(b));
        Tap.on(b.findViewById(R.id.btn_bj));
        Robo.waitUntil(() -> "已确认保洁".equals(ShadowToast.getTextOfLatestToast()));
        Robo.waitUntil(() -> !b.findViewById(R.id.btn_bj).isEnabled());
        // Confirming cleaning writes clean_state "2".
        assertEquals("2", backend.store.find("houses", "id", "5").getString("clean_state"));
        // The history link is tapped on the first screen, so the started intent carries house "1".
        Tap.on(a.findViewById(R.id.history_mingxi));
        Intent history = Robo.nextStarted(a);
        assertEquals(HistoryMingXiActivity.class.getName() + "|1", history.getComponent().getClassName() + "|" + history.getStringExtra("id"));
    }

    @Test
    public void checkOutOnlyWhenGuestIsOutCleaningOnlyWhenCleanedDuringAStay() {
        // Each case is {state, clean_state, expected buttons}. State 5 enables check-out whatever
        // clean_state is; states 3 and 4 enable cleaning only with clean_state 1; state 4 with
        // clean_state 0, and state 2, enable neither.
        String[][] cases = {{"5", "0", "true,false"}, {"5", "1", "true,false"}, {"3", "1", "false,true"}, {"4", "1", "false,true"},
                {"4", "0", "false,false"}, {"2", "1", "false,false"}};
        // The puts go to the object that find returned, and each case starts a new screen so it
        // loads the values just set.
        JSONObject house = backend.store.find("houses", "id", "1");
        for (String[] c : cases) {
            house.put("state", c[0]);
            house.put("clean_state", c[1]);
            // The message names the state/clean_state pair, so a failure shows which case broke.
            assertEquals(c[0] + "/" + c[1], c[2], buttons(today("1", "西湖雅居酒店")));
        }
    }

    /** Sets a date through the screen's date picker. */
    private void pick(HistoryMingXiActivity a, int view, int y, int m, int d) {
        Tap.on(a.findViewById(view));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months start at zero, so month 4 (April) is passed as 3.
        dialog.updateDate(y, m - 1, d);
        Tap.on(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void historyBetweenTwoDatesAndEndMustFollowStart() {
        HistoryMingXiActivity a = Robolectric.buildActivity(HistoryMingXiActivity.class, new Intent().putExtra("id", "1")).setup().get();
        LocalDate now = LocalDate.now(), next = now.plusDays(1);
        // The start date defaults to today and the end date to tomorrow, both written as
        // year-month-day without zero padding, for example 2025-4-1.
        assertEquals(now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth(), ((TextView) a.findViewById(R.id.history_start)).getText().toString());
        assertEquals(next.getYear() + "-" + next.getMonthValue() + "-" + next.getDayOfMonth(), ((TextView) a.findViewById(R.id.history_end)).getText().toString());
        pick(a, R.id.history_start, 2025, 4, 1);
        pick(a, R.id.history_end, 2025, 5, 2);
        Tap.on(a.findViewById(R.id.history_ok));
        ListView list = a.findViewById(R.id.lv_view);
        // Between 2025-04-01 and 2025-05-02 the seeds give exactly two orders, listed newest
        // first.
        Robo.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("[大床房 / 268.00元 / 下单时间：2025-05-01 10:12:00, 大床房 / 536.00元 / 下单时间：2025-04-20 18:05:00]", rows(list).toString());

        // An end date equal to the start date (April 1) and one before it (March 31) are both
        // refused with the same toast; resetting first makes sure the toast comes from this
        // attempt.
        for (int[] end : new int[][]{{2025, 4, 1}, {2025, 3, 31}}) {
            ShadowToast.reset();
            pick(a, R.id.history_end, end[0], end[1], end[2]);
            Tap.on(a.findViewById(R.id.history_ok));
            assertEquals("请重新选择结束日期", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void incomeDetailOpensWithItsRows() {
        MyIncomeDetailedActivity a = Robolectric.buildActivity(MyIncomeDetailedActivity.class).setup().get();
        assertTrue(Robo.texts(a.getWindow().getDecorView()).contains("明细"));
        // There is no wait here: all ten rows are present once setup returns.
        assertEquals(10, ((ListView) a.findViewById(R.id.lv_view)).getAdapter().getCount());
    }
}
