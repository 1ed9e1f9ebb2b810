package com.zomato.android.book;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ModuleDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.databinding.DiningPrefBinding;

/**
 * Data binding mapper of this module: it answers for the seating preferences screen
 * (dining_pref_layout), and hands on the base adapters' mapper.
 */
public class DataBinderMapperImpl extends ModuleDataBinderMapper {

    private static final String TAG_DINING_PREF = "layout/dining_pref_layout_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.application.zomato.R.layout.dining_pref_layout) {
            Object tag = view.getTag();
            if (!TAG_DINING_PREF.equals(tag)) {
                throw new IllegalArgumentException("The tag for dining_pref_layout is invalid. Received: " + tag);
            }
            return new DiningPrefBinding(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_DINING_PREF.equals(tag) ? com.application.zomato.R.layout.dining_pref_layout : 0;
    }
}
