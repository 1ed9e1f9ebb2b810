/*
 * Keeps the toolbar's views in final fields, each set once by the constructor from non-null
 * arguments, so callers read them directly with no lookup or null check. The root is typed as
 * ConstraintLayout, and getRoot returns it as that type rather than as a plain View.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/** The quick-delivery tracking page's toolbar (toolbar_layout): back arrow, title, subtitles and pills. */
public final class CrystalToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout headerPillContainer;
    /**
     * There are three subtitle views to match the three subtitle lines a header can carry, one
     * field each, so each line can be filled or hidden separately.
     */
    @NonNull
    public final ZTextView headerSubtitle;
    @NonNull
    public final ZTextView headerSubtitle2;
    @NonNull
    public final ZTextView headerSubtitle3;
    @NonNull
    public final ZTextView headerTitle;
    @NonNull
    public final ImageView toolbarArrowBack;
    @NonNull
    public final LinearLayout toolbarInnerContainer;

    /**
     * All the arguments are positional, and four of them are ZTextViews, so two swapped subtitles
     * or titles would still compile.
     */
    public CrystalToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerPillContainer,
            @NonNull ZTextView headerSubtitle, @NonNull ZTextView headerSubtitle2, @NonNull ZTextView headerSubtitle3,
            @NonNull ZTextView headerTitle, @NonNull ImageView toolbarArrowBack, @NonNull LinearLayout toolbarInnerContainer) {
        this.rootView = rootView;
        this.headerPillContainer = headerPillContainer;
        this.headerSubtitle = headerSubtitle;
        this.headerSubtitle2 = headerSubtitle2;
        this.headerSubtitle3 = headerSubtitle3;
        this.headerTitle = headerTitle;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarInnerContainer = toolbarInnerContainer;
    }

    /**
     * The override narrows ViewBinding's View return type to ConstraintLayout, which Java permits
     * for overriding methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
