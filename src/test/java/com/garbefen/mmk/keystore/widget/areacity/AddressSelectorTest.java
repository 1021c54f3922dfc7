/*
 * Drives AddressSelector through its list. Each pick reports the item with its level, and the
 * listener then feeds the next level's data, so three clicks go from province to city to area. Ids
 * grow tenfold per level so the reported picks can be traced. The test then checks that a tab
 * exists for each picked level and that clicking the first tab reports index 0.
 */
package com.garbefen.mmk.keystore.widget.areacity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garbefen.mmk.keystore.bean.AllCityData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The province, city and area picker of the address dialog reports each pick with its level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressSelectorTest {

    private static AllCityData city(int id, String name) {
        AllCityData data = new AllCityData();
        data.setId(id);
        data.setName(name);
        return data;
    }

    @Test
    public void picksAreReportedWithTheirLevelAndTabsGoBack() {
        AddressSelector selector = new AddressSelector(RuntimeEnvironment.getApplication());
        // Child 2 is the list of the current level and child 0 the tab row; the test depends on
        // this child order.
        ListView list = (ListView) selector.getChildAt(2);
        List<String> picks = new ArrayList<>();
        List<Integer> tabs = new ArrayList<>();
        selector.setOnItemClickListener((s, item, level) -> {
            picks.add(level + ":" + item.getId());
            // Each pick loads one item whose id is the picked id times ten, so id 2 at level 0
            // leads to 20, then 200.
            s.setAllCityDatas(Arrays.asList(city(item.getId() * 10, "next")));
        });
        selector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector s, AddressSelector.Tab tab) {
                tabs.add(tab.getIndex());
            }

            @Override
            public void onTabReselected(AddressSelector s, AddressSelector.Tab tab) {
            }
        });
        selector.setAllCityDatas(Arrays.asList(city(1, "省一"), city(2, "省二")));

        // Position 1 picks the second province, id 2; the next two clicks take the only item at
        // each later level.
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("0:2", "1:20", "2:200"), picks);

        ViewGroup tabRow = (ViewGroup) selector.getChildAt(0);
        // One tab per picked level: three.
        assertEquals(3, tabRow.getChildCount());
        tabRow.getChildAt(0).performClick();
        assertEquals(Arrays.asList(0), tabs);
    }
}
