package com.zomato.library.locations.address.ui.items;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;

/** The address book's info banner row (type 3), e.g. on sharing addresses. */
public class UserAddressInfoItem extends CustomRecyclerViewData {
    public final ImageTextSnippetDataType33 snippetData;

    public UserAddressInfoItem(ImageTextSnippetDataType33 snippetData) {
        super(3);
        this.snippetData = snippetData;
    }
}
