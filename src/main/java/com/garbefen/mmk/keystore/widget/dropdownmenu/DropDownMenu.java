/*
 * Builds a vertical stack of a tab strip, a thin divider and a frame that holds the caller's
 * content, a dimming mask and the popup views, in that drawing order. Taps do nothing until
 * setDropDownMenu runs, because that call creates the tabs and attaches the mask and popups to the
 * frame. Each tap goes through switchMenu, which either flips a toggle tab's checked state and
 * notifies the listeners, or opens, switches or closes the popup at the tab's index. Every state
 * change ends in updateTab, which derives a tab's colour and arrow from mCurrentTabPosition,
 * mCheckedTabs and mNoArrowTabs.
 */
package com.garbefen.mmk.keystore.widget.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garbefen.mmk.keystore.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of filter tabs above a content view. A tab with an arrow opens its own view over the
 * content (a dimmed mask below it closes the menu); a tab without an arrow is a toggle that is
 * checked or unchecked on each tap and reports that to the listeners.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Called only after a tap on a toggle tab, and after the check listener; a tap on an arrow tab
     * does not call it.
     */
    public interface OnTabClickListener {
        void onClick();
    }

    /**
     * isCheck is the state after the tap; tabPosition is the index of the tapped toggle tab.
     */
    public interface OnTabCheckListener {
        void onCheck(boolean isCheck, int tabPosition);
    }

    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    private final FrameLayout mPopupMenuViews;
    private final View mMaskView;
    /**
     * Tab text views by position; index i also picks child i of mPopupMenuViews.
     */
    private final List<TextView> mTabs = new ArrayList<>();
    /**
     * Positions of toggle tabs; these are kept across later setDropDownMenu calls, so a position
     * marked here stays a toggle for the next set of tabs.
     */
    private final Set<Integer> mNoArrowTabs = new HashSet<>();
    /**
     * Positions of toggle tabs that are on; setTabText empties it.
     */
    private final Set<Integer> mCheckedTabs = new HashSet<>();
    private final int mSelectColor;
    private final int mUnselectColor = Color.DKGRAY;
    /**
     * Index of the tab whose popup is open, or -1 when none is.
     */
    private int mCurrentTabPosition = -1;
    private OnTabClickListener mOnTabClickListener;
    private OnTabCheckListener mOnTabCheckListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSelectColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setBackgroundColor(Color.WHITE);
        addView(mTabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View underline = new View(context);
        underline.setBackgroundColor(Color.LTGRAY);
        // The divider is one raw pixel high, not converted with dp.
        addView(underline, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The mask and the popup frame are built here but are only attached to mContainerView by
        // setDropDownMenu.
        mMaskView = new View(context);
        mMaskView.setBackgroundColor(0x88888888);
        mMaskView.setVisibility(GONE);
        // Tapping the dimmed area closes whatever popup is open.
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mPopupMenuViews = new FrameLayout(context);
        mPopupMenuViews.setVisibility(GONE);
    }

    /**
     * Multiplies by the display density and truncates to whole pixels, e.g. dp(44) at density
     * 2.625 is 115.5, giving 115.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Tab i opens popupViews[i]; contentView fills the space below the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Rebuilding clears the old tab views, but mCurrentTabPosition, mCheckedTabs and
        // mNoArrowTabs keep their values.
        mTabMenuView.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        mContainerView.removeAllViews();
        // A view can have only one parent, so contentView is detached from any earlier parent
        // before it is added.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Adding the content first, then the mask, then the popup frame puts the popups on top,
        // with the mask between them and the content.
        mContainerView.addView(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPopupMenuViews.removeAllViews();
        for (View view : popupViews) {
            // Only views without layout params get full width and natural height; params that are
            // already set are kept.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // All popups start hidden; switchMenu shows the one whose index matches the tab.
            view.setVisibility(GONE);
            mPopupMenuViews.addView(view);
        }
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs once the popups are in place, so every new tab gets its colour and arrow.
        for (int i = 0; i < mTabs.size(); i++) {
            updateTab(i);
        }
    }

    /**
     * As setDropDownMenu, with the last tab a toggle without an arrow.
     */
    public void setLastNoArrowDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // The mark is added before the tabs are built, so the last tab is drawn without an arrow
        // from the start; with three texts, position 2 is marked.
        mNoArrowTabs.add(tabTexts.size() - 1);
        setDropDownMenu(tabTexts, popupViews, contentView);
    }

    /**
     * Turns tab position into a toggle without an arrow.
     */
    public void hideTabArrow(int position) {
        mNoArrowTabs.add(position);
        // A tab that is not built yet gets its look when setDropDownMenu runs updateTab for it.
        if (position < mTabs.size()) {
            updateTab(position);
        }
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setCompoundDrawablePadding(dp(4));
        mTabs.add(tab);
        // A width of 0 with weight 1 gives each cell an equal share of the strip's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        FrameLayout cell = new FrameLayout(getContext());
        cell.addView(tab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The whole cell takes the tap, not only the text, and each cell's position is fixed when
        // the cell is built.
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(position);
            }
        });
        mTabMenuView.addView(cell, params);
    }

    private void switchMenu(int position) {
        if (mNoArrowTabs.contains(position)) {
            // A toggle tap closes any open popup first.
            closeMenu();
            // remove returns true when the tab was on, so the new state is its inverse; for an off
            // tab, remove gives false, checked becomes true and the position is added.
            boolean checked = !mCheckedTabs.remove(position);
            if (checked) {
                mCheckedTabs.add(position);
            }
            updateTab(position);
            if (mOnTabCheckListener != null) {
                mOnTabCheckListener.onCheck(checked, position);
            }
            if (mOnTabClickListener != null) {
                mOnTabClickListener.onClick();
            }
            return;
        }
        // Tapping the tab whose popup is open closes it.
        if (mCurrentTabPosition == position) {
            closeMenu();
            return;
        }
        mCurrentTabPosition = position;
        // Switches straight from one popup to another without closing; when there are fewer popup
        // children than tabs, no child matches and only the mask shows.
        for (int i = 0; i < mPopupMenuViews.getChildCount(); i++) {
            mPopupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
        // Every tab is redrawn so the tab that was open before loses its colour and up arrow.
        for (int i = 0; i < mTabs.size(); i++) {
            updateTab(i);
        }
    }

    private void updateTab(int position) {
        TextView tab = mTabs.get(position);
        // A tab takes the select colour while its popup is open or while it is a checked toggle.
        boolean selected = position == mCurrentTabPosition || mCheckedTabs.contains(position);
        tab.setTextColor(selected ? mSelectColor : mUnselectColor);
        // Resource id 0 leaves the end drawable empty, which is how toggle tabs show no arrow;
        // arrow tabs point up only while their popup is open.
        int arrow = 0;
        if (!mNoArrowTabs.contains(position)) {
            arrow = position == mCurrentTabPosition ? R.mipmap.icon_mainstore_spinner_pulldown_up
                    : R.mipmap.icon_mainstore_spinner_pulldown_down;
        }
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
    }

    /**
     * Sets the text of the tab whose menu is open; the toggle tabs are unchecked, since a choice
     * from a menu replaces them.
     */
    public void setTabText(String text) {
        // Does nothing when no popup is open.
        if (mCurrentTabPosition >= 0 && mCurrentTabPosition < mTabs.size()) {
            mTabs.get(mCurrentTabPosition).setText(text);
            // The check listener is not told that the toggles were turned off here.
            mCheckedTabs.clear();
            for (int i = 0; i < mTabs.size(); i++) {
                updateTab(i);
            }
        }
    }

    public void closeMenu() {
        // With nothing open, the tabs are not redrawn.
        if (mCurrentTabPosition == -1) {
            return;
        }
        mCurrentTabPosition = -1;
        mPopupMenuViews.setVisibility(GONE);
        mMaskView.setVisibility(GONE);
        for (int i = 0; i < mTabs.size(); i++) {
            updateTab(i);
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept; null removes it.
     */
    public void addTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    /**
     * Replaces any earlier listener, since only one is kept; null removes it.
     */
    public void addTabCheckListener(OnTabCheckListener listener) {
        mOnTabCheckListener = listener;
    }
}
