/*
 * Binds a carousel of restaurant photos and videos to a data-bound view. setItem takes a
 * CarouselItemData, builds a RestaurantPhotoAdapter on the first call or refills the existing one
 * later, then copies counts, banner, position and texts into fields and notifies the view. The
 * getters turn those fields into visibilities (8 and 0 are View.GONE and View.VISIBLE), colours
 * and labels, and fall back to resource defaults when the banner is absent. The paging callbacks,
 * updateNavigation and setAutoPlayEnabled keep the loading, position and previous/next flags in
 * step. Taps and see-all go to the CarouselCallback passed to the constructor, and trackImpression
 * logs each entity once.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.application.zomato.R;
import com.library.zomato.jumbo2.tables.TrackingTable;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.adapters.RestaurantPhotoAdapter;
import com.zomato.ui.android.restaurantCarousel.BrandDataHolder;
import com.zomato.ui.android.restaurantCarousel.CarouselCallback;
import com.zomato.ui.android.restaurantCarousel.CarouselItemData;
import com.zomato.ui.android.restaurantCarousel.CarouselItemListener;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.utils.CommonLib;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGalleryViewModel extends ItemViewModel
    implements CarouselItemListener, RestaurantPhotoAdapter.PhotoClickListener, RestaurantPhotoAdapter.PhotoPageListener, RestaurantPhotoAdapter.PhotoSelectionListener
{

    @Override
    public int getPosition()
    {
        return position;
    }

    @Override
    public void setWidth(int i)
    {
        imageWidth = i;
    }

    public PhotoGalleryViewModel(CarouselCallback carouselcallback)
    {
        callback = carouselcallback;
        // The default width is two thirds of the device width, for example 1080 px becomes 720;
        // setWidth can replace it later.
        imageWidth = (int)((float)ViewUtils.getDeviceWidth() / 1.5F);
    }

    @Override
    public void onCarouselShown()
    {
    }

    @Override
    public void onCarouselHidden()
    {
    }

    @Override
    public void onCarouselRecycled()
    {
    }

    @Override
    public void onSeeAllClicked()
    {
        // When see-all is limited this does nothing, and the button shows a photo counter instead
        // (see getButtonText).
        if(callback != null && !seeAllLimited)
            callback.onSeeAllPhotos();
    }

    @Override
    public void openPhotoAt(int i)
    {
        // The bundle carries the tapped index and the adapter's full item list. It reads adapter
        // and callback directly, so it expects setItem to have built an adapter and the
        // constructor to have received a callback.
        Bundle bundle = new Bundle();
        bundle.putInt("Position", i);
        bundle.putSerializable("PhotosList", adapter.items);
        callback.onPhotoClicked(bundle);
    }

    @Override
    public int getTotalItems()
    {
        return totalItems;
    }

    @Override
    public void onNextPage()
    {
        // Marks loading and stores position 1; setPosition notifies the view. onPreviousPage does
        // the same with -1.
        setLoading(true);
        setPosition(1);
    }

    @Override
    public float getAlpha()
    {
        return alpha.floatValue();
    }

    @Override
    public int getScrimColor()
    {
        // Black at 70% opacity.
        return ResourceUtils.getColorWithAlpha(0.7F, R.color.sushi_black);
    }

    @Override
    public String getBannerTitle()
    {
        String s;
        // Returns an empty string rather than null when the banner or its title is missing;
        // getSubtitle and getImage follow the same rule.
        if(banner != null && banner.getTitle() != null)
            s = banner.getTitle();
        else
            s = "";
        return s;
    }

    @Override
    public String getImageUrl()
    {
        // Resolution order: the item's own imageUrl, then fallbackImageUrl (only while index is
        // 0), then a built-in vector resource URI.
        if(TextUtils.isEmpty(imageUrl))
            if(index == 0 && !TextUtils.isEmpty(fallbackImageUrl))
                return fallbackImageUrl;
            else
                return "vector://2131231235";
        else
            return imageUrl;
    }

    @Override
    public int getPrimaryTextVisibility()
    {
        int i;
        // Null and empty text both hide the primary line.
        if(TextUtils.isEmpty(primaryText))
            i = 8;
        else
            i = 0;
        return i;
    }

    @Override
    public void setPosition(int i)
    {
        // Notifies on every call, even if the value is unchanged, unlike setHasPrevious and
        // setHasNext.
        position = i;
        notifyPropertyChanged(328);
    }

    @Override
    public int getSubtitleColor()
    {
        int i;
        if(banner != null)
            i = CommonLib.getColorFromData(banner.getSubtitleColor());
        else
            i = ResourceUtils.getColor(R.color.sushi_color_white);
        return i;
    }

    @Override
    public String getButtonText()
    {
        // Limited mode shows a one-based counter. For example, index 0 with totalCount 5 passes 1
        // and 5 to the order_multiple_photo format, while a totalCount of 1 or less gives empty
        // text.
        if(seeAllLimited)
        {
            int j = index + 1;
            if(totalCount > 1)
                return ResourceUtils.getFormattedString(R.string.order_multiple_photo, new Object[] {
                    Integer.valueOf(j), Integer.valueOf(totalCount)
                });
            else
                return "";
        }
        return ResourceUtils.getString(R.string.view_gallery);
    }

    public void setHasPrevious(boolean flag)
    {
        // Notifies only on a real change, so repeated updateNavigation calls do not trigger
        // rebinds.
        if(hasPrevious != flag)
        {
            hasPrevious = flag;
            notifyPropertyChanged(359);
        }
    }

    @Override
    public String getSecondaryText()
    {
        return secondaryText;
    }

    @Override
    public String getSubtitle()
    {
        String s;
        if(banner != null && banner.getSubtitle() != null)
            s = banner.getSubtitle();
        else
            s = "";
        return s;
    }

    public void setHasNext(boolean flag)
    {
        if(hasNext != flag)
        {
            hasNext = flag;
            notifyPropertyChanged(360);
        }
    }

    @Override
    public void onPreviousPage()
    {
        setLoading(true);
        setPosition(-1);
    }

    public void updateNavigation(int i)
    {
        // Without an adapter both flags keep their current values.
        if(adapter != null)
        {
            // Previous shows on any page but the first unless the adapter holds exactly one item;
            // next hides only on the last page. With itemCount 4: i=0 gives previous off and next
            // on, and i=3 gives previous on and next off. With itemCount 1 and i=0, both are off.
            if(i != 0 && adapter.itemCount != 1)
                setHasPrevious(true);
            else
                setHasPrevious(false);
            if(i == adapter.itemCount - 1)
                setHasNext(false);
            else
                setHasNext(true);
        }
    }

    public void setAutoPlayEnabled(boolean flag)
    {
        autoPlayEnabled = flag;
        notifyPropertyChanged(532);
        // Turning auto-play off also clears both arrows. Turning it on leaves them as they are,
        // for updateNavigation to set.
        if(!autoPlayEnabled)
        {
            setHasPrevious(false);
            setHasNext(false);
        }
    }

    @Override
    public int getIndex()
    {
        return index;
    }

    public void trackImpression(int i)
    {
        // i must be a valid index into adapter.items. The tracked flag on the entity keeps repeat
        // calls from logging the same entity twice.
        CarouselViewEntity carouselviewentity = adapter.items.get(i);
        if(carouselviewentity != null && !carouselviewentity.isTracked())
        {
            // The entity is marked before its type is checked, so an entity of another type, or
            // one with no photo or video, counts as tracked without sending any event.
            carouselviewentity.setTracked(true);
            String type = carouselviewentity.getType();
            String s = "";
            if(type != null && carouselviewentity.getType().equals("clickable_photo"))
            {
                ZPhotoDetails zphotodetails = carouselviewentity.getPhoto();
                if(zphotodetails != null)
                {
                    String url = zphotodetails.getUrl();
                    String s1;
                    // A null URL is sent as an empty string.
                    if(url != null)
                        s1 = url;
                    else
                        s1 = s;
                    int resId = adapter.resId;
                    // The event carries the adapter's restaurant id and the zero-based index as
                    // strings, with mediaType "image" here and "video" in the media branch below.
                    TrackingTable.Builder builder = new TrackingTable.Builder();
                    builder.eventName = "ResOBPImpression";
                    builder.resId = String.valueOf(resId);
                    builder.mediaType = "image";
                    builder.position = String.valueOf(i);
                    builder.mediaUrl = s1;
                    builder.track();
                }
            } else
            if(carouselviewentity.getType() != null && carouselviewentity.getType().equals("media"))
            {
                NetworkVideoData networkvideodata = carouselviewentity.getVideo();
                if(networkvideodata != null)
                {
                    String url = networkvideodata.getUrl();
                    String s1;
                    if(url != null)
                        s1 = url;
                    else
                        s1 = s;
                    int resId = adapter.resId;
                    TrackingTable.Builder builder = new TrackingTable.Builder();
                    builder.eventName = "ResOBPImpression";
                    builder.resId = String.valueOf(resId);
                    builder.mediaType = "video";
                    builder.position = String.valueOf(i);
                    builder.mediaUrl = s1;
                    builder.track();
                }
            }
        }
    }

    @Override
    public CarouselPageChangeListener createViewHolderFactory()
    {
        return new CarouselPageChangeListener(this);
    }

    @Override
    public boolean isSeeAllEnabled()
    {
        boolean flag;
        // See-all is enabled exactly when it is not limited.
        if(!seeAllLimited)
            flag = true;
        else
            flag = false;
        return flag;
    }

    @Override
    public boolean isLoading()
    {
        return isLoading;
    }

    @Override
    public int getContentVisibility()
    {
        int i;
        // The content block hides only when both the primary and the secondary text are hidden.
        if(getPrimaryTextVisibility() != 0 && getSecondaryTextVisibility() != 0)
            i = 8;
        else
            i = 0;
        return i;
    }

    @Override
    public int getDefaultTextColor()
    {
        return ResourceUtils.getColor(R.color.sushi_white);
    }

    @Override
    public boolean isAutoPlayEnabled()
    {
        return autoPlayEnabled;
    }

    @Override
    public int getBackgroundColor()
    {
        int i;
        if(banner != null)
            i = CommonLib.getColorFromData(banner.getBackgroundColor());
        else
            i = ResourceUtils.getColor(R.color.sushi_color_red);
        return i;
    }

    @Override
    public Integer getIndicatorVisibility()
    {
        int i;
        if(!showIndicator)
            i = 8;
        else
            i = 0;
        return Integer.valueOf(i);
    }

    @Override
    public RestaurantPhotoAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public int getPadding()
    {
        int i;
        if(brandData != null && !TextUtils.isEmpty(null))
            i = R.dimen.dimen_0;
        else
            i = R.dimen.sushi_spacing_mini;
        return ResourceUtils.getDimensionPixelOffset(i);
    }

    @Override
    public int getSecondaryTextVisibility()
    {
        int i;
        if(TextUtils.isEmpty(secondaryText))
            i = 8;
        else
            i = 0;
        return i;
    }

    @Override
    public int getTitleColor()
    {
        int i;
        if(banner != null)
            i = CommonLib.getColorFromData(banner.getTitleColor());
        else
            i = ResourceUtils.getColor(R.color.sushi_color_white);
        return i;
    }

    @Override
    public void setItem(Object obj)
    {
        // A null item is ignored and no field changes. Any non-null object that is not a
        // CarouselItemData throws ClassCastException.
        CarouselItemData carouselitemdata = (CarouselItemData)obj;
        if(carouselitemdata != null)
        {
            // Alpha starts at 0 and is raised to full opacity once data arrives.
            alpha = Float.valueOf(1.0F);
            placeholderUrl = null;
            brandData = carouselitemdata.brandData;
            fallbackImageUrl = carouselitemdata.fallbackImageUrl;
            CarouselCallback carouselcallback = callback;
            RestaurantPhotoAdapter restaurantphotoadapter = adapter;
            boolean flag = carouselitemdata.showAllItems;
            List<CarouselViewEntity> list = carouselitemdata.entities;
            int i = carouselitemdata.itemCount;
            if(restaurantphotoadapter == null)
            {
                if(!ListUtils.isNullOrEmpty(list))
                {
                    // If showAllItems is false, only the first entity is kept and the adapter's
                    // count is 1. If it is true, the whole list and the data's itemCount are used.
                    ArrayList<CarouselViewEntity> arraylist = new ArrayList<>(flag ? 1 : list.size());
                    if(!flag)
                        arraylist.add(list.get(0));
                    else
                        arraylist.addAll(list);
                    int j;
                    if(flag)
                        j = i;
                    else
                        j = 1;
                    restaurantphotoadapter = new RestaurantPhotoAdapter(arraylist, j, carouselitemdata.resId, carouselitemdata.source, carouselitemdata.styleData, carouselitemdata.layoutData, carouselitemdata.trackingData);
                    restaurantphotoadapter.playbackConfig = carouselitemdata.playbackConfig;
                    if(carouselcallback != null)
                        restaurantphotoadapter.itemListener = new com.google.android.exoplayer2.analytics.m(carouselitemdata, 3, restaurantphotoadapter, carouselcallback);
                } else
                {
                    // A null or empty list leaves the adapter null, so the next setItem call takes
                    // this build branch again.
                    restaurantphotoadapter = null;
                }
                adapter = restaurantphotoadapter;
                if(restaurantphotoadapter != null)
                {
                    // The view model registers itself as the adapter's listeners, and the first
                    // entity is logged at once.
                    adapter.clickListener = this;
                    adapter.pageListener = this;
                    adapter.itemListener = this;
                    trackImpression(0);
                }
                notifyPropertyChanged(87);
            } else
            {
                // The reuse path copies the whole list and takes itemCount straight from the data,
                // whatever showAllItems says, then refreshes the adapter in place.
                restaurantphotoadapter.itemCount = i;
                restaurantphotoadapter.resId = carouselitemdata.resId;
                restaurantphotoadapter.items.clear();
                if(!ListUtils.isNullOrEmpty(list))
                    restaurantphotoadapter.items.addAll(list);
                restaurantphotoadapter.refresh();
            }
            // Auto-play is on only when the first entity is of type "media". A null or empty list
            // keeps the previous setting.
            if(list != null && list.size() > 0)
            {
                CarouselViewEntity carouselviewentity = list.get(0);
                if(carouselviewentity != null && carouselviewentity.getType() != null && carouselviewentity.getType().equals("media"))
                    setAutoPlayEnabled(true);
                else
                    setAutoPlayEnabled(false);
            }
            notifyPropertyChanged(490);
            totalCount = i;
            useSingleEntity = !flag;
            // i held itemCount until this line; from here it holds the incoming position, which
            // updateNavigation uses.
            i = carouselitemdata.position;
            position = i;
            totalItems = carouselitemdata.totalItems;
            seeAllLimited = carouselitemdata.seeAllLimited;
            showIndicator = carouselitemdata.showIndicator;
            banner = carouselitemdata.banner;
            updateNavigation(i);
            imageUrl = carouselitemdata.imageUrl;
            TextData textdata = carouselitemdata.primaryTextData;
            String s;
            // A missing TextData gives null text, which the visibility getters treat as empty.
            if(textdata != null)
                s = textdata.getText();
            else
                s = null;
            primaryText = s;
            textdata = carouselitemdata.secondaryTextData;
            if(textdata != null)
                s = textdata.getText();
            else
                s = null;
            secondaryText = s;
            // Rebinds every property once all the fields above are set.
            notifyChange();
        }
    }

    @Override
    public String getBrandName()
    {
        String s;
        if(brandData != null)
            s = null;
        else
            s = "";
        return s;
    }

    @Override
    public String getImage()
    {
        String s;
        if(banner != null && banner.getImage() != null)
            s = banner.getImage();
        else
            s = "";
        return s;
    }

    @Override
    public String getPrimaryText()
    {
        return primaryText;
    }

    @Override
    public boolean isSingleItem()
    {
        return useSingleEntity;
    }

    @Override
    public void setLoading(boolean flag)
    {
        // Notifies on every call, like setPosition.
        isLoading = flag;
        notifyPropertyChanged(535);
    }

    @Override
    public int getWidth()
    {
        return imageWidth;
    }

    @Override
    public String getPlaceholderUrl()
    {
        return placeholderUrl;
    }

    /**
     * Flags for the previous/next arrows; change them through setHasPrevious and setHasNext so the
     * view is notified.
     */
    public boolean hasNext;
    public boolean hasPrevious;
    /**
     * When true, see-all is disabled and the button shows the photo counter.
     */
    public boolean seeAllLimited;
    public boolean showIndicator;
    public boolean useSingleEntity;
    public boolean isLoading;
    public boolean autoPlayEnabled;
    /**
     * Page position from the latest setItem or paging callback.
     */
    public int position;
    public RestaurantPhotoAdapter adapter;
    /**
     * Count used by the button's counter; totalItems is the separate value returned by
     * getTotalItems.
     */
    public int totalCount;
    public int totalItems;
    public String imageUrl;
    public String secondaryText;
    public String primaryText;
    public BrandDataHolder brandData;
    public String placeholderUrl;
    /**
     * Boxed value that getAlpha unboxes, so it must never be null.
     */
    public Float alpha;
    /**
     * Zero-based index read by getImageUrl and getButtonText.
     */
    public int index;
    public FakeReviewsHeaderBanner banner;
    public String fallbackImageUrl;
    public CarouselCallback callback;
    public int imageWidth;
    {
        // These defaults apply before the constructor body runs, so imageWidth 0 is replaced there
        // at once. Auto-play and single-entity mode start on until setItem decides.
        hasNext = false;
        hasPrevious = false;
        seeAllLimited = false;
        showIndicator = false;
        useSingleEntity = true;
        isLoading = false;
        autoPlayEnabled = true;
        position = 0;
        totalItems = 0;
        imageUrl = "";
        placeholderUrl = "";
        alpha = Float.valueOf(0.0F);
        index = 0;
        fallbackImageUrl = "";
        imageWidth = 0;
    }

    /** The screen that holds the carousel, as its videos reach it. */
    public interface CarouselInteraction {
        /**
         * Gives the carousel the listener that its video snippets report playback interactions to.
         */
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener getCarouselVideoInteraction();
    }

    public CarouselInteraction carouselInteraction;
}
