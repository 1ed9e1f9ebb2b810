/*
 * View binding over a LinearLayout root that holds a rounded badge image and a badge text. bind
 * looks up both children by id and fails fast with a NullPointerException naming the first missing
 * id. container and rootView are the same object. getRoot returns that layout for attaching.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class BadgeItemBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView badgeImage;
    @NonNull
    public final ZTextView badgeText;
    /**
     * Holds the same LinearLayout as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout rootView;

    public BadgeItemBinding(@NonNull LinearLayout linearLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.badgeImage = zRoundedImageView;
        this.badgeText = zTextView;
        this.container = linearLayout2;
    }

    @NonNull
    public static BadgeItemBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception below names the one that failed.
        int i = R.id.badge_image;
        ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewBindings.findChildViewById(view, i);
        if (zRoundedImageView != null) {
            // Only tried once badge_image is found. If the image is missing, i stays at
            // badge_image.
            i = R.id.badge_text;
            ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, i);
            if (zTextView != null) {
                // view must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                return new BadgeItemBinding(linearLayout, zRoundedImageView, zTextView, linearLayout);
            }
        }
        // Reached when either lookup returns null. For example, with the image found and the text
        // missing, i equals R.id.badge_text, and the message ends with that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
