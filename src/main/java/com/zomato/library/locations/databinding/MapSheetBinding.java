/*
 * Abstract binding for a map screen laid out in a coordinator layout. A constraint layout holds
 * the map container, a dim background with its container, a cross button container, a bottom sheet
 * container, and several frame containers for the location and address steps. The constructor
 * stores the views that the implementation hands in. The getters give some of these views other
 * names, and they look up the footer, toolbar action and search views from the root on each call.
 */
package com.zomato.library.locations.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MapSheetBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout addAddressContainer;

    @NonNull
    public final FrameLayout bottomSheetContainer;

    @NonNull
    public final FrameLayout changeLocationContainer;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout crossButtonContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final View dimBackground;

    @NonNull
    public final FrameLayout dimBackgroundContainer;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final FrameLayout maplessSaveAddressContainer;

    @NonNull
    public final FrameLayout saveAddressContainer;

    @NonNull
    public final FrameLayout selectLocationContainer;

    /**
     * Parameters are positional and do not follow field order. For example, the ninth argument is
     * the mapless save-address container and the tenth is the coordinator layout, so the
     * implementation's casts must match this order.
     */
    public MapSheetBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, ConstraintLayout constraintLayout, FrameLayout frameLayout4, View view2, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout8, FrameLayout frameLayout9) {
        // Zero local observable fields, so nothing here is watched for changes.
        super(obj, view, 0);
        this.addAddressContainer = frameLayout;
        this.bottomSheetContainer = frameLayout2;
        this.changeLocationContainer = frameLayout3;
        this.constraintLayout = constraintLayout;
        this.crossButtonContainer = frameLayout4;
        this.dimBackground = view2;
        this.dimBackgroundContainer = frameLayout5;
        this.mapContainer = frameLayout6;
        this.maplessSaveAddressContainer = frameLayout7;
        this.coordinatorLayout = coordinatorLayout;
        this.saveAddressContainer = frameLayout8;
        this.selectLocationContainer = frameLayout9;
    }

    // The picker names some of these views otherwise: its sheet, its full-screen save-address
    // container, its root layout and content, and its footer back arrow and toolbar action.

    public final FrameLayout getBottomsheetContainer() {
        return bottomSheetContainer;
    }

    public final FrameLayout getFullScreenContainer() {
        return maplessSaveAddressContainer;
    }

    public final ConstraintLayout getRootLayout() {
        return constraintLayout;
    }

    public final CoordinatorLayout getContentContainer() {
        // The coordinator layout is slot 0, the binding's root, so this returns the same view as
        // getRoot().
        return coordinatorLayout;
    }

    public final View getFooterView() {
        // Searches the whole tree on each call and returns null if no view has that id. The id is
        // not in the implementation's slot table, so this view is never held in a field.
        return getRoot().findViewById(com.application.zomato.R.id.footer_view);
    }

    public final View getToolbarActionView() {
        // Also looked up on every call, so callers that use it often may want to keep the result.
        return getRoot().findViewById(com.application.zomato.R.id.toolbar_action_view);
    }

    public final FrameLayout getSearchContainer() {
        // The result is cast to FrameLayout through findViewById's generic return type, so a view
        // of another type with this id throws ClassCastException where it is assigned.
        return getRoot().findViewById(com.application.zomato.R.id.search_container);
    }
}
