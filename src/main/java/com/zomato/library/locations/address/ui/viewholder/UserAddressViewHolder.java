/*
 * Holds one saved-address row of the address list. The constructor finds the list item, share
 * button, right container and row container once, and keeps them in final fields for other code to
 * fill. The address field is public and mutable, starts null, and is never assigned in this class.
 * Each of the list item's three click listeners is given this holder and the actions callback, so
 * a tap can reach whatever the holder carries at that moment.
 */
package com.zomato.library.locations.address.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.searchv14.ClickActionListener;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ClickHandler;
import com.zomato.crystal.view.ClickDispatcher;
import com.zomato.library.locations.address.ui.UserAddressAdapter;
import com.zomato.library.locations.address.ui.items.UserAddressItem;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class UserAddressViewHolder extends RecyclerView.ViewHolder {
    public final ZListItem listItem;
    public final RelativeLayout rowParentContainer;
    public final LinearLayout rightContainer;
    /**
     * Null until some caller assigns it, so anything that reads it through this holder must allow
     * for null.
     */
    public UserAddressItem address = null;
    public final ZIconFontTextView shareButton;

    public UserAddressViewHolder(View view, final UserAddressAdapter.UserAddressActions userAddressActions) {
        super(view);
        ZListItem zListItem = (ZListItem) view.findViewById(R.id.zli_user_address);
        this.listItem = zListItem;
        this.shareButton = (ZIconFontTextView) view.findViewById(R.id.btn_share);
        this.rightContainer = (LinearLayout) view.findViewById(R.id.right_container);
        this.rowParentContainer = (RelativeLayout) view.findViewById(R.id.address_row_parent_container);
        // The item is re-applied after each listener change
        zListItem.data.setProceedOnClickListener(new ClickActionListener(16, this, userAddressActions));
        // Each listener is given this holder and the actions callback, so at click time it can
        // read the holder's current fields.
        zListItem.applyData();
        zListItem.data.setShareBtnClickListener(new ClickHandler(14, this, userAddressActions));
        zListItem.applyData();
        zListItem.data.setBottomButtonClickListener(new ClickDispatcher(4, this, userAddressActions));
        zListItem.applyData();
    }
}
