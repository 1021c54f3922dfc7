package com.garbefen.mmk.keystore.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garbefen.mmk.keystore.base.BaseFragmentAdapter;

import java.util.List;

/**
 * Pages of the reservation screen (reservations, subsidies), titled from the list given with
 * them; both lists must have the same order and length.
 */
public class ReservationFragmentPagerAdapter extends BaseFragmentAdapter {
    private final List<String> mTitles;

    public ReservationFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm, fragmentList);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
