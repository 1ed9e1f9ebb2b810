/*
 * Holds the page's top root frame and its map as final fields that the constructor sets. The map
 * is reached through the nested MapContainer, as mapContainer.mapView, and getRoot returns the
 * root frame.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.crystal.view.CrystalMapView;

/** The tracking page's top: its root and the map container with its map. */
public final class CalvizoFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * The holder is not a view itself: it carries only the map, so there is no container view to
     * inset or hide.
     */
    @NonNull
    public final MapContainer mapContainer;

    public CalvizoFragmentBinding(@NonNull FrameLayout rootView, @NonNull MapContainer mapContainer) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
    }

    /** The map's container: the map. */
    public static final class MapContainer {
        @NonNull
        public final CrystalMapView mapView;

        public MapContainer(@NonNull CrystalMapView mapView) {
            this.mapView = mapView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
