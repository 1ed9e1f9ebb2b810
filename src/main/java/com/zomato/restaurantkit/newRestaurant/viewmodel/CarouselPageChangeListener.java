/*
 * Updates the gallery view model when a ViewPager carousel selects a page. It always records an
 * impression and the new index first. Navigation update, data-binding notification and the
 * optional current-item callback run only when the view model has an adapter.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.android.restaurantCarousel.CurrentItemChangeListener;

/**
 * Forwards carousel page changes to the gallery view model. Only onPageSelected does anything, while
 * the other two are empty.
 */
public final class CarouselPageChangeListener implements ViewPager.OnPageChangeListener {
  public final PhotoGalleryViewModel viewModel;

  public CarouselPageChangeListener(PhotoGalleryViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onPageScrollStateChanged(int index) {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    PhotoGalleryViewModel viewModel = this.viewModel;
    viewModel.trackImpression(position);
    // The impression and index are stored even when no adapter is attached yet; only the steps
    // after the adapter check are skipped.
    viewModel.index = position;
    if (viewModel.adapter == null) {
      return;
    }

    viewModel.updateNavigation(position);
    // data-binding property id
    viewModel.notifyPropertyChanged(122);
    CurrentItemChangeListener callback = viewModel.callback;
    if (callback != null) {
      callback.onCurrentItemChanged(position);
    }
  }
}
