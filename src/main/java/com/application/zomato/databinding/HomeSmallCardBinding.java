/*
 * Abstract base for a small home card binding that holds a top view, a bottom FrameLayout and a
 * view-model field. It reserves one observable slot and leaves setViewModel to a subclass.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardVM;

public abstract class HomeSmallCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final View topView;
    public HomeSmallCardVM mViewModel;

    public HomeSmallCardBinding(Object _bindingComponent, View _root, View topView, FrameLayout bottomFrame) {
        super(_bindingComponent, _root, 1);
        this.topView = topView;
        this.bottomFrame = bottomFrame;
    }

    public abstract void setViewModel(HomeSmallCardVM homeSmallCardVM);
}
