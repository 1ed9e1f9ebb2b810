/*
 * Fills a restaurant snippet from a RestaurantSnippetViewModel. The eleven mapped views are split:
 * the superclass gets the container, wishlist icon and overflow button, and the rest are the
 * fields declared here. Setting the model registers it as observable field 0 and marks it dirty,
 * as do change notices and full invalidations. executeBindings then loads the logo, writes each
 * text through a helper that hides empty ones, applies the status colour, wires the photos and
 * wishlist clicks, and sets the card background and vertical padding.
 */
package com.zomato.ui.android.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.mvvm.util.BindingUtils;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.data.WishlistToggleListener;

/**
 * Binds a restaurant snippet: logo, name, address, cuisines, status, review and photo counts, the
 * wishlist icon and its toggle, the card background and its vertical padding.
 */
public class NitroRestaurantSnippetBinding2 extends NitroRestaurantSnippetBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView cuisines;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView reviews;
    @NonNull
    public final TextView photos;
    /** 0x1 the view model or one of its fields changed, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public NitroRestaurantSnippetBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private NitroRestaurantSnippetBinding2(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Indices 1, 9 and 10 belong to the superclass; 0 and 2 to 8 are kept below.
        super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[9],
                (TextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.logo = (ImageView) bindings[2];
        this.name = (TextView) bindings[3];
        this.address = (TextView) bindings[4];
        this.cuisines = (TextView) bindings[5];
        this.status = (TextView) bindings[6];
        this.reviews = (TextView) bindings[7];
        this.photos = (TextView) bindings[8];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable RestaurantSnippetViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(653);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (653 == variableId) {
            setViewModel((RestaurantSnippetViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Hides the view when the text is null or empty, so it takes no space, and shows it otherwise;
     * for example, an empty cuisines string collapses that line.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        RestaurantSnippetViewModel vm = this.viewModel;
        // With no model the pass ends here, so the views keep whatever the previous model set
        // rather than being cleared.
        if (vm == null) {
            return;
        }
        BindingUtils.loadImage(logo, vm.logoUrl, !vm.showPlaceholderImage);
        setText(name, vm.name);
        setText(address, vm.address);
        setText(cuisines, vm.cuisines);
        setText(status, vm.statusText);
        // Zero means no colour was given, so the text keeps its current colour, which may be one
        // set by an earlier model.
        if (vm.statusColor != 0) {
            status.setTextColor(vm.statusColor);
        }
        setText(reviews, vm.reviews);
        setText(photos, vm.photos);
        photos.setOnClickListener(vm.photosClickListener);
        wishlistIcon.setVisibility(vm.showWishlistIcon ? View.VISIBLE : View.GONE);
        wishlistIcon.setSelected(vm.iconSelected);
        // A fresh WishlistToggleListener wraps the current model on each pass; when the icon is
        // hidden, its listener is removed.
        wishlistIcon.setOnClickListener(vm.showWishlistIcon ? new WishlistToggleListener(vm) : null);
        mboundView0.setBackgroundColor(vm.addBackground ? Color.WHITE : Color.TRANSPARENT);
        // Left and right padding are kept. Top and bottom each get topBottomMargin or zero; for
        // example, topBottomMargin 16 with only showPaddingTop gives 16 above and 0 below.
        mboundView0.setPadding(mboundView0.getPaddingLeft(), vm.showPaddingTop ? vm.topBottomMargin : 0,
                mboundView0.getPaddingRight(), vm.showPaddingBottom ? vm.topBottomMargin : 0);
    }
}
