package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The page header binding with its one observable field, the page header view model.
 */
public abstract class PageHeaderBindingBase extends PageHeaderBinding {

    protected PageHeaderBindingBase(Object bindingComponent, View root, ImageView imageView,
                                    ZTextView subtitleView, ZTextView titleView) {
        super(bindingComponent, root, 1, imageView, subtitleView, titleView);
    }
}
