package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_leaderboard: its root only. */
public abstract class FragmentLeaderboardBinding extends ViewDataBinding {

    protected FragmentLeaderboardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
