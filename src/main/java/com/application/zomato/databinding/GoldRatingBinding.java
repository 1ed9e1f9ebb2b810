/*
 * Abstract holder for a layout with a NoContentView and a ZProgressView, keeping the bound
 * GoldRatingViewModel in viewModel; a concrete subclass implements setViewModel and the binding
 * logic.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.goldRating.GoldRatingViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class GoldRatingBinding extends ViewDataBinding {
    @NonNull
    public final NoContentView noContentView;

    @NonNull
    public final ZProgressView progressView;

    public GoldRatingViewModel viewModel;

    public GoldRatingBinding(Object bindingComponent, View root, NoContentView noContentView, ZProgressView zProgressView) {
        // Reserves two observable slots with ViewDataBinding for objects that a subclass
        // registers.
        super(bindingComponent, root, 2);
        this.noContentView = noContentView;
        this.progressView = zProgressView;
    }

    public abstract void setViewModel(GoldRatingViewModel goldRatingViewModel);
}
