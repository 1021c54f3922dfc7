/*
 * Checks the photo grid and preview in one flow. The grid is built from three photo names; tapping
 * the second opens the preview on it, counted "2/3". Moving the pager to the third shows "3/3",
 * and a long press opens a save sheet that its cancel button closes.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a hospital's photo grid and the preview pager with its save sheet. */
@RunWith(RobolectricTestRunner.class)
public class HospitalPhotoActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    @Test
    public void aTappedPhotoOpensThePreviewAtItAndALongPressOffersToSaveIt() throws Exception {
        // Built with the list the hospital page puts (HospitalDetailActivityTest follows that tap).
        AppFlow.main();
        // Only the "hospital_banner" list is put on the Intent, with three entries.
        Intent start = new Intent().putStringArrayListExtra("hospital_banner", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        HospitalPhotoActivity grid = Robolectric.buildActivity(HospitalPhotoActivity.class, start).setup().get();
        RecyclerView photos = grid.findViewById(R.id.rvRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) photos.getAdapter();
        assertEquals(3, adapter.getData().size());
        // An item child click at position 1 opens the preview on the second photo; the counter is
        // 1-based, hence "2/3".
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, photos, 1);

        PhotoPreViewActivity preview = AppFlow.follow(grid, PhotoPreViewActivity.class);
        TextView count = preview.findViewById(R.id.tv_preview_photoview_count);
        assertEquals("2/3", count.getText().toString());
        ViewPager pager = preview.findViewById(R.id.viewpager_preview_photoview);
        // Moving to index 2 updates the counter to "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());

        // Long-presses the last child view the pager holds to bring up the save sheet.
        pager.getChildAt(pager.getChildCount() - 1).performLongClick();
        AppFlow.idle();
        // The sheet is a PopupWindow, so it is found through the application's latest popup
        // instead of the dialog shadow.
        PopupWindow sheet = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // Cancel must close the sheet.
        sheet.getContentView().findViewById(R.id.tv_cancel).performClick();
        AppFlow.idle();
        assertTrue(!sheet.isShowing());
    }
}
