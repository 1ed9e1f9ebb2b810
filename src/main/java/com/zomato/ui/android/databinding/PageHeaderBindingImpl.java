/*
 * Binds a PageHeaderViewModel to a header made of a clickable LinearLayout, an image view and two
 * text views. Setting the model or a property change only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates just the
 * affected views. The click listener is refreshed on any dirty bit, while the image, title and
 * subtitle are refreshed only when the whole model changes or everything is invalidated.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.mvvm.util.BindingUtils;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PageHeaderBindingImpl extends PageHeaderBindingBase  {
 
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Bits: 0x1 means the model was replaced or all its properties changed, 0x2 means property 276
     * changed, and 0x4 means a full refresh. Starts at -1 until the constructor's invalidateAll
     * sets 0x4.
     */
    public long mDirtyFlags = -1L;

public PageHeaderBindingImpl(
        DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 slots cover the highest bindings index used below, which is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
}

private PageHeaderBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ZTextView) bindings[3]
            , (ZTextView) bindings[2]
    );
    this.imageView.setTag(null);
    // bindings[0] is the root container kept here; the other three views go to the base class.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public final void setPageHeaderViewModel(
        PageHeaderViewModel PageHeaderViewModel) {
    // Watches the new model through local slot 0, so its property changes come back through
    // onFieldChange.
    updateRegistration(0, PageHeaderViewModel);
    this.pageHeaderViewModel = PageHeaderViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
}

@Override
public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // pageHeaderViewModel.imageUrl
        java.lang.String pageHeaderViewModelImageUrl = null;
        // pageHeaderViewModel.clickListener
        android.view.View.OnClickListener pageHeaderViewModelClickListener = null;
        // pageHeaderViewModel
        com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel pageHeaderViewModel = this.pageHeaderViewModel;
        // pageHeaderViewModel.pageTitle
        java.lang.String pageHeaderViewModelPageTitle = null;
        // pageHeaderViewModel.pageSubtitle
        java.lang.String pageHeaderViewModelPageSubtitle = null;
        // TextUtils.isEmpty(pageHeaderViewModel.pageSubtitle) ? View.GONE : View.VISIBLE
        int pageHeaderViewModelPageSubtitleTextUtilsIsEmptyPageHeaderViewModelPageSubtitleViewGONEViewVISIBLE = 0;

    // Mask 0x7 holds every bit, so the listener is re-read on any change, including property 276,
    // which sets only 0x2. A null model clears the listener.
    if ((dirtyFlags & 0x7L) != 0) {



            // read pageHeaderViewModel.clickListener
            pageHeaderViewModelClickListener = ((pageHeaderViewModel) != null) ? pageHeaderViewModel.clickListener : null;
    }
    // Mask 0x5 leaves out 0x2, so a change to property 276 alone leaves the image, title and
    // subtitle untouched.
    if ((dirtyFlags & 0x5L) != 0) {

        if (pageHeaderViewModel != null) {
            // read pageHeaderViewModel.pageTitle
            pageHeaderViewModelPageTitle = pageHeaderViewModel.pageTitle;
            // read pageHeaderViewModel.pageSubtitle
            pageHeaderViewModelPageSubtitle = pageHeaderViewModel.pageSubtitle;


            // read TextUtils.isEmpty(pageHeaderViewModel.pageSubtitle) ? View.GONE : View.VISIBLE
            pageHeaderViewModelPageSubtitleTextUtilsIsEmptyPageHeaderViewModelPageSubtitleViewGONEViewVISIBLE = ((android.text.TextUtils.isEmpty(pageHeaderViewModelPageSubtitle)) ? (View.GONE) : (View.VISIBLE));
            // read pageHeaderViewModel.imageUrl
            pageHeaderViewModelImageUrl = pageHeaderViewModel.imageUrl;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.mboundView0.setOnClickListener(pageHeaderViewModelClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        BindingUtils.loadImage(this.imageView, pageHeaderViewModelImageUrl, true);
        TextViewBindingAdapter.setText(this.subtitleView, (pageHeaderViewModelPageSubtitle));
        // The subtitle is GONE when its text is null or empty per TextUtils.isEmpty: "" hides it,
        // and any non-empty text shows it.
        this.subtitleView.setVisibility(pageHeaderViewModelPageSubtitleTextUtilsIsEmptyPageHeaderViewModelPageSubtitleViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.titleView, (pageHeaderViewModelPageTitle));
    }
}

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
            // 0x4 is in both masks, so on its own it refreshes every view.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
}

@Override
public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 123 is accepted, the same id that setPageHeaderViewModel announces through
    // notifyPropertyChanged.
    if (123 == variableId) {
            setPageHeaderViewModel((PageHeaderViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangePageHeaderViewModel((PageHeaderViewModel) object, fieldId);
    }
    return false;
}
/**
 * Property id 0 (all properties) sets 0x1 and refreshes everything. Id 276 sets 0x2 and refreshes
 * only the click listener. Any other id returns false and triggers nothing.
 */
private boolean onChangePageHeaderViewModel(PageHeaderViewModel PageHeaderViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    if (fieldId == 276) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

}
