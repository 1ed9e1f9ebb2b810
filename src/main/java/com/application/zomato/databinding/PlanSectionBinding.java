/*
 * Declares the views of a plan section and the section model that a concrete subclass binds; the
 * constructor only stores the views it receives.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanSectionViewModel;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.ui.android.nitro.textViewNew.ResizableTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

/** Base of the vertical plan element binding: the section's model is observed in slot 0. */
public abstract class PlanSectionBinding extends ViewDataBinding {
    @NonNull
    public final ResizableTextView buyAmountText;
    @NonNull
    public final IconFont iconText;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final ResizableTextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Kept here so that code holding the base type can read the current model; this class itself
     * does not read it.
     */
    public PlanSectionViewModel mSectionViewModel;

    public PlanSectionBinding(Object bindingComponent, View root, ResizableTextView buyAmountText, IconFont iconText, NitroTextView subtitleText, ResizableTextView titleText, RelativeLayout rootLayout) {
        // One local field id is reserved, so a subclass can observe the section model.
        super(bindingComponent, root, 1);
        this.buyAmountText = buyAmountText;
        this.iconText = iconText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Declared abstract so that callers holding only the base type can hand over a model; the
     * concrete binding decides how it is applied.
     */
    public abstract void setSectionViewModel(PlanSectionViewModel sectionViewModel);
}
