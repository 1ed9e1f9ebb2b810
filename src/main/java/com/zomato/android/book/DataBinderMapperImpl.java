/*
 * Maps two layouts of this module to their data binding classes and back. getDataBinder matches
 * the layout id, then requires the view's tag to equal that layout's expected tag before building
 * DiningPrefBinding or NitroBookingSummaryBinding. getLayoutId maps a tag back to its layout.
 */
package com.zomato.android.book;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ModuleDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.databinding.DiningPrefBinding;
import com.zomato.android.book.databinding.NitroBookingSummaryBinding;

/**
 * Data binding mapper of this module: it answers for the seating preferences screen
 * (dining_pref_layout) and the booking summary (nitro_booking_summary).
 */
public class DataBinderMapperImpl extends ModuleDataBinderMapper {

    private static final String TAG_DINING_PREF = "layout/dining_pref_layout_0";
    private static final String TAG_BOOKING_SUMMARY = "layout/nitro_booking_summary_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.application.zomato.R.layout.dining_pref_layout) {
            Object tag = view.getTag();
            // A view whose tag does not match, including one with no tag, is refused with an
            // exception rather than bound.
            if (!TAG_DINING_PREF.equals(tag)) {
                throw new IllegalArgumentException("The tag for dining_pref_layout is invalid. Received: " + tag);
            }
            return new DiningPrefBinding(component, view);
        }
        if (layoutId == com.application.zomato.R.layout.nitro_booking_summary) {
            Object tag = view.getTag();
            if (!TAG_BOOKING_SUMMARY.equals(tag)) {
                throw new IllegalArgumentException("The tag for nitro_booking_summary is invalid. Received: " + tag);
            }
            return new NitroBookingSummaryBinding(component, view);
        }
        // Returns null for any other layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_BOOKING_SUMMARY.equals(tag)) {
            return com.application.zomato.R.layout.nitro_booking_summary;
        }
        // Any other tag, or a null tag, gives 0.
        return TAG_DINING_PREF.equals(tag) ? com.application.zomato.R.layout.dining_pref_layout : 0;
    }
}
