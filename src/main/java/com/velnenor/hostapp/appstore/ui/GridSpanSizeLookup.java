package com.velnenor.hostapp.appstore.ui;

import android.support.v7.widget.ap;

/*
 * Lets section headers span all three grid columns while app items take one column.
 */
final class GridSpanSizeLookup extends ap {

    final AppStoreFragment fragment;

    GridSpanSizeLookup(AppStoreFragment aFragment)  {
        this.fragment = aFragment;
    }

    /**
     * Any view type other than 1, including the 0 returned for unknown positions, takes 3 columns.
     */
    @Override
    public final int a(int position) {
        // return 3 for section headers and 1 for items
        return fragment.adapter.a(position) != 1 ? 3 : 1;
    }
}
