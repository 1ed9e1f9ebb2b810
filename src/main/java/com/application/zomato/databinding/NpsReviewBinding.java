/*
 * Abstract holder for a layout whose content sits in one FrameLayout, keeping the bound
 * NpsReviewViewModel in viewModel for a subclass's setViewModel to fill.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel;

public abstract class NpsReviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    public NpsReviewViewModel viewModel;

    public NpsReviewBinding(Object component, View root, FrameLayout frameContainer) {
        // Reserves one observable slot for a subclass.
        super(component, root, 1);
        this.frameContainer = frameContainer;
    }

    public abstract void setViewModel(NpsReviewViewModel npsReviewViewModel);
}
