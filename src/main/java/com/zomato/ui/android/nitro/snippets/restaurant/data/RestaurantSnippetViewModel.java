/*
 * Holds the fields a restaurant card binds to. Most fields have display defaults. bindData copies
 * a RestaurantSnippetData into them and then signals a full change. setItem lets the model serve
 * as a list item by passing the incoming object to bindData. The static setTopMargin adjusts only
 * the top margin of a view.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

public class RestaurantSnippetViewModel extends ItemViewModel {

    public String name;

    public String address;

    public String reviews;

    public String logoUrl = "";

    public UserRating rating;

    public String photos;

    public String cuisines;

    public String statusText;

    public int statusColor;

    public boolean showPlaceholderImage = true;

    public String rightIcon;

    public boolean showWishlistIcon = false;

    public boolean iconSelected;

    public WishlistClickListener wishlistClickListener;

    public List<RatingSnippetItemData> ratingSnippetItems;

    public View.OnClickListener photosClickListener;

    public boolean addBackground = true;
    
    /**
     * Defaults to 4 here. The XML constructor of NitroRestaurantSnippet uses 1 when its attribute
     * is missing.
     */
    public int snippetType = 4;

    public boolean showPaddingTop = true;

    public boolean showPaddingBottom = true;

    /**
     * Both margins are read from the same dimension resource when the model is constructed.
     * topBottomMargin can later be overwritten, but defaultMargin cannot.
     */
    public int topBottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_12);

    public final int defaultMargin = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_12);

    public int ratingTopMargin = 0;

    public String loyaltyImgUrl;

    public String linkButtonText = "";
    
    public String exclusiveText;

    public final void bindData(RestaurantSnippetData data) {
        // A null input leaves every field as it was.
        if (data == null) {
            return;
        }
        name = data.getRestaurantName();
        address = data.getRestaurantAddress();
        reviews = data.getRestaurantReviews();
        rating = data.getRestaurantRating();
        photos = data.getRestaurantPhotos();
        cuisines = data.getRestaurantCuisines();
        data.getRestaurantAvgTime();
        data.getCopyStringOne();
        data.getCopyStringTwo();
        data.getRestaurantObpImageUrl();
        // Some fields get their own notification as they are assigned. notifyChange at the end
        // then marks every property as changed, so bindings refresh all fields together.
        logoUrl = data.getRestaurantLogoUrl();
        notifyPropertyChanged(427);
        data.getRestaurantOfferTagText();
        rightIcon = data.getRestaurantRightIcon();
        showWishlistIcon = data.isShowWishlistIcon();
        iconSelected = data.isIconSelected();
        notifyPropertyChanged(431);
        addBackground = data.isAddBackground();
        snippetType = data.getRestaurantSnippetType();
        data.getRestaurantPhone();
        statusText = data.getRestaurantStatusText();
        statusColor = data.getStatusColor();
        showPlaceholderImage = data.isShowPlaceholderImage();
        notifyPropertyChanged(514);
        showPaddingBottom = data.isShowPaddingBottom();
        showPaddingTop = data.isShowPaddingTop();
        topBottomMargin = data.getTopBottomMargin();
        ratingTopMargin = data.getRatingTopMargin();
        loyaltyImgUrl = data.getLoyaltyImgUrl();
        exclusiveText = data.getExclusiveText();
        ratingSnippetItems = data.getRatingSnippetItemDataList();
        linkButtonText = data.getLinkButtonText();
        notifyChange();
    }

    public static void setTopMargin(View imageView, float marginTop) {
        // Views whose layout params do not carry margins are left untouched.
        if (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            // The float is rounded and the other three margins are kept. For example, 12.6 gives a
            // top margin of 13.
            params.setMargins(params.leftMargin, Math.round(marginTop), params.rightMargin,
                            params.bottomMargin);
            imageView.setLayoutParams(params);
        }
    }

    @Override
    public final void setItem(Object item) {
        // A null item reaches bindData as null and changes nothing. Any other type throws
        // ClassCastException.
        RestaurantSnippetRvData snippetData = (RestaurantSnippetRvData) item;
        bindData(snippetData);
    }

    public interface WishlistClickListener {}
}
