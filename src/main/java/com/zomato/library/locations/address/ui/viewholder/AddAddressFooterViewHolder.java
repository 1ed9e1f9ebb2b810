/*
 * Builds the footer row of the user address list. The constructor gives the footer container and
 * the add-address action view the same white rounded background, using the base spacing dimension
 * as the corner radius. It then sends taps on the action view to the address actions callback
 * through a click dispatcher. The holder keeps no state once it is built.
 */
package com.zomato.library.locations.address.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.chatsdk.chatuikit.molecules.MoleculeClickDispatcher;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.library.locations.address.ui.UserAddressAdapter;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

public final class AddAddressFooterViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;

    public AddAddressFooterViewHolder(View view, final UserAddressAdapter.UserAddressActions userAddressActions) {
        super(view);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.address_recycleview_footer_container);
        ZActionView zActionView = (ZActionView) view.findViewById(R.id.zav_add_an_address);
        // The colour is read once for each view; both reads resolve the same resource, so the two
        // backgrounds match.
        int iA = ResourceUtils.getColor(R.color.sushi_white);
        ViewUtils2.setRoundedBackground(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), iA, linearLayout);
        int iA2 = ResourceUtils.getColor(R.color.sushi_white);
        ViewUtils2.setRoundedBackground(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), iA2, zActionView);
        // This finds the same view as zActionView again. The dispatcher holds the actions
        // callback, so taps reach the adapter's handler without this holder keeping a reference.
        view.findViewById(R.id.zav_add_an_address).setOnClickListener(new MoleculeClickDispatcher(userAddressActions, 10));
    }
}
