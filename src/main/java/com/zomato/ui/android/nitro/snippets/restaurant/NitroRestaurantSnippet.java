/*
 * A FrameLayout that shows a restaurant card through data binding, backed by a
 * RestaurantSnippetViewModel it owns. Both constructors create the model before inflating, because
 * inflate hands the model to the binding. The XML constructor then fills the model from styled
 * attributes. Most setters change one field on the model and call refresh, which rebinds and runs
 * pending bindings at once, so the view updates synchronously.
 */
package com.zomato.ui.android.nitro.snippets.restaurant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.zomato.chatsdk.chatuikit.molecules.MoleculeClickDispatcher;
import com.zomato.ui.android.StyleableAttrs;
import com.zomato.ui.android.databinding.NitroRestaurantSnippetBinding;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.zdatakit.userModals.UserRating;

public class NitroRestaurantSnippet extends FrameLayout {

  public static final int DEFAULT_TYPE = 0;
  public RestaurantSnippetViewModel viewModel;
  public NitroRestaurantSnippetBinding binding;

  public NitroRestaurantSnippet(Context context) {
    super(context);
    // The model must exist before inflate, because inflate passes it to the binding.
    viewModel = new RestaurantSnippetViewModel();
    inflate(context);
  }

  public NitroRestaurantSnippet(Context context, AttributeSet attrs) {
    super(context, attrs);
    viewModel = new RestaurantSnippetViewModel();
    inflate(context);
    // Reads fixed indexes of the NITRO_RESTAURANT_SNIPPET attribute set. A missing string
    // attribute gives null. A missing type gives 1, not the model's own default of 4.
    TypedArray ta =
        context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.NITRO_RESTAURANT_SNIPPET, 0, 0);
    try {
      viewModel.name = ta.getString(1);
      viewModel.address = ta.getString(0);
      viewModel.reviews = ta.getString(4);
      viewModel.photos = ta.getString(2);
      viewModel.snippetType = ta.getInt(5, 1);
      refresh();
    } finally {
      // Recycling in finally returns the TypedArray even if refresh throws.
      ta.recycle();
    }
  }

  private void setRestaurantSnippetType(int type) {
    viewModel.snippetType = type;
    refresh();
  }

  /**
   * Attaches the layout directly under this view. Taps on the container go to a
   * MoleculeClickDispatcher built with this view and a fixed code.
   */
  public final void inflate(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    binding = DataBindingUtil.inflate(inflater, R.layout.nitro_restaurant_snippet, this, true);
    binding.setViewModel(viewModel);
    binding.container.setOnClickListener(new MoleculeClickDispatcher(this, 21));
  }

  /**
   * Setting the model again and executing pending bindings applies field changes right away,
   * rather than on the next frame.
   */
  public final void refresh() {
    binding.setViewModel(viewModel);
    binding.executePendingBindings();
  }

  public void setNitroRestaurantSnippetListener(NitroRestaurantSnippetListener listener) {}

  public void setRestaurantName(String name) {
    viewModel.name = name;
    refresh();
  }

  public void setRestaurantAddress(String address) {
    viewModel.address = address;
    refresh();
  }

  public void setRestaurantLoyaltyImg(String loyaltyImg) {
    viewModel.loyaltyImgUrl = loyaltyImg;
    refresh();
  }

  public void setRestaurantRating(UserRating ratings) {
    viewModel.rating = ratings;
    refresh();
  }

  public void setRestaurantReviews(String reviews) {
    viewModel.reviews = reviews;
    refresh();
  }

  public void setRestaurantPhotos(String photos) {
    viewModel.photos = photos;
    refresh();
  }

  public String getRestaurantName() {
    return viewModel.name;
  }

  public String getRestaurantAddress() {
    return viewModel.address;
  }

  public UserRating getRestaurantRating() {
    return viewModel.rating;
  }

  public String getRestaurantReviews() {
    return viewModel.reviews;
  }

  public String getRestaurantPhotos() {
    return viewModel.photos;
  }

  /**
   * Replaces the model object itself. Later setters change the caller's instance, because it is
   * now shared.
   */
  public void setSnippetData(RestaurantSnippetViewModel snippetData) {
    viewModel = snippetData;
    binding.setViewModel(viewModel);
    binding.executePendingBindings();
  }

  public void setRestaurantSnippetData(RestaurantSnippetData data) {
    viewModel.bindData(data);
    refresh();
  }

  public void setOverflowButtonClickListener(View.OnClickListener listener) {
    binding.overflowButton.setOnClickListener(listener);
    // The overflow button is shown only while a listener is set. Passing null hides it and removes
    // the click handler.
    binding.overflowButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
  }

  public void setAddBackground(boolean addBackground) {
    viewModel.addBackground = addBackground;
    refresh();
  }

  public void setPhotosClickListener(View.OnClickListener photosClickListener) {
    viewModel.photosClickListener = photosClickListener;
    binding.setViewModel(viewModel);
    binding.executePendingBindings();
  }

  /**
   * Sends the logo property notification and then a full refresh.
   */
  public void setRestaurantLogoUrl(String logoUrl) {
    viewModel.logoUrl = logoUrl;
    viewModel.notifyPropertyChanged(427);
    refresh();
  }

  public void setWishlistClickListener(
      RestaurantSnippetViewModel.WishlistClickListener wishlistClickListener) {
    // The model can be null here, for example after setSnippetData(null). In that case the
    // listener is dropped. This setter uses only a property notification and does not refresh.
    if (viewModel == null) {
      return;
    }
    viewModel.wishlistClickListener = wishlistClickListener;
    viewModel.notifyPropertyChanged(665);
  }

  public interface NitroRestaurantSnippetListener {}
}
