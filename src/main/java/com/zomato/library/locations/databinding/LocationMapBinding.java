/*
 * Concrete binding for the map screen. mapBindings resolves 38 view slots and the constructor
 * hands 33 of them, by position, to MapPinLayoutBinding. Three bottom views and two more views are
 * looked up directly by id. The layout has no variables or observed fields, so the only binding
 * work is a one-time tint of the two triangles, triggered by bit 0x1, which invalidateAll sets at
 * the end of construction.
 */
package com.zomato.library.locations.databinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground;
import com.zomato.ui.lib.snippets.ZTriangle;

public final class LocationMapBinding extends MapPinLayoutBinding {

    /**
     * Maps 35 layout ids to slots 3 to 37. Slots 0, 1 and 2 hold the root layout and the two
     * triangles, which mapBindings finds by tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poi_title_container, 3);
        sViewsWithIds.put(R.id.map_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_close, 5);
        sViewsWithIds.put(R.id.toolbar_text, 6);
        sViewsWithIds.put(R.id.map_top_info, 7);
        sViewsWithIds.put(R.id.map_top_info_text, 8);
        sViewsWithIds.put(R.id.search_bar, 9);
        sViewsWithIds.put(R.id.my_location_v2, 10);
        sViewsWithIds.put(R.id.my_location_v2_icon_font, 11);
        sViewsWithIds.put(R.id.my_location_v2_text_view, 12);
        sViewsWithIds.put(R.id.search_bar_bottom, 13);
        sViewsWithIds.put(R.id.search_bar_icon_font, 14);
        sViewsWithIds.put(R.id.search_bar_bottom_text_view, 15);
        sViewsWithIds.put(R.id.my_location_v3, 16);
        sViewsWithIds.put(R.id.my_location_v3_icon_font, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.pin_map_pin, 19);
        sViewsWithIds.put(R.id.poi_layout_v2, 20);
        sViewsWithIds.put(R.id.poi_title_pin_v2, 21);
        sViewsWithIds.put(R.id.guide_center_horizontal, 22);
        sViewsWithIds.put(R.id.pin_message_layout, 23);
        sViewsWithIds.put(R.id.barrier_start, 24);
        sViewsWithIds.put(R.id.barrier_end, 25);
        sViewsWithIds.put(R.id.pin_message_error_text_layout, 26);
        sViewsWithIds.put(R.id.pin_error_text, 27);
        sViewsWithIds.put(R.id.pin_message_text_layout, 28);
        sViewsWithIds.put(R.id.pin_title, 29);
        sViewsWithIds.put(R.id.pin_subtitle, 30);
        sViewsWithIds.put(R.id.gps_message_layout_v2, 31);
        sViewsWithIds.put(R.id.gps_message_text_layout_v2, 32);
        sViewsWithIds.put(R.id.gps_message_title_v2, 33);
        sViewsWithIds.put(R.id.gps_message_subtitle_v2, 34);
        sViewsWithIds.put(R.id.prompt_layout, 35);
        sViewsWithIds.put(R.id.prompt_title, 36);
        sViewsWithIds.put(R.id.prompt_subtitle, 37);
    }

    /**
     * Starts at -1 (all bits dirty) until invalidateAll sets it to 0x1; 0x1 is the only bit
     * executeBindings reads.
     */
    public long dirtyFlags = -1L;

    /** The map's bottom button and the bar it sits in (shown when the picker hands the map a button). */
    public final FrameLayout bottomButtonContainer;
    public final ZButton bottomButton;
    public final FrameLayout bottomSnippetContainer;

    public LocationMapBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, null, sViewsWithIds));
    }

    private LocationMapBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The casts are positional, so each slot must line up with the matching
        // MapPinLayoutBinding constructor parameter. A view of the wrong class at a slot throws
        // ClassCastException here.
        super(bindingComponent, view, (RippleBackground) bindings[18], (LinearLayout) bindings[31], (ZTextView) bindings[34], (LinearLayout) bindings[32], (ZTextView) bindings[33], (ZTriangle) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[4], (FrameLayout) bindings[7], (ZTextView) bindings[8], (LinearLayout) bindings[10], (ZIconFontTextView) bindings[11], (ZTextView) bindings[12], (LinearLayout) bindings[16], (ZIconFontTextView) bindings[17], (ZTextView) bindings[27], (ZImageView) bindings[19], (LinearLayout) bindings[26], (ConstraintLayout) bindings[23], (LinearLayout) bindings[28], (ZTextView) bindings[30], (ZTextView) bindings[29], (LinearLayout) bindings[20], (FrameLayout) bindings[3], (ZTextView) bindings[21], (LinearLayout) bindings[35], (ZTextView) bindings[37], (ZTextView) bindings[36], (VSearchBar) bindings[9], (LinearLayout) bindings[13], (ZIconFontTextView) bindings[5], (ZTextView) bindings[6], (ZTriangle) bindings[1]);
        // Clears the tags of the three tag-found views from slots 0 to 2, leaving those tags free
        // for other use.
        this.gpsTriangle.setTag(null);
        this.rootLayout.setTag(null);
        this.mapPinTriangle.setTag(null);
        // These three views are outside the mapBindings array. findViewById returns null when the
        // layout lacks the id, so these fields can be null.
        this.bottomButtonContainer = view.findViewById(R.id.bottom_button_container);
        this.bottomButton = view.findViewById(R.id.bottom_button);
        this.bottomSnippetContainer = view.findViewById(R.id.bottom_snippet_container);
        setRootTag(view);
        // Runs after the by-id fields are assigned, so they are set before the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * No LiveData or observable is ever registered, so no local field can report a change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Copies and clears the mask under the lock. The colors are applied only when 0x1 is set,
     * which happens after invalidateAll; a pass without that bit changes nothing.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // getColorFromResource resolves each color through the given view's context, so
            // theme-dependent colors follow that view.
            this.gpsTriangle.setColor(ViewDataBinding.getColorFromResource(gpsTriangle, R.color.map_gps_color));
            this.mapPinTriangle.setColor(ViewDataBinding.getColorFromResource(mapPinTriangle, R.color.map_pin_color));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Setting 0x1 and requesting a rebind is what makes the triangle tint run again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        super.requestRebind();
    }


    /** The map's discard button, found by its id in the layout. */
    public android.view.View getDiscardCtaBtn() {
        // Looked up on each call rather than cached; returns null if the layout has no such id.
        return getRoot().findViewById(R.id.discard_cta_btn);
    }

    /** The cover over the map's address field, found by its id in the layout. */
    public android.view.View getEdittextCover() {
        // Same lookup rule as getDiscardCtaBtn: searched each call, null when absent.
        return getRoot().findViewById(R.id.edittext_cover);
    }
}
