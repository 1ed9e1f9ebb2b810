/*
 * Declares the views of a plan row and the model field that a concrete subclass binds; the
 * constructor only stores the views it is handed and does no lookup of its own.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanSearchItemViewModel;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Base of the horizontal plan row binding: the plan's model is observed in slot 0. */
public abstract class PlanSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ZTextView buyAmountText;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final NitroTextView showAmountText;
    @NonNull
    public final ZTextView discountText;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;
    /**
     * Written by subclasses; this base class never reads it.
     */
    public PlanSearchItemViewModel mViewModel;

    /**
     * The views arrive already found, in the order given by the parameters, so a subclass must
     * pass its mapped views in that same order.
     */
    public PlanSearchItemBinding(Object bindingComponent, View root, RelativeLayout rootLayout, ZTextView buyAmountText, ZIconFontTextView iconText, NitroTextView showAmountText, ZTextView discountText, ZTextView subtitleText, ZTextView titleText) {
        // Passing 1 reserves one local field id, so a subclass can register the model as an
        // observable and get its change callbacks.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.buyAmountText = buyAmountText;
        this.iconText = iconText;
        this.showAmountText = showAmountText;
        this.discountText = discountText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
