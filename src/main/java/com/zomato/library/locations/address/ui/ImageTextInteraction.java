/*
 * Binds one banner row's holder to its list's adapter, so the cross callback finds the row to drop
 * from the holder's position, not from the data passed in.
 */
package com.zomato.library.locations.address.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.locations.address.ui.viewholder.ImageTextViewHolder;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction;

/**
 * The address book's info banner: its cross button takes the banner off the list; the banner has
 * nothing else to do.
 */
public final class ImageTextInteraction implements ImageTextSnippetType33Interaction {
    public final UserAddressAdapter adapter;
    public final ImageTextViewHolder holder;

    public ImageTextInteraction(UserAddressAdapter adapter, ImageTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageTextSnippetType33Clicked(ImageTextSnippetDataType33 data) {
    }

    @Override
    public void onImageTextSnippetType33CrossButtonClicked(ImageTextSnippetDataType33 data) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row isn't bound or a layout is pending; the size check skips stale
        // positions, e.g. 3 in a two-item list.
        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            adapter.items.remove(position);
            // Reporting just this one removal lets RecyclerView shift the rows below instead of
            // rebinding all.
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onImageTextSnippetType33Impression(ImageTextSnippetDataType33 data) {
    }

    @Override
    public void onImageTextSnippetType33TopRightButtonClicked(ImageTextSnippetDataType33 data) {
    }
}
