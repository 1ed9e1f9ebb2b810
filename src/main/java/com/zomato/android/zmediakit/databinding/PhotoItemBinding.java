/*
 * Holds the views of one media picker tile so the code that fills the tile can reach them
 * directly: the image, the tick, the duration text and the row that holds it. The constructor only
 * stores the five references it is given, and getRoot returns the root view, as ViewBinding
 * requires.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** A media picker tile (item_select_media): its image, selection tick, and a video's duration row. */
public final class PhotoItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ZIconFontTextView tick;
    @NonNull
    public final ZTextView duration;
    @NonNull
    public final LinearLayout videoInfo;

    public PhotoItemBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull ZIconFontTextView tick,
            @NonNull ZTextView duration, @NonNull LinearLayout videoInfo) {
        this.rootView = rootView;
        this.image = image;
        this.tick = tick;
        this.duration = duration;
        this.videoInfo = videoInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
