/*
 * Drives the withdrawal queue screen against the fake API server after a login as user 7. Each
 * test stubs the queue and cancel endpoints first, opens the screen the way the wallet does, and
 * waits for the queue request before touching any view. One test checks the amount, the time label
 * and the single queue row, then cancels and expects the screen to finish with a success toast.
 * The other has the cancel call refused and expects the screen to stay open.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The withdrawal queue. The wallet (WalletActivity, is_withdraw == 1) starts it with a plain
 * Intent and no extras, so the tests build it the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueActivityTest {

    @Before
    public void setUp() {
        // Resetting clears recorded requests and canned answers, so traffic from one test cannot
        // satisfy another test's waits.
        TestApiServer.reset();
        // The queue endpoints are called for a signed-in user, so the login has to happen before
        // any screen is built.
        AppFlow.login(7L, "13800000000");
    }

    /**
     * setup() runs the activity through create, start and resume, which is what sends the queue
     * request.
     */
    private QueueActivity open() throws Exception {
        QueueActivity queue = Robolectric.buildActivity(QueueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueueActivity.class)).setup().get();
        // The helper returns only once the queue request is recorded, so later waits start from a
        // screen whose load is already under way.
        TestApiServer.waitFor(() -> !TestApiServer.requests("activity/seelineup").isEmpty());
        return queue;
    }

    @Test
    public void watchTheQueueThenCancelIt() throws Exception {
        // messagedata holds one entry, so the list must end up with exactly one row.
        TestApiServer.answer("activity/seelineup", "{\"amount\":\"120.00\",\"createtime\":\"2026-12-01 10:00\","
                + "\"messagedata\":[{\"hovernumber\":\"3\",\"tips\":\"排队中\",\"time\":1764554400}]}");
        // A null data body stands for a cancel that succeeds with nothing to return.
        TestApiServer.answer("activity/cancelseeline", "null");
        QueueActivity queue = open();
        RecyclerView list = queue.findViewById(R.id.rvRecyclerView);
        // The list fills asynchronously after the response is parsed, so the asserts below must
        // wait for the row first.
        TestApiServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("120.00", ((TextView) queue.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("提现时间：2026-12-01 10:00", ((TextView) queue.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());

        queue.findViewById(R.id.tvCancelQueue).performClick();
        TestApiServer.waitFor(queue::isFinishing);
        assertEquals(1, TestApiServer.requests("activity/cancelseeline").size());
        assertTrue(queue.isFinishing());
        assertEquals("取消排队成功", AppFlow.toast());
    }

    @Test
    public void aRefusedCancelKeepsTheScreenOpen() throws Exception {
        // answerBody supplies the whole response envelope, here with code 1027 and null data, so
        // the app sees a refusal rather than a success.
        TestApiServer.answerBody("activity/cancelseeline", "{\"code\":\"1027\",\"msg\":\"处理中\",\"data\":null}");
        QueueActivity queue = open();

        queue.findViewById(R.id.tvCancelQueue).performClick();
        TestApiServer.waitFor(() -> !TestApiServer.requests("activity/cancelseeline").isEmpty());
        // Draining the main looper lets any finish the refusal could trigger run before the check,
        // so a false result means the screen really stayed open.
        AppFlow.idle();
        assertEquals(false, queue.isFinishing());
    }
}
