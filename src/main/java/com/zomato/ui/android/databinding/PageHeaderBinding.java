/*
 * Holds the header image and the two text views, passed in by a concrete binding, plus the model
 * field. setViewModel forwards to the abstract setPageHeaderViewModel, so both names set the model
 * the same way.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of page_header_layout: the header image, title and subtitle.
 */
public abstract class PageHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ZTextView subtitleView;
    @NonNull
    public final ZTextView titleView;
    /**
     * Not annotated, unlike the views; it starts as null until a model is assigned.
     */
    public PageHeaderViewModel pageHeaderViewModel;

    protected PageHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView imageView, ZTextView subtitleView, ZTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setPageHeaderViewModel(PageHeaderViewModel pageHeaderViewModel);

    /** The name some rows bind the header's view model under. */
    public void setViewModel(PageHeaderViewModel viewModel) {
        setPageHeaderViewModel(viewModel);
    }
}
