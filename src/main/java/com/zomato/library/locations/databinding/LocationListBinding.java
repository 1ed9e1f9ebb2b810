/*
 * Abstract binding for the fragment_new_user_location layout. It exposes the address and map
 * headers, the bottom button with its progress view, the content container, the overlay, the list,
 * and the included map layout's own binding. The implementation subclass supplies the views, and
 * inflate is the entry point that creates a binding from the layout.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class LocationListBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;

    @NonNull
    public final ZTextView addressHeader;

    @NonNull
    public final ZButton bottomButton;

    @NonNull
    public final ZProgressView bottomButtonProgressView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ZTextView mapHeader;

    @NonNull
    public final LocationItemBaseBinding mapLayout;

    @NonNull
    public final BaseNitroOverlay overlay;

    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;

    public LocationListBinding(Object obj, View view, ZTextView zTextView, ZButton zButton, ZProgressView zProgressView, ZTextView zTextView2, LocationItemBaseBinding locationItemBaseBinding, ConstraintLayout constraintLayout, BaseNitroOverlay baseNitroOverlay, ZTouchInterceptRecyclerView zTouchInterceptRecyclerView) {
        // The count of 1 is the single local field slot, index 0, which the implementation uses to
        // watch mapLayout.
        super(obj, view, 1);
        this.addressHeader = zTextView;
        this.bottomButton = zButton;
        this.bottomButtonProgressView = zProgressView;
        this.mapHeader = zTextView2;
        // This is a nested binding, not a view; its root sits inside contentContainer, the view in
        // slot 1 that hosts the include.
        this.mapLayout = locationItemBaseBinding;
        this.contentContainer = constraintLayout;
        this.overlay = baseNitroOverlay;
        this.recyclerView = zTouchInterceptRecyclerView;
    }

    @NonNull
    public static LocationListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class generated for this layout through an unchecked
        // generic cast. When attachToRoot is false, root only supplies layout params and the view
        // is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_user_location, root, attachToRoot);
    }
}
