package com.garbefen.mmk.keystore.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each in list order. Pages stay
 * attached once made, and each learns through setUserVisibleHint when it is shown (the lazy
 * fragments load then). Subclasses add page titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragmentList;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /** Keeps the page attached (see above): a page the pager moves away from keeps its view. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Removes the pages that a pager which keeps its pages attached has added, before its page
     * list is rebuilt; pages it never made are skipped.
     */
    public static void removePages(FragmentManager fm, List<? extends Fragment> pages) {
        if (pages.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment page : pages) {
            if (page.isAdded()) {
                transaction.remove(page);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
