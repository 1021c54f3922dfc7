/*
 * Robolectric tests that drive a SkuSelectScrollView by clicking its value views, over four SKUs
 * whose 颜色/尺码 pairs have stock 1, 0, 1 and 2, so only 红 with M is sold out. setUp feeds the list
 * and logs every listener callback as a string in events, and the tests check which values are
 * enabled or selected, which attribute is still unpicked and the exact event order.
 */
package com.garbefen.mmk.keystore.widget.sku.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbefen.mmk.keystore.widget.sku.bean.Sku;
import com.garbefen.mmk.keystore.widget.sku.bean.SkuAttribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which spec values of the goods dialog can be picked, and what the picks report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuSelectScrollViewTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh view and an
     * empty event log.
     */
    private final SkuSelectScrollView view = new SkuSelectScrollView(RuntimeEnvironment.getApplication());
    private final List<String> events = new ArrayList<>();
    private Sku redS;
    private Sku blueM;

    /**
     * Puts 颜色 first and 尺码 second, and the tests expect 颜色 to be the first attribute a fresh view
     * asks for.
     */
    private static Sku sku(String color, String size, int stock) {
        Sku sku = new Sku();
        sku.setStockQuantity(stock);
        SkuAttribute c = new SkuAttribute();
        c.setKey("颜色");
        c.setValue(color);
        SkuAttribute s = new SkuAttribute();
        s.setKey("尺码");
        s.setValue(size);
        sku.setAttributes(Arrays.asList(c, s));
        return sku;
    }

    /**
     * Depth-first search for the first TextView with exactly this text. Requiring a click listener
     * skips any label that shares the text, and a null result makes the calling assertion throw.
     */
    private TextView value(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.hasOnClickListeners()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = value(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Before
    public void setUp() {
        redS = sku("红", "S", 1);
        blueM = sku("蓝", "M", 2);
        view.setSkuList(Arrays.asList(redS, sku("红", "M", 0), sku("蓝", "S", 1), blueM));
        view.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute attr) {
                events.add("unselected " + attr.getValue());
            }

            @Override
            public void onSelect(SkuAttribute attr) {
                events.add("select " + attr.getValue());
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // The identity check only passes when the view hands back the listed instance
                // itself.
                events.add(sku == redS ? "sku redS" : sku == blueM ? "sku blueM" : "sku other");
            }
        });
    }

    @Test
    public void pickingAValueDisablesValuesWithoutStockInThatCombination() {
        assertTrue(value(view, "M").isEnabled());
        assertEquals("颜色", view.getFirstUnelectedAttributeName());

        // After 红 only 红/S has stock (红/M has 0), so M is disabled, S stays enabled and 蓝 remains
        // pickable.
        value(view, "红").performClick();
        assertFalse(value(view, "M").isEnabled());
        assertTrue(value(view, "S").isEnabled());
        assertTrue(value(view, "蓝").isEnabled());
        assertEquals("尺码", view.getFirstUnelectedAttributeName());

        // performClick calls the listener even on a disabled view, so the unchanged log shows that
        // the view itself ignores the tap.
        value(view, "M").performClick();
        assertEquals(Arrays.asList("select 红"), events);
    }

    @Test
    public void completePickReportsTheSkuAndDeselectFreesTheOthers() {
        value(view, "红").performClick();
        // Completing the pair logs the SKU as event 1, with no select event for S.
        value(view, "S").performClick();
        assertEquals("sku redS", events.get(1));
        assertEquals("", view.getFirstUnelectedAttributeName());
        assertTrue(value(view, "S").isSelected());

        value(view, "红").performClick();
        assertEquals("unselected 红", events.get(2));
        // With no colour picked, M is available again through 蓝/M (stock 2). Once M is picked, 红
        // is disabled because 红/M has no stock.
        value(view, "M").performClick();
        assertTrue(value(view, "M").isSelected());
        assertFalse(value(view, "红").isEnabled());

        // Picking 蓝 completes 蓝/M as event 4. Event 3, from picking M, is only counted.
        value(view, "蓝").performClick();
        assertEquals("sku blueM", events.get(4));
        assertEquals(5, events.size());
    }
}
