/*
 * Holds direct references to the fifteen views of the generic cart layout, found once by
 * mapBindings when the binding is built. The public constructor collects them into an array, and
 * the slot order decides which field gets which view. It then clears each view's tag and tags the
 * root with this binding. Nothing is ever bound: no variable is accepted, no field is observed and
 * executeBindings does nothing, so the page sets every view itself.
 */
package com.zomato.cartkit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.GenericCartButton;

/**
 * The views of the generic cart page (v2_fragment_generic_cart): its header, the cart's list, the
 * place-order progress and the footer with the location and the place-order button. It binds no
 * variable; the page sets the views itself.
 */
public class GenericCartBinding extends ViewDataBinding {

    @NonNull public final FrameLayout rootView;
    @NonNull public final LinearLayout sheetContainer;
    @NonNull public final FrameLayout headerView;
    @NonNull public final View headerBackgroundView;
    @NonNull public final ZTextView headerTitle;
    @NonNull public final View pinnedHeaderView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout bottomContainer;
    @NonNull public final LinearLayout actionContainer;
    @NonNull public final LinearLayout dineActionContainer;
    @NonNull public final GenericCartButton dineActionButton;
    @NonNull public final FrameLayout footerContainer;
    @NonNull public final FrameLayout locationContainer;
    @NonNull public final ZButton proceedButton;
    /** The overlay over the whole page (its error and loading states). */
    @NonNull public final View layoutFullScreenOverlay;

    public GenericCartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the array mapBindings fills; each index the private constructor reads
        // must stay below it, or the indexing fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private GenericCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        rootView = (FrameLayout) bindings[0];
        sheetContainer = (LinearLayout) bindings[1];
        headerView = (FrameLayout) bindings[2];
        headerBackgroundView = (View) bindings[3];
        headerTitle = (ZTextView) bindings[4];
        pinnedHeaderView = (View) bindings[5];
        recyclerView = (RecyclerView) bindings[6];
        bottomContainer = (LinearLayout) bindings[7];
        actionContainer = (LinearLayout) bindings[8];
        dineActionContainer = (LinearLayout) bindings[9];
        dineActionButton = (GenericCartButton) bindings[10];
        footerContainer = (FrameLayout) bindings[11];
        locationContainer = (FrameLayout) bindings[12];
        proceedButton = (ZButton) bindings[13];
        layoutFullScreenOverlay = (View) bindings[14];
        // The layout's tags are cleared after mapping; setRootTag then stores this binding on the
        // root so it can be found from that view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no variables there is never anything to bind, even after
        // invalidateAll requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so callers learn nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /** The view that holds the cart's content: its list. */
    @NonNull
    public RecyclerView getContentContainer() {
        return recyclerView;
    }
}
