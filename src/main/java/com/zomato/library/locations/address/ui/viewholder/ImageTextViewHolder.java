/*
 * Wraps a ZImageTextSnippetType33 as a RecyclerView row holder, passing it to the base class as
 * the item view and keeping it in a public field for binding.
 */
package com.zomato.library.locations.address.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;

/** The holder of the address book's info banner row. */
public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public final ZImageTextSnippetType33 snippetView;

    public ImageTextViewHolder(ZImageTextSnippetType33 snippetView) {
        super(snippetView);
        this.snippetView = snippetView;
    }
}
