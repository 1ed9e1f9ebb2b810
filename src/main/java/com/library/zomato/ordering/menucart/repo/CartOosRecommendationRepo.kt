package com.library.zomato.ordering.menucart.repo

/**
 * The carts of the out-of-stock recommendation sheet: the screen's cart ([cartRepo]) and a cart of
 * the sheet's own, over the same restaurant, that the picked recommendations go into
 * ([recommendationCartRepo]) until they are applied to the screen's cart.
 */
class CartOosRecommendationRepo(val cartRepo: CartRepoImpl) : CartRepo {

    val recommendationCartRepo = CartRepoImpl(MenuCartSharedModelImpl(cartRepo.initModel))

    override fun getResId(): Int = cartRepo.getResId()
}
