/*
 * Wraps an already inflated layout without data binding: the constructor finds five slot
 * containers under the root and each Button finds its own three children, so all lookups happen
 * once and the final fields never change.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The restaurant page's bottom navigation (layout layout_res_nav_container): five button slots,
 * each an included layout_res_nav_button, found by id under the root.
 */
public final class LayoutResNavContainerBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final Button button4;
    @NonNull
    public final Button button5;

    public LayoutResNavContainerBinding(@NonNull LinearLayout root) {
        this.root = root;
        // Each findViewById result is cast to LinearLayout for Button; a slot of another type
        // throws ClassCastException, and a missing id passes null, which then fails inside Button.
        this.button1 = new Button(root.findViewById(R.id.nav_button_1));
        this.button2 = new Button(root.findViewById(R.id.nav_button_2));
        this.button3 = new Button(root.findViewById(R.id.nav_button_3));
        this.button4 = new Button(root.findViewById(R.id.nav_button_4));
        this.button5 = new Button(root.findViewById(R.id.nav_button_5));
    }

    /** One slot: its container, icon, title and badge. */
    public static final class Button {
        @NonNull
        public final LinearLayout container;
        @NonNull
        public final ZIconFontTextView icon;
        @NonNull
        public final ZTextView title;
        @NonNull
        public final View badge;

        /**
         * Lookups run inside this container because every slot reuses the same three child ids;
         * searching from the root would find the same first views for every slot.
         */
        Button(@NonNull LinearLayout container) {
            this.container = container;
            this.icon = container.findViewById(R.id.nav_button_icon);
            this.title = container.findViewById(R.id.nav_button_title);
            this.badge = container.findViewById(R.id.nav_button_badge);
        }
    }
}
