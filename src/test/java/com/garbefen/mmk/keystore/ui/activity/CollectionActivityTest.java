/*
 * Drives the collections screen the way a user reaches it: a logged-in user taps the main screen's
 * user tab, then menu row 1, while TestApiServer returns canned JSON for each request. The tests
 * cover the goods tab's list, cancelling several goods at once in edit mode, refusing a cancel
 * with nothing chosen, a plain tap opening a goods page, the project tab, and an empty later page
 * of projects. Each test sets its answers before opening the screen, because the first page is
 * requested as soon as the screen starts. openFromMenu is also used by FootprintActivityTest.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collections (six tabs), opened from the user tab's menu item 1. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    /**
     * Two goods, ids 77 and 78, with total 2. goods() waits for exactly these two rows, and the
     * cancel test expects both ids in its request body.
     */
    static final String GOODS = "{\"total\":2,\"data\":[{\"id\":77,\"title\":\"面膜\",\"price\":59,\"is_stock\":1,\"status\":0},"
            + "{\"id\":78,\"title\":\"精华\",\"price\":99,\"is_stock\":1,\"status\":0}]}";

    @Before
    public void setUp() {
        // Clears canned answers and recorded requests, so one test's traffic cannot satisfy
        // another test's waitFor or request-count checks.
        TestApiServer.reset();
        // Logs in user 7 before any screen opens, since the collection requests are made for that
        // user.
        AppFlow.login(7L, "13800000000");
    }

    /** MainActivity -> user tab -> menu item at position -> the screen it opens. */
    static <T extends android.app.Activity> T openFromMenu(int position, Class<T> screen) {
        MainActivity main = AppFlow.main();
        // Switches the main screen to the user tab, whose menu list is read below.
        main.findViewById(R.id.ll_main_person_center).performClick();
        // Lets the tab switch finish, so the menu list exists and is bound before a row is
        // clicked.
        AppFlow.idle();
        RecyclerView menu = main.findViewById(R.id.recyclerview_menu_mine);
        ListRows.click(menu, position);
        // Returns the activity that main started from the menu tap, typed as the screen the caller
        // expects, for example CollectionActivity for position 1 or FootprintActivity for position
        // 5.
        return AppFlow.follow(main, screen);
    }

    private RecyclerView goods(CollectionActivity collection) throws Exception {
        // Takes the first rvRecyclerView under the pager, which on the first tab is the goods
        // list.
        RecyclerView list = collection.findViewById(R.id.collectionViewpager).findViewById(R.id.rvRecyclerView);
        // Waits for both rows from GOODS, then checks that the first row keeps the answer's order.
        TestApiServer.waitFor(() -> ListRows.count(list) == 2);
        assertEquals("面膜", ListRows.text(list, 0, R.id.tvTitle));
        return list;
    }

    @Test
    public void collectedGoodsAreListedAndSomeAreCancelledTogether() throws Exception {
        TestApiServer.answer("user_collect/goods", GOODS);
        // A "null" body is enough for the cancel request to be treated as a success.
        TestApiServer.answer("cancelMmkUserCollects", "null");
        CollectionActivity collection = openFromMenu(1, CollectionActivity.class);
        RecyclerView list = goods(collection);
        assertEquals(6, ((ViewPager) collection.findViewById(R.id.collectionViewpager)).getAdapter().getCount());
        // The first goods request starts at page 1.
        assertTrue(CardDetailActivityTest.form("user_collect/goods", 0).contains("page=1"));

        View settle = collection.findViewById(R.id.collectionViewpager).findViewById(R.id.tvSettlement);
        // The settlement bar stays hidden until edit mode is switched on.
        assertFalse(settle.isShown());
        CardCouponListActivityTest.findText(collection.getWindow().getDecorView(), "编辑").performClick();
        AppFlow.idle();
        ListRows.assertShown(settle);
        // In edit mode, row 0 is checked through its check area and row 1 by a plain row tap; the
        // request below must carry both ids.
        ListRows.childClick(list, 0, R.id.llChecked);
        ListRows.click(list, 1);
        // After the tap, the edit button reads "完成". The settlement button is reached from that
        // view's root.
        CardCouponListActivityTest.findText(collection.getWindow().getDecorView(), "完成").getRootView()
                .findViewById(R.id.tvSettlement).performClick();

        // A second goods request means the list reloads after the cancel succeeds.
        TestApiServer.waitFor(() -> TestApiServer.requests("user_collect/goods").size() == 2);
        String body = TestApiServer.requests("cancelMmkUserCollects").get(0).getBody().readUtf8();
        // The cancel body lists ids as strings, "77" and "78", and uses type 2 for goods.
        assertTrue(body, body.contains("\"77\"") && body.contains("\"78\"") && body.contains("\"type\":2"));
        assertEquals("取消收藏成功", AppFlow.toast());
    }

    @Test
    public void cancellingWithNothingChosenIsRefusedAndATapOpensTheGoods() throws Exception {
        TestApiServer.answer("user_collect/goods", GOODS);
        CollectionActivity collection = openFromMenu(1, CollectionActivity.class);
        RecyclerView list = goods(collection);

        // Outside edit mode, a row tap opens the goods page rather than selecting the row.
        ListRows.click(list, 0);
        Intent next = ListRows.started(IntergralMallDetailActivity.class);
        // goods_id travels as an int extra, so 77 is read with getIntExtra.
        assertEquals(77, next.getIntExtra("goods_id", 0));

        CardCouponListActivityTest.findText(collection.getWindow().getDecorView(), "编辑").performClick();
        View settle = collection.findViewById(R.id.collectionViewpager).findViewById(R.id.tvSettlement);
        // Settling in edit mode with no row chosen shows a toast and sends no cancel request.
        settle.performClick();
        assertEquals("请先选择商品", AppFlow.toast());
        assertTrue(TestApiServer.requests("cancelMmkUserCollects").isEmpty());
    }

    @Test
    public void theProjectTabListsCollectedProjectsFromTheJavaService() throws Exception {
        TestApiServer.answer("OpenProjectProvider/1.0.0/userCollect", "{\"count\":1,\"list\":[{\"id\":501,\"name\":\"水光针\"}]}");
        CollectionActivity collection = openFromMenu(1, CollectionActivity.class);
        ((ViewPager) collection.findViewById(R.id.collectionViewpager)).setCurrentItem(2);
        // The project list is found by its adapter type, not by view id, and is then waited on
        // until its one row shows.
        TestApiServer.waitFor(() -> ListRows.count(ListRows.withAdapter(collection.getWindow().getDecorView(),
                com.garbefen.mmk.keystore.ui.adapter.CollectionProjectListAdapter.class)) == 1);

        RecyclerView projects = ListRows.withAdapter(collection.getWindow().getDecorView(),
                com.garbefen.mmk.keystore.ui.adapter.CollectionProjectListAdapter.class);
        assertEquals("水光针", ListRows.text(projects, 0, R.id.tv_main_hospital_title));
        // The project request carries a page value in its body.
        assertTrue(TestApiServer.requests("userCollect").get(0).getBody().readUtf8().contains("page"));
    }

    @Test
    public void anEmptyLaterPageOfCollectedProjectsKeepsTheLoadedRows() throws Exception {
        // Builds ten projects, ids 501 to 510 named 项目1 to 项目10. With count 20, the adapter still
        // expects a second page.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(500 + i).append(",\"name\":\"项目").append(i).append("\"}");
        }
        TestApiServer.answer("OpenProjectProvider/1.0.0/userCollect", "{\"count\":20,\"list\":[" + rows + "]}");
        CollectionActivity collection = openFromMenu(1, CollectionActivity.class);
        ((ViewPager) collection.findViewById(R.id.collectionViewpager)).setCurrentItem(2);
        java.util.function.Supplier<RecyclerView> projects = () -> ListRows.withAdapter(collection.getWindow().getDecorView(),
                com.garbefen.mmk.keystore.ui.adapter.CollectionProjectListAdapter.class);
        TestApiServer.waitFor(() -> ListRows.count(projects.get()) == 10);

        // From now on the project service returns an empty list while still reporting count 20.
        TestApiServer.answer("OpenProjectProvider/1.0.0/userCollect", "{\"count\":20,\"list\":[]}");
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = ListRows.adapter(projects.get());
        // Fires the adapter's load-more listener directly, as scrolling to the end would.
        DoctorListActivityTest.loadMore(adapter);
        // Stops waiting when either the rows change or load-more reports its end state, so a wrong
        // behaviour fails the asserts rather than hanging.
        TestApiServer.waitFor(() -> ListRows.count(projects.get()) != 10
                || adapter.getLoadMoreView().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreView.STATUS_END);
        // The empty second page leaves the ten loaded rows in place: 10 rows before, 10 after, and
        // row 0 is still 项目1.
        assertEquals(10, ListRows.count(projects.get()));
        assertEquals("项目1", ListRows.text(projects.get(), 0, R.id.tv_main_hospital_title));
    }
}
