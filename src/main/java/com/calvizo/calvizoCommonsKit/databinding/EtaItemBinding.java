/*
 * View binding over a LinearLayout root that holds a text view with id eta and an image view with
 * id image_eta. bind looks them up in that order and keeps both. If one is missing, it throws a
 * NullPointerException naming the first missing id. getRoot returns the root layout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class EtaItemBinding implements ViewBinding {
    @NonNull
    public final ZTextView eta;
    @NonNull
    public final ImageView imageEta;
    @NonNull
    public final LinearLayout rootView;

    public EtaItemBinding(@NonNull LinearLayout linearLayout, @NonNull ZTextView zTextView, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.eta = zTextView;
        this.imageEta = imageView;
    }

    @NonNull
    public static EtaItemBinding bind(@NonNull View view) {
        // i follows the id being looked up, so the failure message matches whichever lookup
        // returned null.
        int i = R.id.eta;
        ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, i);
        if (zTextView != null) {
            // Only reached once eta is found. A missing eta leaves i at R.id.eta.
            i = R.id.image_eta;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // view must be a LinearLayout, or the cast throws ClassCastException.
                return new EtaItemBinding((LinearLayout) view, zTextView, imageView);
            }
        }
        // For example, when eta is present but image_eta is absent, the message names image_eta.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
