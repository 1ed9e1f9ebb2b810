package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout tooltip_leaderboard: its root only. */
public abstract class TooltipLeaderboardBinding extends RootOnlyBinding {

    protected TooltipLeaderboardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
