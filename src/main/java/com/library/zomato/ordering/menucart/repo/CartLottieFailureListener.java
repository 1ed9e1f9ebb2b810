/*
 * Receives Lottie failure results for CartRepoImpl and logs a fixed message through it. The
 * Throwable is cast but not included in the log.
 */
package com.library.zomato.ordering.menucart.repo;

import com.airbnb.lottie.LottieListener;

public final class CartLottieFailureListener implements LottieListener {
    public final CartRepoImpl cartRepo;

    public CartLottieFailureListener(CartRepoImpl cartRepoImpl) {
        this.cartRepo = cartRepoImpl;
    }

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
        cartRepo.logMessage(null, "Failure while caching lottie");
    }
}
