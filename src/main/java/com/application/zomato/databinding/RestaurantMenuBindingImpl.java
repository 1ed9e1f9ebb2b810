/*
 * Wires the restaurant menu screen's views into ActivityResMenuCartBinding and forwards a
 * RestaurantHeaderViewModel to an included restaurant info bar binding. Most views are located by
 * id and carry no expressions. The only data flow is setResViewModel marking a dirty bit, followed
 * by executeBindings passing the model down to resInfoBar. Each pass also executes the info bar
 * binding and the bindings of the billboard and top-video view stubs once those stubs have been
 * inflated.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewholders.RestaurantHeaderViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class RestaurantMenuBindingImpl extends ActivityResMenuCartBinding {

    /**
     * Static tables shared by every instance so mapBindings fills the same 52 slots the same way
     * each time.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include declared inside the view in slot 2 places its binding in slot 5, which the
        // constructor casts to ItemResInfoBarBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(2, new String[] {"item_res_info_bar"}, new int[] {5}, new int[] {R.layout.item_res_info_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads for that view, so editing a slot number
        // here requires the matching cast below to change too.
        sViewsWithIds.put(R.id.bottom_container_v1, 3);
        sViewsWithIds.put(R.id.cartFullPageDummy, 4);
        sViewsWithIds.put(R.id.video_container, 6);
        sViewsWithIds.put(R.id.top_video_stub, 7);
        sViewsWithIds.put(R.id.gradient_layer, 8);
        sViewsWithIds.put(R.id.muteButton, 9);
        sViewsWithIds.put(R.id.top_video_title, 10);
        sViewsWithIds.put(R.id.dragButton, 11);
        sViewsWithIds.put(R.id.resMenuCartAppBarLayout, 12);
        sViewsWithIds.put(R.id.collapsingLayout, 13);
        sViewsWithIds.put(R.id.header_container, 14);
        sViewsWithIds.put(R.id.header_image, 15);
        sViewsWithIds.put(R.id.header_lottie, 16);
        sViewsWithIds.put(R.id.bill_board_view_stub, 17);
        sViewsWithIds.put(R.id.top_image, 18);
        sViewsWithIds.put(R.id.rootLayout, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.orp_shimmer_layout, 21);
        sViewsWithIds.put(R.id.toolbar_restaurant, 22);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 23);
        sViewsWithIds.put(R.id.restaurantNameToolbar, 24);
        sViewsWithIds.put(R.id.titleImage, 25);
        sViewsWithIds.put(R.id.subtitleToolbar, 26);
        sViewsWithIds.put(R.id.rightItemsBarrier, 27);
        sViewsWithIds.put(R.id.buttonToolbar, 28);
        sViewsWithIds.put(R.id.buttonToolbarIcon, 29);
        sViewsWithIds.put(R.id.buttonToolbarText, 30);
        sViewsWithIds.put(R.id.search_bar, 31);
        sViewsWithIds.put(R.id.toolbarRestaurantBottomSeparator, 32);
        sViewsWithIds.put(R.id.frame_menu_res_review_container, 33);
        sViewsWithIds.put(R.id.menu_fragment_container, 34);
        sViewsWithIds.put(R.id.res_shimmer_layout, 35);
        sViewsWithIds.put(R.id.ll_buttons, 36);
        sViewsWithIds.put(R.id.search_container, 37);
        sViewsWithIds.put(R.id.smart_menu_container, 38);
        sViewsWithIds.put(R.id.menu_stories_container, 39);
        sViewsWithIds.put(R.id.choose_sides_bg_container, 40);
        sViewsWithIds.put(R.id.choose_sides_container, 41);
        sViewsWithIds.put(R.id.menuFabTopRightContainer, 42);
        sViewsWithIds.put(R.id.menuFabTopRight, 43);
        sViewsWithIds.put(R.id.fragment_container, 44);
        sViewsWithIds.put(R.id.cart_bg_container, 45);
        sViewsWithIds.put(R.id.cart_container, 46);
        sViewsWithIds.put(R.id.cart_full_container, 47);
        sViewsWithIds.put(R.id.bottom_button_parent, 48);
        sViewsWithIds.put(R.id.bottom_button, 49);
        sViewsWithIds.put(R.id.noContentView, 50);
        sViewsWithIds.put(R.id.no_cvv_flow_container, 51);
    }

    /**
     * Bit 0x1 marks a view model swap or a whole-model notification, bit 0x2 is set by
     * markDirtyForField, and bit 0x4 is full invalidation. The initial -1 holds every bit until
     * the constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RestaurantMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private RestaurantMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ViewStubs in slots 17 and 7 are wrapped in ViewStubProxy, so their bindings exist only
        // after inflation. The order of the remaining casts must follow the superclass
        // constructor's parameters.
        super(bindingComponent, root
            , new ViewStubProxy((ViewStub) bindings[17])
            , (View) bindings[3]
            , (LinearLayout) bindings[28]
            , (ZIconFontTextView) bindings[29]
            , (ZTextView) bindings[30]
            , (View) bindings[4]
            , (CollapsingToolbarLayout) bindings[13]
            , (ZIconFontTextView) bindings[11]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[14]
            , (ZRoundedImageView) bindings[15]
            , (ZLottieAnimationView) bindings[16]
            , (FrameLayout) bindings[42]
            , (FrameLayout) bindings[39]
            , (ZIconFontTextView) bindings[9]
            , (ShimmerView) bindings[21]
            , (Container) bindings[20]
            , (ItemResInfoBarBinding2) bindings[5]
            , (AppBarLayout) bindings[12]
            , (ZTextView) bindings[24]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[19]
            , (VSearchBar) bindings[31]
            , (FrameLayout) bindings[38]
            , (ZTextView) bindings[26]
            , (ZRoundedImageView) bindings[25]
            , (ZIconFontTextView) bindings[23]
            , (ConstraintLayout) bindings[2]
            , (Toolbar) bindings[22]
            , (ZRoundedImageView) bindings[18]
            , new ViewStubProxy((ViewStub) bindings[7])
            , (ZTextView) bindings[10]
            , (FrameLayout) bindings[6]
            );
        // Register this binding as the containing binding of the view stub
        this.billBoardStub.setContainingBinding(this);

        ((LinearLayout) bindings[1]).setTag(null);
        // Linking the info bar binding as contained ties its rebinding to this binding.
        setContainedBinding(this.resInfoBar);
        this.topImage.setTag(null);
        this.topVideoTitle.setTag(null);
        // The top-video stub is also given this binding as its container, so whatever it inflates
        // belongs to this binding.
        this.topVideoStub.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x5 mask, so a full invalidation always pushes the current model
                // into the info bar.
                mDirtyFlags = 0x4L;
        }
        // The info bar is invalidated too, so a full refresh reaches its own views.
        resInfoBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending info bar binding also counts as pending work here.
        if (resInfoBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 412 is accepted; other ids return false.
        if (412 == variableId) {
            setResViewModel((RestaurantHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setResViewModel(@Nullable RestaurantHeaderViewModel ResViewModel) {
        // Registering in slot 0 routes this model's notifications to onFieldChange case 0.
        updateRegistration(0, ResViewModel);
        this.resViewModel = ResViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to the info bar binding so that binding observes with
        // the same owner.
        resInfoBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In slot 0 only fieldId 0 matters and sets 0x1, the same bit as reassigning the model, so
        // the info bar receives the model again.
        switch (localFieldId) {
            case 0 :
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                return markDirtyForField(fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false, so no rebind follows from it.
     */
    public final boolean markDirtyForField(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        else {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so bits set during the pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        RestaurantHeaderViewModel ResViewModel = resViewModel;

        // Worked example: if only 0x2 is pending, the test fails and setViewModel is skipped; 0x1
        // or 0x4 makes it run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.resInfoBar.setViewModel(ResViewModel);
        }
        // The info bar binding runs on every pass, whether or not the model was forwarded.
        executeBindingsOn(resInfoBar);
        // getBinding returns null until the stub has been inflated, so the null check skips stubs
        // that are not yet shown.
        ViewDataBinding BillBoard = billBoardStub.getBinding();
        if (BillBoard != null) {
            executeBindingsOn(BillBoard);
        }
        ViewDataBinding TopVideo = topVideoStub.getBinding();
        if (TopVideo != null) {
            executeBindingsOn(TopVideo);
        }
    }
}
