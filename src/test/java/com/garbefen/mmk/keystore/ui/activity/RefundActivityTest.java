/*
 * Builds the two refund screens directly with Robolectric, with no Intent extras and no login,
 * after resetting the fake API server. The form test finds its title and clicks the reason and
 * submit views. It then checks that nothing follows: no started activity, no finish and no
 * recorded request. The detail test finds its title and checks that the amount view is visible.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The refund screens. Nothing in the app starts them; they are built as the manifest registers
 * them (no extras). The refund form's handlers are empty, and the detail screen is static.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    @Test
    public void theRefundFormShowsAndItsButtonsDoNothing() {
        // setup() carries the activity through create, start and resume, so the layout is inflated
        // and its click listeners are attached.
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        // A non-null result from the shared findText helper means a view in the decor tree shows
        // the title text.
        assertNotNull(CardCouponListActivityTest.findText(refund.getWindow().getDecorView(), "退款"));

        refund.findViewById(R.id.tv_reason_refund).performClick();
        // Idling after each click lets any posted work run before the negative checks below.
        AppFlow.idle();
        refund.findViewById(R.id.tv_submit_refund).performClick();
        AppFlow.idle();
        assertNull(shadowOf(refund).getNextStartedActivity());
        assertFalse(refund.isFinishing());
        // Filtering on the root path is how this test asserts that neither click sent any request.
        assertTrue(TestApiServer.requests("/").isEmpty());
    }

    @Test
    public void theRefundDetailShowsItsTitle() {
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class).setup().get();
        assertNotNull(CardCouponListActivityTest.findText(detail.getWindow().getDecorView(), "退款详情"));
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_amount_refund_detail).getVisibility());
    }
}
