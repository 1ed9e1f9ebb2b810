package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_leaderboard: its root only. */
public abstract class FragmentLeaderboardBinding extends RootOnlyBinding {

    protected FragmentLeaderboardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
