/*
 * A list row for the location snippet: its optional interaction takes right-icon taps with a
 * non-null click action and container taps with the row's possibly null data.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class LocationSnippetType1ViewHolder(itemView: View, val interaction: LocationSnippetType1Interaction? = null) :
    RecyclerView.ViewHolder(itemView) {
    interface LocationSnippetType1Interaction {
        fun onLocationSnippetType1RightIconClicked(clickAction: ActionItemData)
        fun onLocationSnippetType1ContainerClicked(data: LocationSnippetType1Data?)
    }

    var snippetData: LocationSnippetType1Data? = null
}
