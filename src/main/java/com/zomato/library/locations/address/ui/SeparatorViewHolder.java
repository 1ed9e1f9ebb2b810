package com.zomato.library.locations.address.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

/** The holder of the address book's separator row; it binds nothing. */
public final class SeparatorViewHolder extends RecyclerView.ViewHolder {
    public final NitroZSeparator separator;

    public SeparatorViewHolder(NitroZSeparator separator) {
        super(separator);
        this.separator = separator;
    }
}
