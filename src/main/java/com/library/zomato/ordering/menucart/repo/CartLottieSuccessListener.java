/*
 * Receives Lottie success results for CartRepoImpl. A non-null composition logs a message and sets
 * the repo's lottieCached flag, while a null result leaves the flag unchanged.
 */
package com.library.zomato.ordering.menucart.repo;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class CartLottieSuccessListener implements LottieListener {
    public final CartRepoImpl cartRepo;

    public CartLottieSuccessListener(CartRepoImpl cartRepoImpl) {
        this.cartRepo = cartRepoImpl;
    }

    @Override
    public final void onResult(Object obj) {
        if ((LottieComposition) obj != null) {
            CartRepoImpl cartRepoImpl = this.cartRepo;
            cartRepoImpl.logMessage(null, "Lottie succesfully cached");
            cartRepoImpl.lottieCached = true;
        }
    }
}
