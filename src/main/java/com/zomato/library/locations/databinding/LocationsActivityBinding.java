/*
 * Abstract binding for a screen with a toolbar that holds a back button and page title, plus a
 * content list, an overlay and a submit button with a loader. The implementation subclass hands in
 * the views, and this class only keeps them in final fields. It declares no observable fields.
 */
package com.zomato.library.locations.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LocationsActivityBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;

    @NonNull
    public final ZTextView backButton;

    @NonNull
    public final RecyclerView contentRecycler;

    @NonNull
    public final BaseNitroOverlay overlay;

    @NonNull
    public final ZTextView pageTitle;

    @NonNull
    public final ZButtonWithLoader submitButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are positional: the two ZTextView parameters are backButton (first) and pageTitle
     * (third). Swapping them in the implementation would cross the two fields without any error.
     */
    public LocationsActivityBinding(Object obj, View view, ZTextView zTextView, BaseNitroOverlay baseNitroOverlay, ZTextView zTextView2, RecyclerView recyclerView, ZButtonWithLoader zButtonWithLoader, Toolbar toolbar) {
        super(obj, view, 0);
        this.backButton = zTextView;
        this.overlay = baseNitroOverlay;
        this.pageTitle = zTextView2;
        this.contentRecycler = recyclerView;
        this.submitButton = zButtonWithLoader;
        this.toolbar = toolbar;
    }
}
