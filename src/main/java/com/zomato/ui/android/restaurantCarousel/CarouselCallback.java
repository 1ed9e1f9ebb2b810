package com.zomato.ui.android.restaurantCarousel;

import android.os.Bundle;

/**
 * The screen that shows a photo carousel: told of each page shown, and opens one photo (the bundle
 * holds "Position" and "PhotosList") or the whole gallery.
 */
public interface CarouselCallback extends CurrentItemChangeListener {

    void onPhotoClicked(Bundle bundle);

    void onSeeAllPhotos();
}
