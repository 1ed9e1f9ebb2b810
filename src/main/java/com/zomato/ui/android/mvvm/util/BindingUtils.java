package com.zomato.ui.android.mvvm.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zomato.zimageloader.ZImageLoader;

/**
 * Binding adapters that the kit's generated bindings call directly.
 */
public class BindingUtils {

    private BindingUtils() {
    }

    /**
     * Loads url into imageView. With no url the image is cleared, and with hideIfEmpty the view
     * is hidden too; a later url shows it again.
     */
    public static void loadImage(ImageView imageView, String url, boolean hideIfEmpty) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            if (hideIfEmpty) {
                imageView.setVisibility(View.GONE);
            }
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ZImageLoader.loadImage(imageView, url, null);
    }

    /**
     * Loads each url that liveData holds into imageView (as loadImage does), while the screen the
     * view is on is alive.
     */
    public static void bindLiveData(ImageView imageView, LiveData<String> liveData, boolean hideIfEmpty) {
        if (imageView.getContext() instanceof LifecycleOwner) {
            liveData.observe((LifecycleOwner) imageView.getContext(), url -> loadImage(imageView, url, hideIfEmpty));
        }
    }
}
