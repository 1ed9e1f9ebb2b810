/*
 * Map fragment that wraps the map's own view in a DragTouchFrameLayout, so touches on the map can
 * be observed. onCreateView returns the wrapper to the framework as the fragment's root. getView
 * returns the inner map view, not the wrapper.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class ZMapSupportFragment extends MapFragment {
    public static final int DEFAULT_INDEX;
    public View contentView;
    public DragTouchFrameLayout.OnDragListener dragListener;
    public DragTouchFrameLayout touchLayout;

    static {
        // Set to 0 once, when the class loads.
        DEFAULT_INDEX = 0;
    }

    @Override // android.app.Fragment
    public final View getView() {
        // Returns the map view made by super, not the wrapper added to the hierarchy; it is null
        // before onCreateView runs.
        return this.contentView;
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.contentView = onCreateView;
        // A new wrapper is built on each onCreateView, using the hosting activity as context.
        DragTouchFrameLayout dragTouchFrameLayout = new DragTouchFrameLayout(getActivity());
        this.touchLayout = dragTouchFrameLayout;
        // The map view becomes the wrapper's only child, so every touch reaches the wrapper first.
        dragTouchFrameLayout.addView(onCreateView);
        return this.touchLayout;
    }
}
