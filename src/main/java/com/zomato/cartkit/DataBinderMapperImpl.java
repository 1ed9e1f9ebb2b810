/*
 * Maps the generic cart layout to its binding class. getDataBinder checks the inflated root's tag
 * before it builds GenericCartBinding, and getLayoutId turns that same tag back into the layout
 * id. Any other layout gives null, and any other tag gives 0.
 */
package com.zomato.cartkit;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ModuleDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zomato.cartkit.databinding.GenericCartBinding;

/**
 * Data binding mapper of this module: it answers for the generic cart page
 * (v2_fragment_generic_cart), and hands on the base adapters' mapper.
 */
public class DataBinderMapperImpl extends ModuleDataBinderMapper {

    private static final String TAG_GENERIC_CART = "layout/v2_fragment_generic_cart_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.application.zomato.R.layout.v2_fragment_generic_cart) {
            Object tag = view.getTag();
            // The tag marks a root inflated from this layout; a null or different tag throws
            // instead of building a binding over the wrong views.
            if (!TAG_GENERIC_CART.equals(tag)) {
                throw new IllegalArgumentException("The tag for v2_fragment_generic_cart is invalid. Received: " + tag);
            }
            return new GenericCartBinding(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_GENERIC_CART.equals(tag) ? com.application.zomato.R.layout.v2_fragment_generic_cart : 0;
    }
}
