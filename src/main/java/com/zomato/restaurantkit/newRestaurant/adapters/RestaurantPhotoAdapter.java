package com.zomato.restaurantkit.newRestaurant.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;

import java.util.ArrayList;

/**
 * The pages of a restaurant's photo carousel, one a loaded entity. A tap on a page opens that
 * photo through the click listener.
 */
public class RestaurantPhotoAdapter extends PagerAdapter {

    /** Opens the photo at a page. */
    public interface PhotoClickListener {
        void openPhotoAt(int position);
    }

    /** Asked for the next or the previous set of pages. */
    public interface PhotoPageListener {
        void onNextPage();

        void onPreviousPage();
    }

    /** Told when the "see all" page is chosen. */
    public interface PhotoSelectionListener {
        void onSeeAllClicked();
    }

    public final ArrayList<CarouselViewEntity> items;
    /** Pages in all, which may exceed the entities loaded so far. */
    public int itemCount;
    public int resId;
    public final String source;
    public final Object styleData;
    public final Object layoutData;
    public final Object trackingData;
    public Object playbackConfig;
    public PhotoClickListener clickListener;
    public PhotoPageListener pageListener;
    public PhotoSelectionListener itemListener;

    public RestaurantPhotoAdapter(ArrayList<CarouselViewEntity> items, int itemCount, int resId, String source,
            Object styleData, Object layoutData, Object trackingData) {
        this.items = items;
        this.itemCount = itemCount;
        this.resId = resId;
        this.source = source;
        this.styleData = styleData;
        this.layoutData = layoutData;
        this.trackingData = trackingData;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.openPhotoAt(position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The gallery's view model where the carousel's videos play, to open one full screen. */
    public Object videoInteractionListener;
}
