/*
 * Binds a SnippetViewModel to a grid of four image views, two containers and a counter label,
 * showing more of the grid as the model's imageList grows and passing taps back to the model.
 * setSnippet, onFieldChange and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose bits are set, and writes them into the views. Each observed model property owns one bit,
 * and the 0x100 bit forces every binding, including the click listeners, which are attached only
 * then.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.generated.callback.ClickCallback;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.snippets.SnippetViewModel;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import java.util.List;

public final class ImageGridSnippetBinding extends SnippetBindingBase implements ClickCallback.ClickListener {

    /**
     * Container taken from bindings[1]; its top padding follows imagesPaddingTopAbs, and it is
     * shown only when the list holds at least two images.
     */
    @NonNull
    public final LinearLayout mboundView8;
    /**
     * Container taken from bindings[4]; it gets the same top margin as mboundView3 and is shown
     * only from four images up.
     */
    @NonNull
    public final FrameLayout mboundView9;
    /**
     * Each callback carries the id that onCallbackClick switches on, so the id decides the action,
     * not the field name: mCallback12 has id 4, is attached to mboundView5 and reports image index
     * 3.
     */
    public final ClickCallback mCallback12;
    public final ClickCallback mCallback10;
    public final ClickCallback mCallback13;
    public final ClickCallback mCallback11;
    public final ClickCallback mCallback9;
    /**
     * Pending-change bits: 0x1 means the whole snippet, 0x2 through 0x80 mean one observed
     * property each, and 0x100 means everything. Starts at -1 so the binding counts as pending
     * until the constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

public ImageGridSnippetBinding(
        DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The 7 slots cover the highest bindings index read below, which is 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
}

private ImageGridSnippetBinding(
        DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // These casts throw ClassCastException if the layout puts a view of another type at one of
    // these indexes.
    super(bindingComponent, root[0]
            , (ZRoundedImageView) bindings[0]
            , (ZRoundedImageView) bindings[2]
            , (ZRoundedImageView) bindings[3]
            , (ZRoundedImageView) bindings[5]
            , (ZTextView) bindings[6]
    );
    this.mboundView0.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView5.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[1];
    this.mboundView8.setTag(null);
    this.mboundView9 = (FrameLayout) bindings[4];
    this.mboundView9.setTag(null);
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new ClickCallback(this, 4);
    mCallback10 = new ClickCallback(this, 2);
    mCallback13 = new ClickCallback(this, 3);
    mCallback11 = new ClickCallback(this, 1);
    mCallback9 = new ClickCallback(this, 5);
    // Makes the first pass bind every view and attach all listeners, even before any snippet is
    // set.
    invalidateAll();
}

@Override
public final void setSnippet(
        SnippetViewModel Snippet) {
    // Watches the new model through local slot 0, so its property changes arrive in onFieldChange.
    updateRegistration(0, Snippet);
    this.snippet = Snippet;
    synchronized(this) {
        // Bit 0x1 is in every mask tested in executeBindings, so a new model recomputes all
        // values. Click listeners stay as they are, because only 0x100 reattaches them.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(653);
    super.requestRebind();
}

@Override
public final void onCallbackClick(View callbackArg, int sourceId) {
    // Ids 1 to 4 report image indexes 0 to 3, and id 5 is the counter label. A tap while no
    // snippet is set does nothing.
    switch(sourceId) {
        case 4: {
            // snippet != null
            boolean snippetJavaLangObjectNull = false;
            // snippet
            SnippetViewModel snippet = this.snippet;



            snippetJavaLangObjectNull = (snippet) != (null);
            if (snippetJavaLangObjectNull) {




                snippet.onImageClicked(3);
            }
            break;
        }
        case 2: {
            // snippet != null
            boolean snippetJavaLangObjectNull = false;
            // snippet
            SnippetViewModel snippet = this.snippet;



            snippetJavaLangObjectNull = (snippet) != (null);
            if (snippetJavaLangObjectNull) {




                snippet.onImageClicked(1);
            }
            break;
        }
        case 3: {
            // snippet != null
            boolean snippetJavaLangObjectNull = false;
            // snippet
            SnippetViewModel snippet = this.snippet;



            snippetJavaLangObjectNull = (snippet) != (null);
            if (snippetJavaLangObjectNull) {




                snippet.onImageClicked(2);
            }
            break;
        }
        case 1: {
            // snippet != null
            boolean snippetJavaLangObjectNull = false;
            // snippet
            SnippetViewModel snippet = this.snippet;



            snippetJavaLangObjectNull = (snippet) != (null);
            if (snippetJavaLangObjectNull) {




                snippet.onImageClicked(0);
            }
            break;
        }
        case 5: {
            // snippet != null
            boolean snippetJavaLangObjectNull = false;
            // snippet
            SnippetViewModel snippet = this.snippet;



            snippetJavaLangObjectNull = (snippet) != (null);
            if (snippetJavaLangObjectNull) {




                // Only snippet is checked here, so showMoreListener must already be set on the
                // model whenever the counter label can be tapped.
                snippet.showMoreListener.onShowMoreClicked();
            }
            break;
        }
    }
}

@Override
public final void executeBindings() {
    // Reading and clearing the bits in one locked step means a change that arrives during this
    // pass sets a bit for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Snippet
        SnippetViewModel snippet = this.snippet;
        // snippet.imagesPaddingTopAbs
        int snippetImagesPaddingTopAbs = 0;
        // Snippet.imageList.size() > 3
        boolean snippetImageListSize3 = false;
        // snippetImageListSize3 ? View.VISIBLE : View.GONE
        int snippetImageListSize3View_VISIBLEViewGONE = 0;
        // Snippet.imageList
        List snippetImageList = null;
        // Snippet.imageList.size() > 2
        boolean snippetImageListSize2 = false;
        // Snippet.imageList.size() > 4
        boolean snippetImageListSize4 = false;
        // snippet.imagesTopMarginAbs
        int snippetImagesTopMarginAbs = 0;
        // Snippet.imageList.size()
        int snippetImageListSize = 0;
        // Snippet.imageList.size() > 1
        boolean snippetImageListSize1 = false;
        // snippetImageListSize1 ? View.VISIBLE : View.GONE
        int snippetImageListSize1View_VISIBLEViewGONE = 0;
        // snippetImageListSize2 ? View.VISIBLE : View.GONE
        int snippetImageListSize2View_VISIBLEViewGONE = 0;
        // "+" + (Snippet.imageList.size() - 4)
        String snippetImageListSize4String = null;
        // snippetImageListSize4 ? View.VISIBLE : View.GONE
        int snippetImageListSize4View_VISIBLEViewGONE = 0;

    // 0x1ff covers the snippet bit, the eight property bits and the full-refresh bit.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // Runs for bits 0x1, 0x20 or 0x100. A null model or null imageList counts as zero images,
        // so three images leave mboundView9 GONE and four make it VISIBLE.
        if ((dirtyFlags & 0x121L) != 0) {

            if (snippet != null) {
                // read Snippet.imageList
                snippetImageList = snippet.imageList;
                // read Snippet.imageList.size() > 3
                snippetImageListSize3 = ((snippetImageList != null) ? snippetImageList.size() : 0) > (3);
            }
            if((dirtyFlags & 0x121L) != 0) {
                if(snippetImageListSize3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read snippetImageListSize3 ? View.VISIBLE : View.GONE
                snippetImageListSize3View_VISIBLEViewGONE = ((snippetImageListSize3) ? (View.VISIBLE) : (View.GONE));
        }
        // Same rule for mboundView8, which needs more than one image (bits 0x1, 0x4, 0x100).
        if ((dirtyFlags & 0x105L) != 0) {

            if (snippet != null) {
                // read Snippet.imageList
                snippetImageList = snippet.imageList;
                // read Snippet.imageList.size() > 1
                snippetImageListSize1 = ((snippetImageList != null) ? snippetImageList.size() : 0) > (1);
            }
            if((dirtyFlags & 0x105L) != 0) {
                if(snippetImageListSize1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read snippetImageListSize1 ? View.VISIBLE : View.GONE
                snippetImageListSize1View_VISIBLEViewGONE = ((snippetImageListSize1) ? (View.VISIBLE) : (View.GONE));
        }
        // With no model, the margin stays 0.
        if ((dirtyFlags & 0x109L) != 0 && snippet != null) {



                // read snippet.imagesTopMarginAbs
                snippetImagesTopMarginAbs = snippet.imagesTopMarginAbs;
        }
        // mboundView3 needs more than two images (bits 0x1, 0x10, 0x100).
        if ((dirtyFlags & 0x111L) != 0) {

            if (snippet != null) {
                // read Snippet.imageList
                snippetImageList = snippet.imageList;
                // read Snippet.imageList.size() > 2
                snippetImageListSize2 = ((snippetImageList != null) ? snippetImageList.size() : 0) > (2);
            }
            if((dirtyFlags & 0x111L) != 0) {
                if(snippetImageListSize2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read snippetImageListSize2 ? View.VISIBLE : View.GONE
                snippetImageListSize2View_VISIBLEViewGONE = ((snippetImageListSize2) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs for bits 0x1, 0x40 or 0x100. a_2.q receives "+" and the count minus 4, so 6 images
        // pass 2. With no model, the text stays null.
        if ((dirtyFlags & 0x141L) != 0 && snippet != null) {

                // read Snippet.imageList
                snippetImageList = snippet.imageList;
                // read Snippet.imageList.size()
                snippetImageListSize = (snippetImageList != null) ? snippetImageList.size() : 0;
                // read "+" + (Snippet.imageList.size() - 4)
                snippetImageListSize4String = android.support.v4.media.a_2.q("+", snippetImageListSize - 4);
        }
        // The counter label is visible only from five images up, the point where the count passed
        // above reaches 1.
        if ((dirtyFlags & 0x181L) != 0) {

            if (snippet != null) {
                // read Snippet.imageList
                snippetImageList = snippet.imageList;
                // read Snippet.imageList.size() > 4
                snippetImageListSize4 = ((snippetImageList != null) ? snippetImageList.size() : 0) > (4);
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(snippetImageListSize4) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read snippetImageListSize4 ? View.VISIBLE : View.GONE
                snippetImageListSize4View_VISIBLEViewGONE = ((snippetImageListSize4) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x103L) != 0 && snippet != null) {



                // read snippet.imagesPaddingTopAbs
                snippetImagesPaddingTopAbs = snippet.imagesPaddingTopAbs;
        }
    }
    // Listeners are attached only on a full refresh. They read this.snippet when tapped, so
    // replacing the model needs no reattach.
    if ((dirtyFlags & 0x100L) != 0) {

        this.mboundView0.setOnClickListener(mCallback11);
        this.mboundView2.setOnClickListener(mCallback10);
        this.mboundView3.setOnClickListener(mCallback13);
        this.mboundView5.setOnClickListener(mCallback12);
        this.mboundView6.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x109L) != 0) {

        RestaurantSnippetViewModel.setTopMargin(this.mboundView3,(float) (snippetImagesTopMarginAbs));
        RestaurantSnippetViewModel.setTopMargin(this.mboundView9,(float) (snippetImagesTopMarginAbs));
    }
    if ((dirtyFlags & 0x111L) != 0) {

        this.mboundView3.setVisibility((snippetImageListSize2View_VISIBLEViewGONE));
    }
    if ((dirtyFlags & 0x103L) != 0) {

        ViewModelBindings.setPaddingTop(this.mboundView8, snippetImagesPaddingTopAbs);
    }
    if ((dirtyFlags & 0x105L) != 0) {

        this.mboundView8.setVisibility((snippetImageListSize1View_VISIBLEViewGONE));
    }
    if ((dirtyFlags & 0x121L) != 0) {

        this.mboundView9.setVisibility((snippetImageListSize3View_VISIBLEViewGONE));
    }
    if ((dirtyFlags & 0x141L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView6, (snippetImageListSize4String));
    }
    if ((dirtyFlags & 0x181L) != 0) {

        this.mboundView6.setVisibility((snippetImageListSize4View_VISIBLEViewGONE));
    }
}

/**
 * Any pending bit counts, including the initial -1 and a property change not yet bound.
 */
@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public final void invalidateAll() {
    synchronized(this) {
            // Plain assignment is enough, because 0x100 is in every mask and so refreshes every
            // view on its own.
            mDirtyFlags = 0x100L;
    }
    requestRebind();
}

/**
 * Returns false for any id other than 653, so the caller knows the variable does not belong to
 * this layout.
 */
@Override
public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (653 == variableId) {
            setSnippet((SnippetViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

/**
 * Only slot 0, the snippet registered in setSnippet, is watched. A true result makes the framework
 * rebind.
 */
@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSnippet((SnippetViewModel) object, fieldId);
    }
    return false;
}
/**
 * Property id 0 (all properties) sets 0x1 and refreshes everything. Ids 220, 235, 644, 236, 237,
 * 299 and 300 set 0x2 through 0x80, which refresh, in that order: padding, mboundView8 visibility,
 * top margins, mboundView3 visibility, mboundView9 visibility, counter text and counter
 * visibility. Any other id returns false.
 */
private boolean onChangeSnippet(SnippetViewModel Snippet, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    if (fieldId == 220) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    if (fieldId == 235) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    if (fieldId == 644) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    if (fieldId == 236) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    if (fieldId == 237) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    if (fieldId == 299) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    if (fieldId == 300) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
}

}
