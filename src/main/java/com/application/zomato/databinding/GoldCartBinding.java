/*
 * Holds the views of the gold cart page for a concrete binding to build on: the constructor only
 * stores each view and the included failure layout's own binding. Passing 2 to super reserves two
 * observed slots. The cart model is set through the abstract setter, which the concrete class
 * supplies.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.zomato.android.zcommons.nocontentview.NoContentView;

/** Base of the gold cart page binding: slot 0 is the included payment failure layout, slot 1 the cart model. */
public abstract class GoldCartBinding extends ViewDataBinding {
    @NonNull
    public final View closeButtonContainer;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final NewCartButton goldPurchaseCheckoutButton;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutPgFailureBinding layoutPgFailure;
    /**
     * Holds the model passed to setCartViewModel; the field starts null.
     */
    public GoldCartViewModel mCartViewModel;

    public GoldCartBinding(Object bindingComponent, View root, View closeButtonContainer, FrameLayout container, NewCartButton goldPurchaseCheckoutButton, NoContentView noContentView, ProgressBar progressBar, RecyclerView recyclerView, LayoutPgFailureBinding layoutPgFailure) {
        // The 2 is the count of local observable slots the base class tracks for this binding.
        super(bindingComponent, root, 2);
        this.closeButtonContainer = closeButtonContainer;
        this.container = container;
        this.goldPurchaseCheckoutButton = goldPurchaseCheckoutButton;
        this.noContentView = noContentView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // The included layout keeps its own binding, so its views are reached through
        // layoutPgFailure rather than as fields here.
        this.layoutPgFailure = layoutPgFailure;
    }

    public abstract void setCartViewModel(GoldCartViewModel cartViewModel);
}
