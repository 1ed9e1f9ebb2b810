/*
 * Holds the views of the image grid snippet and the snippet view model bound to them. Every view
 * field is final and assigned once in the constructor, so it refers to the same view for the
 * binding's whole life. A concrete subclass supplies setSnippet.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.snippets.SnippetViewModel;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the image grid snippet (image_collage_view): four image tiles and the "+N" label.
 */
public abstract class SnippetBindingBase extends ViewDataBinding {

    @NonNull
    public final ZRoundedImageView mboundView0;
    @NonNull
    public final ZRoundedImageView mboundView2;
    @NonNull
    public final ZRoundedImageView mboundView3;
    @NonNull
    public final ZRoundedImageView mboundView5;
    @NonNull
    public final ZTextView mboundView6;
    /**
     * The bound model; it is null until a snippet is assigned.
     */
    public SnippetViewModel snippet;

    /**
     * Passing 1 to ViewDataBinding reserves one observed local field for the snippet.
     */
    protected SnippetBindingBase(Object bindingComponent, View root, ZRoundedImageView mboundView0,
                                 ZRoundedImageView mboundView2, ZRoundedImageView mboundView3,
                                 ZRoundedImageView mboundView5, ZTextView mboundView6) {
        // One observable local field: the snippet.
        super(bindingComponent, root, 1);
        this.mboundView0 = mboundView0;
        this.mboundView2 = mboundView2;
        this.mboundView3 = mboundView3;
        this.mboundView5 = mboundView5;
        this.mboundView6 = mboundView6;
    }

    /**
     * Each concrete binding decides how the new model reaches the views.
     */
    public abstract void setSnippet(SnippetViewModel snippet);
}
