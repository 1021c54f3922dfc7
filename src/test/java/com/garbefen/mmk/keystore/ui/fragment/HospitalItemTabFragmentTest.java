/*
 * Tests the project tab opened from MainActivity's store entry: its category grid, which starts
 * collapsed and can be expanded, its tabbed project pages, and the screens that grid cells open.
 * categories builds a 17-entry reply shared by both tests. sent searches recorded request bodies,
 * and openTab taps the entry and returns the fragment found in the fragment manager. Each test
 * registers its replies with TestApiServer before MainActivity is created, then waits on adapter
 * contents and recorded requests before it asserts.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.ui.activity.AllProjectCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.ListRows;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the project tab (tab 1) with its category grid, project tabs and their lists. */
@RunWith(RobolectricTestRunner.class)
public class HospitalItemTabFragmentTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    /** 17 categories: the first is "all" (level 0), the last a third-level one. */
    static String categories() {
        // Builds the JSON by hand. Entry 1 has projectCateType 0, entries 2 to 16 have type 1 and
        // names c2 to c16, and entry 17 has type 3 with parentId 5, giving 17 entries in all.
        StringBuilder sb = new StringBuilder("[{\"id\":1,\"name\":\"全部\",\"projectCateType\":0}");
        for (int i = 2; i <= 16; i++) {
            sb.append(",{\"id\":").append(i).append(",\"name\":\"c").append(i).append("\",\"projectCateType\":1}");
        }
        return sb.append(",{\"id\":17,\"name\":\"双眼皮\",\"parentId\":5,\"projectCateType\":3}]").toString();
    }

    /** Whether a request to pathPart carried text in its body. */
    public static boolean sent(String pathPart, String text) {
        // Each body is cloned before it is read, because readUtf8 consumes the buffer it reads.
        // Later checks on the same recorded request still see the full text.
        return TestApiServer.requests(pathPart).stream().anyMatch(r -> r.getBody().clone().readUtf8().contains(text));
    }

    static HospitalItemTabFragment openTab(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_main_store).performClick();
        AppFlow.idle();
        // The looper is idled a second time so that work posted during the first pass also runs
        // before the fragments are searched.
        AppFlow.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HospitalItemTabFragment) {
                return (HospitalItemTabFragment) f;
            }
        }
        // Reached when no HospitalItemTabFragment is attached, which fails the calling test with
        // this message.
        throw new AssertionError("no project tab");
    }

    @Test
    public void theTabShowsTheCategoryGridItsProjectTabsAndOpensACategory() throws Exception {
        TestApiServer.answer("allDoctorCategories", categories());
        TestApiServer.answer("tabCheck", "[{\"value\":\"热门\"},{\"value\":\"玻尿酸\"}]");
        TestApiServer.answer("projectList", "{\"projectData\":[{\"id\":31,\"name\":\"水光针\"},{\"id\":32,\"name\":\"玻尿酸\"}]}");
        MainActivity main = AppFlow.main();
        HospitalItemTabFragment tab = openTab(main);
        View root = tab.getView();
        RecyclerView grid = root.findViewById(R.id.recycle_main_mainstore_item_community);
        // Waits until the grid has an adapter and the two tab values of the tabCheck reply have
        // been loaded.
        TestApiServer.waitFor(() -> grid.getAdapter() != null && tab.getMTabCategoryList().size() == 2);

        // Collapsed, the grid shows 15 of the 17 categories; after the expand click below it must
        // show all 17.
        assertEquals(15, grid.getAdapter().getItemCount());
        assertTrue(sent("allDoctorCategories", "\"type\":0"));
        root.findViewById(R.id.ll_hospital_store_expand_community).performClick();
        AppFlow.idle();
        assertEquals(17, grid.getAdapter().getItemCount());

        ViewPager pages = root.findViewById(R.id.viewpager_hospital_item);
        assertEquals(2, pages.getAdapter().getCount());
        // The first page must request projects with the first tabCheck value as its keyword.
        TestApiServer.waitFor(() -> sent("projectList", "\"keyword\":\"热门\""));
        assertTrue(sent("projectList", "\"keyword\":\"热门\""));
        RecyclerView projects = pages.findViewById(R.id.recyclerview_hospital_item_list);
        TestApiServer.waitFor(() -> ListRows.count(projects) == 2);
        ListRows.shownRow(projects);

        // Measuring and laying out the grid in a fixed 1080 by 2000 box gives it laid-out
        // children, so findViewHolderForAdapterPosition returns a holder that can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        // Position 0 holds the level-0 entry, which opens AllProjectCategoryActivity.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppFlow.idle();
        AppFlow.follow(main, AllProjectCategoryActivity.class);
    }

    @Test
    public void aFirstLevelCellOpensItsSecondLevelWithChipsDoctorsHospitalsAndProjects() throws Exception {
        TestApiServer.answer("allDoctorCategories", categories());
        TestApiServer.answer("twoCate", "[{\"id\":21,\"name\":\"眼综合\"},{\"id\":22,\"name\":\"开眼角\"}]");
        TestApiServer.answer("projectTwoCateList", "{\"cates\":[{\"id\":211,\"name\":\"全切\"}],\"projectData\":[{\"id\":31,\"name\":\"水光针\"}],"
                + "\"doctors\":[{\"id\":4,\"name\":\"王医生\"}],\"hospitals\":[{\"id\":13,\"name\":\"医院13\"}]}");
        MainActivity main = AppFlow.main();
        RecyclerView grid = openTab(main).getView().findViewById(R.id.recycle_main_mainstore_item_community);
        TestApiServer.waitFor(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        // Position 1 holds the level-1 category with id 2, and the twoCate request must carry that
        // id.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppFlow.idle();

        SecondaryCategoryActivity second = AppFlow.follow(main, SecondaryCategoryActivity.class);
        ViewPager pages = second.findViewById(R.id.viewpager_secondary_category);
        TestApiServer.waitFor(() -> pages.getAdapter() != null);
        // There are two pages, one for each entry of the twoCate reply.
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(sent("twoCate", "\"id\":2"));
        RecyclerView projects = pages.findViewById(R.id.recyclerview_project_secondary_category);
        TestApiServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) projects.getAdapter()).getData().size() == 1);
        // The first page loads with the first second-level id, 21, sent as a string under cateId.
        assertTrue(sent("projectTwoCateList", "\"cateId\":\"21\""));
        // Each list on the page holds the one item that its part of the projectTwoCateList reply
        // contains.
        assertEquals(1, ((RecyclerView) pages.findViewById(R.id.recyclerview_secondary_category)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) pages.findViewById(R.id.recyclerview_doctor_recommend)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) pages.findViewById(R.id.recyclerview_hospital_recommend)).getAdapter().getItemCount());
    }
}
