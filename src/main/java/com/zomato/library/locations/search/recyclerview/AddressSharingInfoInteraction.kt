/*
 * Handles the callbacks of the address-sharing info snippet shown as a row of
 * LocationSearchAdapter. Impressions and dismissals each raise a counter kept in
 * BasePreferencesManager and then notify the adapter's interaction. A dismiss also removes the row
 * from adapter.items, using the bound holder's current position, and rounds the bottom of the row
 * above it. Taps on the body and on the cross button do nothing.
 */
package com.zomato.library.locations.search.recyclerview

import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.ui.atomiclib.utils.rv.BoundViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction

class AddressSharingInfoInteraction(
    val adapter: LocationSearchAdapter,
    val itemHolder: BoundViewHolder<LocationRowData, AddressSharingInfoViewHolder>,
) : ImageTextSnippetType33Interaction {
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {}
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {}
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        // The stored count is read and rewritten, with 0 as the default, so the first impression
        // stores 1.
        BasePreferencesManager.putInt(
            BasePreferencesManager.getInt("address_sharing_info_impression_count", 0) + 1,
            "address_sharing_info_impression_count",
        )
        adapter.interaction?.onImpressionTracked()
    }
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        val actionType =
            data.topRightIcon?.clickAction?.actionType
        if (actionType == "dismiss") {
            // absoluteAdapterPosition is -1 (RecyclerView.NO_POSITION) once the holder is
            // detached, so the removal is skipped then. onDismissed and the dismiss count below
            // still run in that case.
            itemHolder.absoluteAdapterPosition.takeIf { it >= LocationSearchAdapter.NO_VALUE }
                ?.let { position ->
                    adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // For example, removing position 3 reshapes the row at 2. Removing position 0
                    // gives -1, so no other row is touched.
                    val previousIndex = position - 1
                    if (previousIndex >= LocationSearchAdapter.NO_VALUE) {
                        (adapter.items[previousIndex] as? LocationItemData)?.apply {
                            bottomRadius = ResourceUtils.getDimenFloat(R.dimen.sushi_spacing_base)
                            adapter.notifyItemChanged(previousIndex)
                        }
                    }
                }
            adapter.interaction?.onDismissed()
            BasePreferencesManager.putInt(
                BasePreferencesManager.getInt("address_sharing_info_user_dismiss_count", 0) + 1,
                "address_sharing_info_user_dismiss_count",
            )
        }
    }
}
