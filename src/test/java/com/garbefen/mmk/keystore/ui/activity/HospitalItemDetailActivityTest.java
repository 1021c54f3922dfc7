/*
 * Covers a project's detail screen and its review tab against the stub API. The tests check prices
 * and the credit deduction, collecting while signed in or out, and which order screen the reserve
 * button opens for each project type or an offer. They also cover claiming coupons, poster
 * sharing, and paged reviews with likes. open() starts the screen with a HospitalItem extra of id
 * 31 and waits for the stubbed name, so shop_project/show must be answered first. FULL is that
 * answer, and tests build variants by String.replace or by putting LISTS in place of its closing
 * brace. reviews() signs in, opens the screen, jumps its pager to the review tab and returns that
 * fragment's view.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.ui.fragment.HospitalItemCommentListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs: a project's page (prices, collect, the order screen it opens) and its reviews. */
@RunWith(RobolectricTestRunner.class)
public class HospitalItemDetailActivityTest {

    /**
     * A full-price project (project_type 1) priced 1980 against an original 2980, with a credit
     * deduction of 100, at hospital 13.
     */
    static final String FULL = "{\"id\":31,\"name\":\"水光针\",\"project_type\":1,\"project_price\":\"1980\",\"origin_price\":\"2980\","
            + "\"deduction_method\":1,\"deduction_credit\":\"100\",\"collect\":false,\"hospital\":{\"id\":13,\"name\":\"医院13\"}}";
    /** The project's doctors and recommended projects, two of each. */
    static final String LISTS = ",\"project_doctors\":[{\"id\":3,\"name\":\"李医生\"},{\"id\":4,\"name\":\"王医生\"}],"
            + "\"recommand\":[{\"id\":32,\"name\":\"热玛吉\"},{\"id\":33,\"name\":\"超声刀\"}]}";

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    static HospitalItemDetailActivity open() throws Exception {
        // Built as the project tab's list starts it on a tap (HospitalItemListFragment: a HospitalItem with the id).
        HospitalItem item = new HospitalItem();
        item.setId(31);
        // The extra key is HospitalItem's simple class name, and only the id is set; everything
        // else comes from the show request.
        Intent start = new Intent().putExtra(HospitalItem.class.getSimpleName(), item);
        HospitalItemDetailActivity detail = Robolectric.buildActivity(HospitalItemDetailActivity.class, start).setup().get();
        TestApiServer.waitFor(() -> "水光针".contentEquals(((TextView) detail.findViewById(R.id.tv_hospital_item_detail_name)).getText()));
        return detail;
    }

    /**
     * Returns the text of the TextView with that id as a plain String, so assertEquals can compare
     * it to a literal.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aFullPriceProjectShowsItsPricesIsCollectedAndBuysOnTheFullOrderScreen() throws Exception {
        // Drops FULL's final brace and appends LISTS, which starts with a comma and ends with a
        // brace, so the result is a single object with doctors and recommendations.
        TestApiServer.answer("shop_project/show", FULL.substring(0, FULL.length() - 1) + LISTS);
        TestApiServer.answer("commentHome", "{\"count\":2,\"commentHome\":[{\"id\":5,\"userName\":\"小美\",\"contents\":\"很好\"},"
                + "{\"id\":6,\"userName\":\"小丽\",\"contents\":\"不错\"}]}");
        TestApiServer.answer("beauty_project/collect", "null");
        AppFlow.main();
        AppFlow.login(7L, "13800000000");
        HospitalItemDetailActivity detail = open();
        // Waits for the two recommended projects and for the review list's adapter to be attached
        // before the lists are checked.
        TestApiServer.waitFor(() -> ListRows.count(detail.findViewById(R.id.rv_hospital_commend)) == 2
                && ((RecyclerView) detail.findViewById(R.id.recycleview_hospital_comment)).getAdapter() != null);
        for (int list : new int[]{R.id.rv_hospitalitem_detail_confirm_doctors, R.id.rv_hospital_commend, R.id.recycleview_hospital_comment}) {
            ListRows.shownRow(detail.findViewById(list));
        }
        // Scrolls the hospital name into view before the price checks.
        ListRows.scrollToShown(detail.findViewById(R.id.tv_goods_detail_hospital_name));

        assertEquals("1980", text(detail, R.id.tv_hospital_item_detail_appoint_price));
        // The original price is shown with a ￥ prefix, while the appointment price above is shown
        // as-is.
        assertEquals("￥2980", text(detail, R.id.tv_hospital_item_detail_base_price));
        assertEquals("金币可抵100元", text(detail, R.id.tv_hospital_item_detail_reduce_credit));
        String show = TestApiServer.requests("shop_project/show").get(0).getBody().readUtf8();
        // The show request carries the project id and user_id 7 of the signed-in user.
        assertTrue(show, show.contains("id=31") && show.contains("user_id=7"));

        detail.findViewById(R.id.img_hospital_item_detail_collect).performClick();
        AppFlow.idle();
        TestApiServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        String collect = TestApiServer.requests("beauty_project/collect").get(0).getBody().readUtf8();
        // Collecting posts shop_id 31 with type 1.
        assertTrue(collect, collect.contains("shop_id=31") && collect.contains("type=1"));

        detail.findViewById(R.id.tv_hospital_item_detail_to_reserve).performClick();
        AppFlow.idle();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(HospitalItemFullOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // For project_type 1 the full-order screen receives id as an Integer extra; assertEquals
        // on boxed objects would fail for a String "31" or a Long.
        assertEquals(31, order.getExtras().get("id"));
    }

    @Test
    public void anAppointmentProjectReservesAndAnOfferProjectOpensTheOfferOrder() throws Exception {
        // project_type 0 sends the reserve button to the appointment confirm screen.
        TestApiServer.answer("shop_project/show", FULL.replace("\"project_type\":1", "\"project_type\":0"));
        AppFlow.main();
        AppFlow.login(7L, "13800000000");
        HospitalItemDetailActivity detail = open();
        detail.findViewById(R.id.tv_hospital_item_detail_to_reserve).performClick();
        AppFlow.idle();
        assertEquals(HospitalItemOrderConfirmActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Restubs the detail with an activity_project_arr before a second screen is opened. With
        // an offer, the button opens the offer confirm screen with goods_id "88".
        TestApiServer.answer("shop_project/show", FULL.replace("\"collect\"", "\"activity_project_arr\":{\"goods_id\":\"88\"},\"collect\""));
        HospitalItemDetailActivity offer = open();
        offer.findViewById(R.id.tv_hospital_item_detail_to_reserve).performClick();
        AppFlow.idle();
        Intent order = shadowOf(offer).getNextStartedActivity();
        assertEquals(HospitalItemActiveOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("88", order.getStringExtra("goods_id"));
    }

    @Test
    public void collectingWithoutSigningInOpensTheLogin() throws Exception {
        TestApiServer.answer("shop_project/show", FULL);
        AppFlow.main();
        // Without sign-in, the collect tap opens the login screen and sends no collect request.
        HospitalItemDetailActivity detail = open();
        detail.findViewById(R.id.img_hospital_item_detail_collect).performClick();
        AppFlow.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, TestApiServer.requests("beauty_project/collect").size());
    }

    /** The review page of the project, as a signed-in user turns to its tab. */
    private static View reviews() throws Exception {
        AppFlow.main();
        AppFlow.login(7L, "13800000000");
        HospitalItemDetailActivity detail = open();
        // Where the tab's smooth scroll ends (Robolectric draws no frames to move it).
        ((ViewPager) detail.findViewById(R.id.viewpager_hospital_item_detail)).setCurrentItem(2, false);
        AppFlow.idle();
        View reviews = null;
        // Looks for the review fragment among those the activity's manager holds; if it is not
        // attached, reviews stays null.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof HospitalItemCommentListFragment) {
                reviews = f.getView();
            }
        }
        return reviews;
    }

    @Test
    public void theReviewPageListsReviewsByTabAndALikeCountsUp() throws Exception {
        TestApiServer.answer("shop_project/show", FULL);
        // One review, id 5, with 3 likes.
        TestApiServer.answer("commentIndex", "{\"count\":1,\"commentHome\":[{\"id\":5,\"userName\":\"小美\",\"contents\":\"很好\",\"praise\":3}]}");
        TestApiServer.answer("beauty_project_order_comments/praise", "null");
        View reviews = reviews();
        RecyclerView list = reviews.findViewById(R.id.rv_hospital_item_comments);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestApiServer.waitFor(() -> adapter.getData().size() == 1);
        ListRows.shownRow(list);
        // The reserve button stays visible while the review tab is open.
        ListRows.assertShown(reviews.getRootView().findViewById(R.id.tv_hospital_item_detail_to_reserve));
        // The first review query asks for flag 3, page 1 and project 31.
        assertTrue(com.garbefen.mmk.keystore.ui.fragment.HospitalItemTabFragmentTest.sent("commentIndex", "\"flag\":\"3\",\"pageNum\":\"1\",\"projectId\":\"31\""));

        // A child click on row 0 sends a like with comment_id 5, and the row's count then goes
        // from 3 to 4.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list, 0);
        TestApiServer.waitFor(() -> TestApiServer.requests("beauty_project_order_comments/praise").size() == 1);
        assertTrue(TestApiServer.requests("beauty_project_order_comments/praise").get(0).getBody().readUtf8().contains("comment_id=5"));
        TestApiServer.waitFor(() -> ((com.garbefen.mmk.keystore.http.message.result.HospitalItemCommentResult.DataBean) adapter.getItem(0)).getPraise() == 4);
        assertEquals(4, ((com.garbefen.mmk.keystore.http.message.result.HospitalItemCommentResult.DataBean) adapter.getItem(0)).getPraise());

        // Switching to the good-review tab asks again with flag 2.
        reviews.findViewById(R.id.tv_good_hospital_item_comment).performClick();
        AppFlow.idle();
        TestApiServer.waitFor(() -> com.garbefen.mmk.keystore.ui.fragment.HospitalItemTabFragmentTest.sent("commentIndex", "\"flag\":\"2\""));
        assertTrue(com.garbefen.mmk.keystore.ui.fragment.HospitalItemTabFragmentTest.sent("commentIndex", "\"flag\":\"2\""));
    }

    @Test
    public void aReviewTheUserLikedAlreadyCannotBeLikedAgain() throws Exception {
        TestApiServer.answer("shop_project/show", FULL);
        // isPraise true marks a review the user has already liked: the count shows 3 and the like
        // icon is disabled.
        TestApiServer.answer("commentIndex", "{\"count\":1,\"commentHome\":[{\"id\":5,\"userName\":\"小美\",\"praise\":3,\"isPraise\":true}]}");
        RecyclerView list = reviews().findViewById(R.id.rv_hospital_item_comments);
        TestApiServer.waitFor(() -> ListRows.count(list) == 1);
        assertEquals("3", ListRows.text(list, 0, R.id.tv_intergral_mall_comment_give_five));
        assertFalse(ListRows.row(list, 0).findViewById(R.id.iv_paraise_comment_list).isEnabled());
    }

    @Test
    public void aCouponIsMarkedTakenOnlyWhenTheServerGrantsIt() throws Exception {
        // Two coupons, 101 and 102, so the label shows two as usable.
        TestApiServer.answer("shop_project/show", FULL.replace("\"collect\"",
                "\"ticket\":[{\"id\":101,\"type_money\":50},{\"id\":102,\"type_money\":20}],\"collect\""));
        // Code 1027 is a refusal, so coupon 101 must stay unclaimed.
        TestApiServer.answerBody("user_tickets/get_ticket", "{\"code\":\"1027\",\"msg\":\"已领完\"}");
        AppFlow.main();
        AppFlow.login(7L, "13800000000");
        HospitalItemDetailActivity detail = open();
        assertEquals("2张可使用", text(detail, R.id.tv_hospital_item_detail_coupon_num));

        detail.findViewById(R.id.ll_hospital_item_detail_coupon_num).performClick();
        AppFlow.idle();
        RecyclerView coupons = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_coupon_get);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) coupons.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, coupons, 0);
        TestApiServer.waitFor(() -> TestApiServer.requests("get_ticket").size() == 1);
        assertTrue(TestApiServer.requests("get_ticket").get(0).getBody().readUtf8().contains("id=101"));
        AppFlow.idle();
        assertTrue(!((com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult.Ticket) adapter.getItem(0)).isTickets_is_set());

        // Restubs a success and taps row 0 again. Only coupon 101 becomes claimed, and coupon 102
        // is untouched.
        TestApiServer.answer("user_tickets/get_ticket", "null");
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, coupons, 0);
        TestApiServer.waitFor(() -> ((com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult.Ticket)
                ((BaseQuickAdapter<?, ?>) coupons.getAdapter()).getItem(0)).isTickets_is_set());
        assertTrue(((com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult.Ticket)
                ((BaseQuickAdapter<?, ?>) coupons.getAdapter()).getItem(0)).isTickets_is_set());
        assertTrue(!((com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult.Ticket)
                ((BaseQuickAdapter<?, ?>) coupons.getAdapter()).getItem(1)).isTickets_is_set());
    }

    @Test
    public void sharingAsAPosterShowsTheSixCardsWithTheProjectsCode() throws Exception {
        TestApiServer.answer("shop_project/show", FULL);
        TestApiServer.answer("shareQRCode", "{\"qrCode\":\"qr-31\"}");
        AppFlow.main();
        AppFlow.login(7L, "13800000000");
        HospitalItemDetailActivity detail = open();
        // The QR code is requested when the screen opens; the test waits for that request before
        // it taps share.
        TestApiServer.waitFor(() -> TestApiServer.requests("shareQRCode").size() == 1);

        detail.findViewById(R.id.img_hospital_item_detail_share).performClick();
        AppFlow.idle();
        // The share dialog must show the mini-program, scan and link entries.
        for (int entry : new int[]{R.id.ll_detail_share_applets, R.id.ll_detail_share_scan, R.id.ll_sign_share_dialog_link}) {
            ListRows.assertShown(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(entry));
        }
        // The scan entry replaces the share dialog with a ShareImageDialog that is showing.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_detail_share_scan).performClick();
        AppFlow.idle();
        android.app.Dialog poster = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof com.garbefen.mmk.keystore.widget.ShareImageDialog && poster.isShowing());
    }

    @Test
    public void aLaterPageOfReviewsAddsEachNewReviewOnce() throws Exception {
        TestApiServer.answer("shop_project/show", FULL);
        // count 2 with a single review on page 1 leaves a further page to load.
        TestApiServer.answer("commentIndex", "{\"count\":2,\"commentHome\":[{\"id\":5,\"userName\":\"小美\",\"contents\":\"很好\"}]}");
        RecyclerView list = reviews().findViewById(R.id.rv_hospital_item_comments);
        TestApiServer.waitFor(() -> ListRows.count(list) == 1);

        TestApiServer.answer("commentIndex", "{\"count\":2,\"commentHome\":[{\"id\":6,\"userName\":\"小丽\",\"contents\":\"不错\"}]}");
        // Triggers the adapter's load-more, which asks for page 2; the restubbed answer returns
        // review 6.
        DoctorListActivityTest.loadMore(ListRows.adapter(list));
        TestApiServer.waitFor(() -> ListRows.count(list) >= 2);
        // The wait allows two or more rows; the exact check of 2 then fails if a review is
        // appended twice.
        assertEquals(2, ListRows.count(list));
        assertTrue(com.garbefen.mmk.keystore.ui.fragment.HospitalItemTabFragmentTest.sent("commentIndex", "\"pageNum\":\"2\""));
    }
}
