/*
 * A concrete AbsFragmentAdapter that adds nothing, so a fixed fragment list can back a pager
 * without a subclass.
 */
package com.mivano.module_baibeibase.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class DefaultFragmentAdapter extends AbsFragmentAdapter {

    public DefaultFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
