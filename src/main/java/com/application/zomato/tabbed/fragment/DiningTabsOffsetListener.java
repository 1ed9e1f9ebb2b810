/*
 * App bar offset listener that receives each scroll offset change and does nothing with it.
 */
package com.application.zomato.tabbed.fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class DiningTabsOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }
}
