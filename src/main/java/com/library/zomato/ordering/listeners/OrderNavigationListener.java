/*
 * Declares the navigation and app-state operations the ordering code calls on its host. Each
 * method takes the Activity or Context it acts on as an argument. There are actions that open
 * screens, deep links, URLs, cart and login; factories that return an Intent, fragment or view
 * model without showing them; and boolean queries about cart, login and membership state.
 */
package com.library.zomato.ordering.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment;
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData;
import com.library.zomato.ordering.menucart.viewmodels.CarouselModelProvider;
import com.zomato.android.locationkit.fetcher.LocationFetcherListener;
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoGalleryViewModel;
import com.zomato.zdatakit.restaurantModals.Review;

import org.jetbrains.annotations.NotNull;

/**
 * Any implementation must also satisfy LocationFetcherListener, so one object serves both roles.
 */
public interface OrderNavigationListener extends LocationFetcherListener {
    Intent createHomeIntent(int flags, Context context);

    PhotoGalleryViewModel getCarouselViewModel(CarouselModelProvider carouselModelProvider);

    void closeScreen(Activity activity);

    ProPlanPageV2Fragment createProPlanFragment(GoldPlanPageActionData goldPlanPageActionData);

    void openCart(FragmentActivity fragmentActivity);

    void openDeepLink(Activity activity, String deepLink, Bundle bundle);

    void openLogin(Context context, Bundle bundle);

    void openOrderHistory(Activity activity);

    void openPage(Activity activity, Bundle bundle);

    /**
     * The requestCode is the standard Android code that comes back with the result to the given
     * activity.
     */
    void openPageForResult(Activity activity, String page, int requestCode);

    void openSignUp(Context context, Bundle bundle);

    void openUrl(Activity activity, String url);

    void openWebPage(Activity activity, String url);

    void refreshCart();

    void showErrorForCode(int errorCode);

    void showMessageDialog(FragmentActivity fragmentActivity, String message);

    void showReviewDialog(FragmentActivity fragmentActivity, int position, Review review);

    void showToast(String message);

    void startActivityWithIntent(Activity activity, Intent intent);

    void startLocationSearch(@NotNull Activity activity, @NotNull LocationSearchActivityStarterConfig locationSearchActivityStarterConfig);

    /**
     * This starts the location search so that its result returns to the activity under
     * requestCode. startLocationSearch takes the same config without a code.
     */
    void startLocationSearchForResult(@NotNull Activity activity, @NotNull LocationSearchActivityStarterConfig locationSearchActivityStarterConfig, int requestCode);

    /**
     * This only builds the Intent, declared non-null. Starting it is left to the caller.
     */
    @NotNull
    Intent createLocationSearchIntent(@NotNull Activity activity, @NotNull LocationSearchActivityStarterConfig locationSearchActivityStarterConfig);

    boolean isCartEmpty();

    boolean isDineInEnabled();

    boolean isGoldActive();

    boolean isProActive();

    /**
     * Login state is read through the given Context. The other queries take no argument.
     */
    boolean isUserLoggedIn(Context context);
}
