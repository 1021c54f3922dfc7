package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The third level of a category: its projects, and its encyclopedia row when it has one. */
@RunWith(RobolectricTestRunner.class)
public class ThreeLevelCategoryActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    @Test
    public void aCategoryWithNoEncyclopediaLosesItsEncyclopediaButton() throws Exception {
        TestApiServer.answer("threeSearch", "{\"project\":[{\"id\":31,\"name\":\"全切双眼皮套餐\"}]}");
        ThreeLevelCategoryActivity third = AllProjectCategoryActivityTest.openThirdLevel();
        RecyclerView projects = third.findViewById(R.id.recyclerview_project_three_level_category);
        TestApiServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) projects.getAdapter()).getData().size() == 1);

        // The row goes with its 项目百科 button, which would open an encyclopedia the reply did not give.
        assertNull(third.findViewById(R.id.ll_encyclopedias));
        assertNull(third.findViewById(R.id.tv_detail_three_level_category));
    }
}
