/*
 * Abstract binding for a bottom sheet layout: a title, close button, list, shimmer placeholder and
 * save-address button inside a root constraint layout. The constructor only stores the views that
 * the implementation subclass takes from the inflated tree. The binding passes zero local fields
 * to the base class, so it watches no observable data.
 */
package com.zomato.library.locations.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public abstract class BottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ZIconFontTextView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ZButton saveAddressButton;

    @NonNull
    public final ShimmerView shimmerView;

    @NonNull
    public final ZTextView title;

    /**
     * Arguments are positional and their order differs from the field order, so the
     * implementation's casts must match it. For example, the second argument, a ZButton, becomes
     * saveAddressButton.
     */
    public BottomSheetBinding(Object obj, View view, LinearLayout linearLayout, ZButton zButton, ZIconFontTextView zIconFontTextView, RecyclerView recyclerView, ConstraintLayout constraintLayout, ShimmerView shimmerView, ZTextView zTextView) {
        super(obj, view, 0);
        this.bottomSheet = linearLayout;
        this.saveAddressButton = zButton;
        this.closeButton = zIconFontTextView;
        this.recyclerView = recyclerView;
        this.rootLayout = constraintLayout;
        this.shimmerView = shimmerView;
        this.title = zTextView;
    }

    /** The shared-address sheet's name for its save button. */
    public final ZButton getActionButton() {
        return saveAddressButton;
    }
}
