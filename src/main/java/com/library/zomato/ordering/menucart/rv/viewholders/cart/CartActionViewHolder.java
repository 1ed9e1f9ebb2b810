/*
 * View holder for a cart row with a title, a link-style subtitle and left and right font icons,
 * all looked up by id in the constructor. Clicks on the whole row go through a ViewClickDispatcher
 * built with the callbacks and the value 8. The static helpers bind icon and text data through
 * ViewUtils2 and work on any matching view.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickDispatcher;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZIconData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.atom.ZLinkButton;

public final class CartActionViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_FLAG = 0;
    public final CartActionCallbacks listener;
    public final ZIconFontTextView leftIconView;
    public final ZIconFontTextView rightIconView;
    public final ZLinkButton subtitleView;
    public final ZTextView titleView;

    /**
     * The owner of the row implements these, and the holder hands them to the click dispatcher and
     * keeps them in listener.
     */
    public interface CartActionCallbacks {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public CartActionViewHolder(View view, CartActionCallbacks cartActionCallbacks) {
        super(view);
        this.titleView = (ZTextView) view.findViewById(R.id.title);
        this.subtitleView = (ZLinkButton) view.findViewById(R.id.subtitle);
        this.leftIconView = (ZIconFontTextView) view.findViewById(R.id.left_icon);
        this.rightIconView = (ZIconFontTextView) view.findViewById(R.id.right_icon);
        // The dispatcher is given the callbacks directly, so row clicks do not depend on the
        // listener field assigned after it.
        view.setOnClickListener(new ViewClickDispatcher(cartActionCallbacks, 8));
        this.listener = cartActionCallbacks;
    }

    public static void bindIcon(ZIconFontTextView zIconFontTextView, IconData iconData) {
        ViewUtils2.setIconData(zIconFontTextView, ZIconData.Companion.create(iconData, null, Integer.MIN_VALUE, Integer.MIN_VALUE, null), 8);
    }

    public static void bindText(ZTextView zTextView, TextData textData, Integer textType, String fallbackText) {
        // textType is a boxed Integer, so it can be null. It is passed to ZTextData.create with
        // fallbackText and the grey colour resource.
        ViewUtils2.setTextData(zTextView, ZTextData.Companion.create(textType, textData, fallbackText, R.color.sushi_grey_900), 8,
                null);
    }
}
