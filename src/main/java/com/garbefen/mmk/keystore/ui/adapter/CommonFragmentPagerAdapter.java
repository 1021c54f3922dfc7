package com.garbefen.mmk.keystore.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garbefen.mmk.keystore.base.BaseFragmentAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each in list order, without titles.
 */
public class CommonFragmentPagerAdapter extends BaseFragmentAdapter {

    public CommonFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
