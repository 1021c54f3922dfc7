/*
 * Robolectric tests that run IntergralMallDetailActivity against the canned answers of
 * TestApiServer, covering the goods details, favourite, coupon claim, share poster, spec choice
 * for cart and buy now, and reviews. setUp clears the server and answers the goods, spec and share
 * QR endpoints. open() then builds the screen for goods 31 and blocks until its start-up requests
 * are logged and their answers have had time to land. Each test clicks views, reaches dialogs
 * through ShadowDialog.getLatestDialog, and asserts on both the UI and the logged request bodies.
 * open and pickSpec are static because the order confirm test drives the same flow.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsDetailResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsCommentsResult;
import com.garbefen.mmk.keystore.widget.ShareImageDialog;
import com.garbefen.mmk.keystore.widget.sku.widget.ProductSkuDialog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4, 6-9: a goods item, favourite, coupon, share poster, spec pick to cart / buy now. The screen is
 * built with the Intent the goods lists put (int goods_id; the tap from the mall tab is MallTabFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class IntergralMallDetailActivityTest {

    /**
     * Resets first so that request logs and answers left by an earlier test cannot satisfy a size
     * check or get matched to the wrong call.
     */
    @Before
    public void setUp() {
        TestApiServer.reset();
        // Goods 31 has one coupon, id 7, with tickets_is_set false, so the claim test can watch
        // that flag turn true.
        TestApiServer.answer("shop_goods/show", "{\"id\":31,\"title\":\"Face cream\",\"descript\":\"Soft\",\"price\":\"99.00\","
                + "\"origin_price\":\"120.00\",\"deduction_credit\":50,\"deduction_credit_type\":1,\"stock\":10,\"images\":\"a.jpg\","
                + "\"share_plus_title\":\"Buy\",\"ticket\":[{\"id\":7,\"type_name\":\"Goods coupon\",\"type_money\":\"10\","
                + "\"type_min_money\":\"50\",\"condtion\":2,\"source\":1,\"tickets_is_set\":false}]}");
        // One spec group holding a single item, id 12, shown as "50ml"; pickSpec finds its chip by
        // that text.
        TestApiServer.answer("shop_goods/item_index", "[[{\"id\":12,\"spec_name\":\"Size\",\"key\":\"50ml\"}]]");
        // The single price row, id 91, belongs to spec item "12", so choosing 50ml gives
        // good_spec_price_id=91 in the cart and order bodies.
        TestApiServer.answer("shop_goods/item_price", "[{\"id\":91,\"spec_id_item\":\"12\",\"spec_id_item_name\":\"50ml\","
                + "\"price\":\"99.00\",\"stock\":10,\"deduction_credit\":50,\"deduction_credit_type\":1}]");
        // This endpoint needs an answer because open() waits until a share_qrcode request has been
        // logged.
        TestApiServer.answer("member/share_qrcode", "{\"qrCode\":\"qr-31\"}");
    }

    /**
     * Builds the screen with the int extra goods_id=31, then waits until share_qrcode, item_price
     * and item_index have each been requested exactly once; shop_goods/show is not part of that
     * wait.
     */
    static IntergralMallDetailActivity open() throws Exception {
        Intent intent = new Intent().putExtra("goods_id", 31);
        IntergralMallDetailActivity detail = Robolectric.buildActivity(IntergralMallDetailActivity.class, intent).setup().get();
        TestApiServer.waitFor(() -> TestApiServer.requests("member/share_qrcode").size() == 1
                && TestApiServer.requests("shop_goods/item_price").size() == 1 && TestApiServer.requests("shop_goods/item_index").size() == 1);
        // Logging a request does not mean its answer is already on screen, so waitFor is then used
        // as a plain delay of about 300 ms before the views are read.
        long end = System.currentTimeMillis() + 300;
        TestApiServer.waitFor(() -> System.currentTimeMillis() > end);
        return detail;
    }

    /**
     * Throws if the id is missing under root or is not a TextView, so a layout change shows up as
     * an exception instead of a failed assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTitlePriceAndCoinsOfTheGoodsAsked() throws Exception {
        IntergralMallDetailActivity detail = open();
        // The detail request must carry id=31 from the Intent extra, which shows the screen asked
        // for the goods it was given.
        assertTrue(TestApiServer.requests("shop_goods/show").get(0).getBody().readUtf8().contains("id=31"));
        assertEquals("Face cream", text(detail.getWindow().getDecorView(), R.id.tv_intergral_mall_detail_title));
        assertEquals("99.00", text(detail.getWindow().getDecorView(), R.id.tv_intergral_mall_info_orderprice));
        // 50 is deduction_credit from the goods answer, shown as the coin amount.
        assertEquals("50", text(detail.getWindow().getDecorView(), R.id.tv_gold_coin_mall_list_item));
    }

    @Test
    public void favouriteNeedsLoginThenPostsTheCollect() throws Exception {
        IntergralMallDetailActivity detail = open();
        // setUp does not log in, so the first tap must start LoginActivity and must not post a
        // collect.
        detail.findViewById(R.id.img_intergral_mall_detail_collect).performClick();
        AppFlow.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // After logging in and answering the collect endpoint, the same tap has to post.
        AppFlow.login(7L, "13800000000");
        TestApiServer.answer("beauty_project/collect", "{}");
        detail.findViewById(R.id.img_intergral_mall_detail_collect).performClick();
        // The collect call is asynchronous, so the test polls for its success toast before it
        // reads the logged body.
        TestApiServer.waitFor(() -> "收藏成功".equals(AppFlow.toast()));
        String body = TestApiServer.requests("beauty_project/collect").get(0).getBody().readUtf8();
        // shop_id is the goods id from the Intent; type=2 is the value this screen sends for
        // goods.
        assertTrue(body, body.contains("shop_id=31") && body.contains("type=2"));
        assertEquals("收藏成功", AppFlow.toast());
    }

    @Test
    public void claimingACouponMarksItTaken() throws Exception {
        IntergralMallDetailActivity detail = open();
        TestApiServer.answer("user_tickets/get_ticket", "{}");
        detail.findViewById(R.id.ll_intergral_mall_detail_coupon).performClick();
        // The coupon panel is the newest dialog; its list adapter holds the goods' ticket list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        BaseQuickAdapter coupons = (BaseQuickAdapter) ((RecyclerView) dialog.findViewById(R.id.rv_dialog_coupon_get)).getAdapter();
        // Calls the item child click listener directly with a null view for row 0, which is coupon
        // id 7.
        coupons.getOnItemChildClickListener().onItemChildClick(coupons, null, 0);
        IntergralMallGoodsDetailResult.Ticket ticket = (IntergralMallGoodsDetailResult.Ticket) coupons.getData().get(0);
        // The ticket is the same object the adapter holds, so the test waits until handling the
        // claim response sets its flag.
        TestApiServer.waitFor(ticket::isTickets_is_set);
        assertTrue(TestApiServer.requests("user_tickets/get_ticket").get(0).getBody().readUtf8().contains("id=7"));
        assertTrue(ticket.isTickets_is_set());
    }

    @Test
    public void sharingAsPosterShowsTheGoodsCardsWithTheirQrCode() throws Exception {
        IntergralMallDetailActivity detail = open();
        // The QR request went out during open(); type=3 together with item_id=31 ties the poster
        // code to this goods.
        String qr = TestApiServer.requests("member/share_qrcode").get(0).getBody().readUtf8();
        assertTrue(qr, qr.contains("type=3") && qr.contains("item_id=31"));
        detail.findViewById(R.id.ll_intergral_mall_detail_share).performClick();
        // In the share dialog the scan option opens the poster, and AppFlow.idle() runs the posted
        // work that shows it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_detail_share_scan).performClick();
        AppFlow.idle();

        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof ShareImageDialog && poster.isShowing());
        // The first ViewPager child is the goods card, whose title has to match the goods title.
        View card = ((androidx.viewpager.widget.ViewPager) poster.findViewById(R.id.vpViewpager)).getChildAt(0);
        assertEquals("Face cream", text(card, R.id.tvShareTitle));
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly and which has a click
     * listener; a spec chip "50ml" is found this way. It returns null when nothing matches, so the
     * caller's performClick would then throw a NullPointerException.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the 50ml spec in the spec dialog the given button opens and confirms it. */
    static void pickSpec(IntergralMallDetailActivity detail, int button) {
        // The button opens the spec dialog; the assertion fails if the newest dialog is anything
        // other than a ProductSkuDialog.
        detail.findViewById(button).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        assertTrue(sku instanceof ProductSkuDialog);
        find(sku.getWindow().getDecorView(), "50ml").performClick();
        // Submitting after the pick sends shop_cards/create from the cart button and
        // shop_order/place from the buy-now button.
        sku.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void pickingASpecAddsItToTheCartAndShowsTheCount() throws Exception {
        IntergralMallDetailActivity detail = open();
        // The count "3" in the answer is what the cart badge should show.
        TestApiServer.answer("shop_cards/create", "{\"count\":\"3\"}");
        pickSpec(detail, R.id.tv_intergral_mall_detail_shopcar_buy);
        TextView badge = detail.findViewById(R.id.tv_intergral_mall_shopcart_number);
        TestApiServer.waitFor(() -> "3".equals(badge.getText().toString()));
        String body = TestApiServer.requests("shop_cards/create").get(0).getBody().readUtf8();
        // num=1 is the quantity the dialog sends when the count is left unchanged.
        assertTrue(body, body.contains("good_spec_price_id=91") && body.contains("num=1") && body.contains("goods_id=31"));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void aSubmitWithoutAFullSpecAsksForIt() throws Exception {
        IntergralMallDetailActivity detail = open();
        detail.findViewById(R.id.tv_intergral_mall_detail_now_buy).performClick();
        // Submits without choosing a spec: the screen should ask for one with a toast and send no
        // order request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择规格", AppFlow.toast());
        assertTrue(TestApiServer.requests("shop_order/place").isEmpty());
    }

    @Test
    public void reviewsListTheNewestTabAndALikeAfterASecondPageCountsUpThatReview() throws Exception {
        // First review page: total 2 but only review id 5, with praise 1, so the list still has a
        // second page to load.
        TestApiServer.answer("shop_good_comment/list", "{\"total\":2,\"data\":[{\"id\":5,\"user_name\":\"Ann\",\"praise\":1}]}");
        TestApiServer.answer("beauty_project_order_comments/praise", "{}");
        IntergralMallDetailActivity detail = open();
        detail.findViewById(R.id.rl_intergral_mall_comment_see_all).performClick();
        // At least two list requests are expected: the one made at start-up and the one from the
        // tab opened by "see all". The second request, index 1, is the tab's.
        TestApiServer.waitFor(() -> TestApiServer.requests("shop_good_comment/list").size() >= 2
                && ((RecyclerView) detail.findViewById(R.id.rv_intergral_mall_comments)).getAdapter() != null);
        String tab = TestApiServer.requests("shop_good_comment/list").get(1).getBody().readUtf8();
        // type=3 selects the newest tab, page=1 restarts paging, and 31 is the goods id.
        assertTrue(tab, tab.contains("type=3") && tab.contains("page=1") && tab.contains("31"));
        BaseQuickAdapter comments = (BaseQuickAdapter) ((RecyclerView) detail.findViewById(R.id.rv_intergral_mall_comments)).getAdapter();
        // Re-answering before loadMore makes page two return review id 6 with praise 4, so the
        // list grows to 2 rows.
        TestApiServer.answer("shop_good_comment/list", "{\"total\":2,\"data\":[{\"id\":6,\"user_name\":\"Bob\",\"praise\":4}]}");
        DoctorListActivityTest.loadMore(comments);
        TestApiServer.waitFor(() -> comments.getData().size() == 2);

        // Likes row 0, review id 5. Its praise goes from 1 to 2 while row 1 keeps 4, which shows
        // that after the append the like reached the right review and updated it in place.
        comments.getOnItemChildClickListener().onItemChildClick(comments, null, 0);
        TestApiServer.waitFor(() -> ((MallGoodsCommentsResult.DataBean) comments.getData().get(0)).isIs_praise());
        String like = TestApiServer.requests("beauty_project_order_comments/praise").get(0).getBody().readUtf8();
        assertTrue(like, like.contains("comment_id=5") && like.contains("type=2"));
        assertEquals(2, comments.getData().size());
        assertEquals(2, ((MallGoodsCommentsResult.DataBean) comments.getData().get(0)).getPraise());
        assertEquals(4, ((MallGoodsCommentsResult.DataBean) comments.getData().get(1)).getPraise());
    }
}
