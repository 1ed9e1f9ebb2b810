package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** The tracking page's top header: its root and the header row, whose icon the page animates. */
public final class FragmentCrystalTopHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Header header;

    public FragmentCrystalTopHeaderBinding(@NonNull FrameLayout rootView, @NonNull Header header) {
        this.rootView = rootView;
        this.header = header;
    }

    /** The header row: its icon. */
    public static final class Header {
        @Nullable
        public final View icon;

        public Header(@Nullable View icon) {
            this.icon = icon;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
