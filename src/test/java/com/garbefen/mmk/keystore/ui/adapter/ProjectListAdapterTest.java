/*
 * Binds one ProjectBean through ProjectListAdapter into a real row view and reads the row's texts
 * and visibilities back. bind builds the adapter over a one-item list, creates the holder for
 * position 0 under a plain FrameLayout parent and binds it. Each test therefore only sets fields
 * on the bean and checks the result. A full-price project (status 4) with a coin deduction shows
 * that deduction, while a rush-buy project (status 2) shows its tag and hides the deduction.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.ProjectBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project row of the home and project tabs: its layout holds the views the row binds. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListAdapterTest {

    private static View bind(ProjectBean bean) {
        // The singleton list is copied into an ArrayList, because Collections.singletonList is
        // fixed-size; the adapter receives a list that can be modified.
        ProjectListAdapter adapter = new ProjectListAdapter(new ArrayList<>(Collections.singletonList(bean)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The view type is requested for position 0, so the holder matches the type the adapter
        // gives that item.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fullPriceRowShowsTheCoinDeductionAgainstThePrice() {
        ProjectBean bean = new ProjectBean();
        bean.setName("Double eyelid");
        bean.setActivityStatus(4);
        bean.setProjectPrice("100");
        bean.setDeductionMethod(1);
        bean.setDeductionCredit("30");

        View row = bind(bean);

        assertEquals("Double eyelid", text(row, R.id.tv_main_hospital_title));
        assertEquals("金币可抵30元", text(row, R.id.tv_main_hospital_deduction_credit));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_deduction_project_item).getVisibility());
        // The bean sets no reservation count, so the row shows a count of zero.
        assertEquals("0人已预约", text(row, R.id.tv_main_hospital_reservation_number));
    }

    @Test
    public void rushBuyRowShowsItsTagAndHidesTheDeduction() {
        ProjectBean bean = new ProjectBean();
        bean.setActivityStatus(2);
        bean.setDiscounts("88");
        bean.setDeductionMethod(1);

        View row = bind(bean);

        assertEquals("抢购中", text(row, R.id.tv_activity_tag));
        // Rush-buy status hides the deduction block even though deductionMethod is 1, the same
        // value that shows the block in the full-price test.
        assertEquals(View.GONE, row.findViewById(R.id.ll_deduction_project_item).getVisibility());
    }
}
