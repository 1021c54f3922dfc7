/*
 * Keeps one tab per address level reached, at most three, and a list filled from the data last
 * passed to setAllCityDatas. A pick in the list names the current tab, drops any deeper tabs and
 * opens the next tab unless the third level was picked. It then reports the pick with its level,
 * so the caller can load the next level's data. A tab tap only changes the current level and the
 * highlight and tells the tab listener; the list keeps its rows until new data is set.
 */
package com.garbefen.mmk.keystore.widget.areacity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.AllCityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then a city, then an area. A row of tabs shows the levels picked so far and
 * a list shows the choices of the current level. Picking a choice names its tab and opens the
 * next level; tapping an earlier tab goes back to it. The data of each level is given by the
 * caller through setAllCityDatas.
 */
public class AddressSelector extends LinearLayout {

    /**
     * Number of levels; a pick in the last tab (index 2) adds no further tab.
     */
    private static final int LEVELS = 3;

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    public static class Tab {
        /**
         * Level of the tab, equal to its position in mTabs, since tabs are only removed from the
         * end.
         */
        private final int mIndex;
        private final TextView mView;

        Tab(int index, TextView view) {
            mIndex = index;
            mView = view;
        }

        public int getIndex() {
            return mIndex;
        }
    }

    private final LinearLayout mTabLayout;
    private final ListView mListView;
    /**
     * Tabs in level order, each paired with a TextView in mTabLayout.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * Rows of the list in adapter order, so a clicked position indexes straight into it.
     */
    private List<AllCityData> mDatas = new ArrayList<>();
    /**
     * Index of the level the list is for and whose tab is highlighted.
     */
    private int mCurrentTab;
    private OnTabSelectedListener mOnTabSelectedListener;
    private OnItemClickListener mOnItemClickListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabLayout = new LinearLayout(context);
        // A 44 dp tab row, then a 1 px divider, then a 300 dp list.
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPicked(mDatas.get(position));
            }
        });
        // Starts with one tab for the first level, already current.
        addTab();
    }

    public void setAllCityDatas(List<AllCityData> datas) {
        // Null is taken as an empty list.
        mDatas = datas == null ? new ArrayList<AllCityData>() : datas;
        List<String> names = new ArrayList<>();
        for (AllCityData data : mDatas) {
            names.add(data.getName());
        }
        // A new adapter on each call, showing the names in the same order as mDatas.
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void onItemPicked(AllCityData data) {
        int level = mCurrentTab;
        mTabs.get(level).mView.setText(data.getName());
        // Tabs past the current level belong to an earlier choice and are dropped: with three tabs
        // and level 0 current, tabs 2 and 1 go and a fresh tab 1 is added.
        while (mTabs.size() > level + 1) {
            mTabLayout.removeView(mTabs.remove(mTabs.size() - 1).mView);
        }
        // At the last level the current tab stays, so a later pick there only renames it.
        if (level + 1 < LEVELS) {
            addTab();
            mCurrentTab = level + 1;
        }
        updateTabs();
        if (mOnItemClickListener != null) {
            // The listener hears of the pick after the tabs already show it; level is 0, 1 or 2.
            mOnItemClickListener.itemClick(this, data, level);
        }
    }

    private void addTab() {
        // The new tab's index is the current count, which is its level.
        final int index = mTabs.size();
        TextView view = new TextView(getContext());
        view.setText("请选择");
        view.setGravity(Gravity.CENTER);
        int padding = dp(12);
        view.setPadding(padding, 0, padding, 0);
        final Tab tab = new Tab(index, view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before mCurrentTab changes, so a tap on the highlighted tab counts as a
                // reselect.
                boolean reselected = index == mCurrentTab;
                mCurrentTab = index;
                updateTabs();
                if (mOnTabSelectedListener != null && reselected) {
                    mOnTabSelectedListener.onTabReselected(AddressSelector.this, tab);
                } else if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(AddressSelector.this, tab);
                }
            }
        });
        mTabs.add(tab);
        mTabLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateTabs();
    }

    private void updateTabs() {
        // The current tab gets the primary colour and every other tab dark grey.
        int selected = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (Tab tab : mTabs) {
            tab.mView.setTextColor(tab.mIndex == mCurrentTab ? selected : Color.DKGRAY);
        }
    }

    private int dp(float value) {
        // Converts dp to px, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
