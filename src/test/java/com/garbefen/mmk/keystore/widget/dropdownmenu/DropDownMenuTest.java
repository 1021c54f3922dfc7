/*
 * Builds a DropDownMenu with three tabs and their views, then makes the first tab an arrowless
 * toggle and checks both kinds. Clicking an arrow tab shows only its own view, setTabText renames
 * the open tab, and closeMenu hides the container of the views. Clicking the toggle tab twice
 * reports checked, then unchecked, through the check listener without showing its view.
 */
package com.garbefen.mmk.keystore.widget.dropdownmenu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The filter tabs above the doctor, hospital and card lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DropDownMenuTest {

    @Test
    public void arrowTabOpensItsViewAndToggleTabReportsChecks() {
        Application app = RuntimeEnvironment.getApplication();
        DropDownMenu menu = new DropDownMenu(app);
        View nearest = new View(app);
        View area = new View(app);
        View sort = new View(app);
        // Titles and views are matched by position; the extra View fills the last argument.
        menu.setDropDownMenu(Arrays.asList("距离最近", "全城", "智能排序"), Arrays.asList(nearest, area, sort), new View(app));
        // Tab 0 loses its arrow and, as asserted below, acts as a check toggle instead of opening
        // nearest.
        menu.hideTabArrow(0);
        List<String> checks = new ArrayList<>();
        menu.addTabCheckListener((isCheck, tabPosition) -> checks.add(tabPosition + ":" + isCheck));
        // Child 0 holds the tabs, and each tab's child 0 is its text view.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);

        tabs.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, area.getVisibility());
        assertEquals(View.GONE, sort.getVisibility());
        // setTabText renames the tab that is open, here tab 1.
        menu.setTabText("南山区");
        menu.closeMenu();
        // Closing hides the parent that holds the tab views, not the views themselves.
        assertEquals(View.GONE, ((View) area.getParent()).getVisibility());
        assertEquals("南山区", ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getText().toString());

        tabs.getChildAt(0).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals(Arrays.asList("0:true", "0:false"), checks);
        assertEquals(View.GONE, nearest.getVisibility());
    }
}
