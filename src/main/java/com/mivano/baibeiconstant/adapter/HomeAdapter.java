/*
 * Pager adapter for the main tabs; page titles and all other behaviour come from
 * AbsFragmentAdapter.
 */
package com.mivano.baibeiconstant.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mivano.module_baibeibase.ui.AbsFragmentAdapter;

import java.util.List;

public class HomeAdapter extends AbsFragmentAdapter {
    public HomeAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
