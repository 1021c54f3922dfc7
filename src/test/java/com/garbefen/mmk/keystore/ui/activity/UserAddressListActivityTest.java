/*
 * Drives the delivery-address screens under Robolectric, with TestApiServer supplying canned
 * replies and recording the requests the screens send. setUp signs a user in and queues a
 * one-address list reply, so open can build the list activity and wait until its adapter holds
 * that one row. row builds and binds that first row through the adapter so its icons and buttons
 * can be clicked. Tests then follow the started UserAddressAddActivity, fill and save it, and
 * check the posted form bodies, the toasts, and the result returned when the list is opened for
 * picking.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.AllCityData;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.greendao.AllCityDaoImpl;
import com.garbefen.mmk.keystore.widget.areacity.AddressSelector;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: delivery addresses. The list is built as Settings starts it (no extras) or as the order
 * confirm screen does (select_receive_place, see IntergralMallOrderConfirmActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddressListActivityTest {

    /**
     * Builds one region record for the local city table; pid points a child at its parent's id, so
     * the entries 11, 1101 and 110101 form a province, city and area chain.
     */
    private static AllCityData region(int id, int pid, String name) {
        AllCityData data = new AllCityData();
        data.setId(id);
        data.setPid(pid);
        data.setName(name);
        return data;
    }

    /**
     * reset comes first so replies and recorded requests from an earlier test do not carry over.
     * The index reply has to be queued before open builds the activity, because the list asks for
     * it as it starts. The address has id 3 and region codes 11, 1101 and 110101, which the edit
     * test expects back in its update body.
     */
    @Before
    public void setUp() {
        TestApiServer.reset();
        AppFlow.login(7L, "13800000000");
        TestApiServer.answer("user_address/index", "{\"data\":[{\"id\":\"3\",\"receive_name\":\"Li\",\"phone\":\"13800000000\","
                + "\"province\":\"11\",\"city\":\"1101\",\"area\":\"110101\",\"detail_address\":\"Town \",\"address\":\"No. 1\",\"is_default\":1}]}");
    }

    /**
     * setup runs the whole create, start and resume cycle, but the list reply is handled later, so
     * waitFor polls until exactly one row is held instead of asserting at once.
     */
    private UserAddressListActivity open(Intent intent) throws Exception {
        UserAddressListActivity list = Robolectric.buildActivity(UserAddressListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        TestApiServer.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        return list;
    }

    /** A view of the first address row as the list's adapter builds and binds it. */
    @SuppressWarnings("unchecked")
    private static android.view.View row(UserAddressListActivity list, int id) {
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // Position 0 is created and bound here directly, so the test does not depend on the
        // RecyclerView having laid out any children.
        com.chad.library.adapter.base.BaseViewHolder holder =
                (com.chad.library.adapter.base.BaseViewHolder) adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.getView(id);
    }

    @Test
    public void addingAnAddressWithTheRegionPickerPostsIt() throws Exception {
        // The regions are inserted before the picker opens because its choices come from this
        // table: province 11 at the top, then its city 1101, then area 110101.
        AllCityDaoImpl.insertCitys(Arrays.asList(region(11, 0, "Hebei"), region(1101, 11, "Baoding"), region(110101, 1101, "Lianchi")));
        UserAddressListActivity list = open(new Intent());
        list.findViewById(R.id.tv_add_address).performClick();
        UserAddressAddActivity add = AppFlow.follow(list, UserAddressAddActivity.class);

        ((EditText) add.findViewById(R.id.et_address_add_name)).setText("Wang");
        ((EditText) add.findViewById(R.id.et_address_add_phone)).setText("13900000000");
        add.findViewById(R.id.tv_address_add_pca).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Child 2 of the AddressSelector is taken as its list of choices. Each of the three clicks
        // on position 0 picks the only entry at the current level, moving from province to city to
        // area.
        ListView regions = (ListView) ((AddressSelector) dialog.findViewById(R.id.address_areas_select_dialog)).getChildAt(2);
        regions.performItemClick(null, 0, 0);
        regions.performItemClick(null, 0, 0);
        regions.performItemClick(null, 0, 0);
        // idle runs the queued main-looper work so the picked text is written before it is read.
        // The expected text joins the three names with suffix characters after the province and
        // the city.
        AppFlow.idle();
        assertEquals("Hebei省Baoding市Lianchi", ((TextView) add.findViewById(R.id.tv_address_add_pca)).getText().toString());

        // The save is form-encoded, so the detail "Lane 5" is checked as Lane%205. The province,
        // city and area fields carry the picked ids, not the names.
        TestApiServer.answer("user_address/create", "{}");
        ((EditText) add.findViewById(R.id.et_address_add_detail)).setText("Lane 5");
        add.findViewById(R.id.tv_address_add_save).performClick();
        // The screen finishing shows the create reply was handled; only then are the recorded body
        // and the toast checked.
        TestApiServer.waitFor(add::isFinishing);
        String body = TestApiServer.requests("user_address/create").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("receive_name=Wang") && body.contains("phone=13900000000") && body.contains("province=11")
                && body.contains("city=1101") && body.contains("area=110101") && body.contains("address=Lane%205"));
        assertEquals("地址添加成功", AppFlow.toast());
    }

    @Test
    public void savingWithoutANameOrRegionIsRefused() throws Exception {
        UserAddressListActivity list = open(new Intent());
        list.findViewById(R.id.tv_add_address).performClick();
        UserAddressAddActivity add = AppFlow.follow(list, UserAddressAddActivity.class);
        // An empty form is refused at the name check. Once the name and phone are filled, the next
        // refusal is the region tip, and neither attempt sends a create request.
        add.findViewById(R.id.tv_address_add_save).performClick();
        assertEquals("请填写收货人姓名", AppFlow.toast());
        // Clears the work queued by the first click before the second one.
        AppFlow.idle();
        ((EditText) add.findViewById(R.id.et_address_add_name)).setText("Wang");
        ((EditText) add.findViewById(R.id.et_address_add_phone)).setText("13900000000");
        add.findViewById(R.id.tv_address_add_save).performClick();
        assertEquals(add.getString(R.string.user_address_select_city_tip), AppFlow.toast());
        assertTrue(TestApiServer.requests("user_address/create").isEmpty());
    }

    @Test
    public void editingSendsTheIdAndDeletingRemovesIt() throws Exception {
        UserAddressListActivity list = open(new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        // The first row's edit icon opens the add screen, prefilled with the bound address.
        row(list, R.id.iv_edit_address_item).performClick();
        UserAddressAddActivity edit = AppFlow.follow(list, UserAddressAddActivity.class);
        assertEquals("Li", ((EditText) edit.findViewById(R.id.et_address_add_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address_add_detail)).setText("No. 2");
        // The update body must carry id 3 and unchanged fields such as the receiver name and city
        // code along with the new detail, so an edit resends the whole record.
        TestApiServer.answer("user_address/update", "{}");
        edit.findViewById(R.id.tv_address_add_save).performClick();
        TestApiServer.waitFor(edit::isFinishing);
        String body = TestApiServer.requests("user_address/update").get(0).getBody().readUtf8();
        assertTrue(body, body.contains("id=3") && body.contains("receive_name=Li") && body.contains("city=1101") && body.contains("address=No.%202"));

        // del is answered and the index reply is replaced with an empty list. The reload after
        // deleting therefore empties the adapter, and the test waits for that.
        TestApiServer.answer("user_address/del", "{}");
        TestApiServer.answer("user_address/index", "{\"data\":[]}");
        row(list, R.id.tv_delete_address_item).performClick();
        TestApiServer.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty());
        assertTrue(TestApiServer.requests("user_address/del").get(0).getBody().readUtf8().contains("id=3"));
        assertEquals(0, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        // The refresh spinner must be stopped once the reload has come back.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.findViewById(R.id.refresh_address_list)).isRefreshing());
    }

    @Test
    public void pickingForAnOrderReturnsTheAddress() throws Exception {
        // With select_receive_place set, a row tap finishes the list with result code 2 and the
        // chosen UserAddressBean, id 3, as a serializable extra.
        UserAddressListActivity list = open(new Intent().putExtra("select_receive_place", true));
        row(list, R.id.ll_address_item).performClick();
        assertTrue(list.isFinishing());
        assertEquals(2, shadowOf(list).getResultCode());
        assertEquals("3", ((UserAddressBean) shadowOf(list).getResultIntent().getSerializableExtra("UserAddressBean")).getId());
    }
}
