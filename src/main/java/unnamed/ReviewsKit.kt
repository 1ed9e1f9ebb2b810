package unnamed

import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.ReviewsKitHolder

/** The reviews kit's set-up: the app's communicator, the one [ReviewsKitHolder] holds; null until the app sets it. */
object ReviewsKit {
    @JvmStatic
    var communicator: Any?
        get() = ReviewsKitHolder.communicator
        set(value) {
            ReviewsKitHolder.communicator = value
        }
}
