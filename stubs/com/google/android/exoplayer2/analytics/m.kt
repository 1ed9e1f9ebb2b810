// Stands in for a shrunk class of merged lambdas under ExoPlayer's package (m): kind 3 is a photo carousel's "see all" listener, which opens the whole gallery through the carousel's callback.
package com.google.android.exoplayer2.analytics

import com.zomato.restaurantkit.newRestaurant.adapters.RestaurantPhotoAdapter
import com.zomato.ui.android.restaurantCarousel.CarouselCallback

class m(private val data: Any?, private val kind: Int, private val adapter: Any?, private val callback: Any?) :
    RestaurantPhotoAdapter.PhotoSelectionListener {

    override fun onSeeAllClicked() {
        if (kind == 3) {
            (callback as CarouselCallback?)?.onSeeAllPhotos()
        }
    }
}
