package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout tooltip_leaderboard; it has no variables, so there is nothing to bind. */
public class TooltipLeaderboardBindingImpl extends TooltipLeaderboardBinding {

    public TooltipLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
