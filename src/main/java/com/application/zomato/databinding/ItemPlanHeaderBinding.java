/*
 * Keeps the plan header's image, layout and two text views for a concrete binding; passing 1 to
 * super reserves one observed slot. Unlike the other abstract bases here, it declares no abstract
 * model setter, and mViewModel is public.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.ItemPlanHeaderVM;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Base of the plan list header binding: the header's model is observed in slot 0. */
public abstract class ItemPlanHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView planImage;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ZTextView titleView;
    @NonNull
    public final ZTextView mboundView2;
    public ItemPlanHeaderVM mViewModel;

    public ItemPlanHeaderBinding(Object bindingComponent, View rootView, ImageView planImage, ConstraintLayout root, ZTextView titleView, ZTextView mboundView2) {
        // rootView is the whole layout's root, while root is the ConstraintLayout field; they are
        // separate parameters and may differ.
        super(bindingComponent, rootView, 1);
        this.planImage = planImage;
        this.root = root;
        this.titleView = titleView;
        this.mboundView2 = mboundView2;
    }
}
