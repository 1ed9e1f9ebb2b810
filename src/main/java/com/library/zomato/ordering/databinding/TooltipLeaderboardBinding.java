package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout tooltip_leaderboard: its root only. */
public abstract class TooltipLeaderboardBinding extends ViewDataBinding {

    protected TooltipLeaderboardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
