package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout fragment_leaderboard; it has no variables, so there is nothing to bind. */
public class FragmentLeaderboardBindingImpl extends FragmentLeaderboardBinding {

    public FragmentLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
