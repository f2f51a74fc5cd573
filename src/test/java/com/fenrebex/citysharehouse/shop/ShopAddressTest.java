/*
 * Tests shop addresses, where StoreAddressxzActivity lists them and StoteAddressRedact adds, edits
 * or deletes one. The "bord" extra tells the editor to add or to edit; when editing, the address's
 * fields come in through the intent. Each test starts from the seeded address table, with member
 * "1" logged in through Shop.login, and checks the store after a save. The rule checked throughout
 * is that at most one address is the default: a new default clears the old one, and deleting the
 * default passes it on to another address.
 */
package com.fenrebex.citysharehouse.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.store.activity.StoreAddressxzActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoteAddressRedact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Address list, adding, editing, deleting an address and setting the default. */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressTest {
    /**
     * The seeded backend for this test; address reads rows from its goods_addresses table.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = Shop.login();
    }

    /**
     * Returns null once the address has been deleted, which the last test relies on.
     */
    private JSONObject address(String id) {
        return b.store.find("goods_addresses", "id", id);
    }

    private static void type(StoteAddressRedact r, int id, String text) {
        ((EditText) r.findViewById(id)).setText(text);
    }

    @Test
    public void listShowsTheAddressesMarksTheDefaultAndShowsOneAddedOnReturn() {
        // The isMy extra opens the list for managing addresses; tapping a row then returns nothing
        // to the caller.
        ActivityController<StoreAddressxzActivity> c = Robolectric.buildActivity(StoreAddressxzActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreAddressxzActivity.class).putExtra("isMy", "my")).setup();
        StoreAddressxzActivity list = c.get();
        View root = Shop.root(list);
        Shop.waitFor(root, "收货地址：解放路8号");
        // The consignee text's parent is the row, where the ai_mr default mark is looked up.
        View zhang = (View) Shop.find(root, "收货人：张三  13800000001").getParent();
        View li = (View) Shop.find(root, "收货人：李四  13800000002").getParent();
        assertEquals(View.VISIBLE, zhang.findViewById(R.id.ai_mr).getVisibility());
        assertEquals(View.GONE, li.findViewById(R.id.ai_mr).getVisibility());
        Shop.click(root, "收货地址：解放路8号"); // managing, not picking: nothing returned
        assertFalse(list.isFinishing());

        // Climbs from the row text to the ancestor that holds the asa_bj button and taps that
        // button.
        Shop.clickInRow(root, "收货人：李四  13800000002", R.id.asa_bj);
        Intent edit = Robo.nextStarted(list);
        assertEquals(StoteAddressRedact.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the row's own fields, so the editor opens already filled in.
        assertEquals("编辑", edit.getStringExtra("bord"));
        assertEquals("2", edit.getStringExtra("id"));
        assertEquals("解放路8号", edit.getStringExtra("address_details"));
        assertEquals("0", edit.getStringExtra("is_default"));

        Shop.click(root, "新建收货地址");
        Intent add = Robo.nextStarted(list);
        assertEquals("添加", add.getStringExtra("bord"));
        // Stopping the list before the editor opens, then restarting it after the save, plays the
        // return to the list, which then shows the new address.
        c.pause().stop();
        StoteAddressRedact r = Shop.start(StoteAddressRedact.class, add);
        type(r, R.id.ar_shr, "王五");
        type(r, R.id.ar_sjh, "13800000003");
        type(r, R.id.ar_szdz, "浙江省宁波市");
        type(r, R.id.ar_xxdz, "中山路1号");
        Shop.click(Shop.root(r), "保存");
        Robo.waitUntil(r::isFinishing);
        c.restart().resume();
        Shop.waitFor(root, "收货人：王五  13800000003");
    }

    @Test
    public void anAddressAddedAsDefaultIsTheOnlyDefaultAndAnIncompleteOneIsRefused() {
        StoteAddressRedact r = Shop.start(StoteAddressRedact.class, new Intent().putExtra("bord", "添加"));
        // A new address has nothing to delete, so the delete view is hidden.
        assertEquals(View.GONE, r.findViewById(R.id.ar_sc).getVisibility());
        type(r, R.id.ar_shr, "王五");
        type(r, R.id.ar_szdz, "浙江省宁波市");
        type(r, R.id.ar_xxdz, "中山路1号");
        Shop.click(Shop.root(r), "保存");
        // The phone is missing, so the save is refused and the table keeps its two seeded
        // addresses.
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertEquals(2, b.store.table("goods_addresses").size());
        type(r, R.id.ar_sjh, "13800000003");
        // Tapping v_mor marks the address as default before it is saved.
        Shop.tap(r.findViewById(R.id.v_mor));
        assertTrue(r.findViewById(R.id.ar_mor).isSelected());
        Shop.click(Shop.root(r), "保存");
        Robo.waitUntil(r::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject added = b.store.find("goods_addresses", "consignee", "王五");
        assertEquals("1", added.getString("is_default"));
        // Saving the new default clears the flag on address 1, the previous default.
        assertEquals("0", address("1").getString("is_default"));
    }

    @Test
    public void editingSavesTheChangesSetsTheDefaultAndDeletingTheDefaultPassesItOn() {
        // The same extras the list sends when editing address 2.
        Intent edit = new Intent().putExtra("bord", "编辑").putExtra("id", "2").putExtra("consignee", "李四")
                .putExtra("is_default", "0").putExtra("tel_phone", "13800000002").putExtra("address_details", "解放路8号")
                .putExtra("city", "浙江省杭州市上城区");
        StoteAddressRedact r = Shop.start(StoteAddressRedact.class, edit);
        assertEquals("浙江省杭州市上城区", ((EditText) r.findViewById(R.id.ar_szdz)).getText().toString());
        assertFalse(r.findViewById(R.id.ar_mor).isSelected());
        type(r, R.id.ar_sjh, "13900000002");
        Shop.click(Shop.root(r), "保存");
        Robo.waitUntil(r::isFinishing);
        assertEquals("13900000002", address("2").getString("tel_phone"));
        // The default mark was not touched, so saving keeps is_default at "0".
        assertEquals("0", address("2").getString("is_default"));

        r = Shop.start(StoteAddressRedact.class, edit);
        // An effectively final copy, because r is reassigned and the lambdas below need a fixed
        // reference.
        StoteAddressRedact again = r;
        // In edit mode, tapping the mark writes the default right away, with no save.
        Shop.tap(r.findViewById(R.id.ar_mor)); // set as default at once
        Robo.waitUntil(() -> again.findViewById(R.id.ar_mor).isSelected());
        assertEquals("1", address("2").getString("is_default"));
        assertEquals("0", address("1").getString("is_default"));

        Shop.click(Shop.root(r), "删除收货地址");
        Robo.waitUntil(again::isFinishing);
        assertNull(address("2"));
        // Deleting the default address 2 makes address 1 the default again.
        assertEquals("1", address("1").getString("is_default"));
    }
}
