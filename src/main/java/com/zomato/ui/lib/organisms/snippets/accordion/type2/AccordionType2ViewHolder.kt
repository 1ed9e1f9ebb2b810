/*
 * Keeps the accordion item a list row was last bound to and declares the callbacks its taps
 * report; bind stores the item, and both getters return it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

class AccordionType2ViewHolder(
    itemView: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {
    private var currentData: AccordionType2Data? = null

    fun bind(data: AccordionType2Data?) {
        // Only records the item, so binding null clears it; no view changes here.
        currentData = data
    }

    fun getCurrentData(): AccordionType2Data? = currentData

    fun getAccordionData(): AccordionType2Data? = currentData

    interface Interaction {
        fun onAccordionClicked(position: Int, data: AccordionType2Data)
        fun onAccordionButtonClicked(clickAction: ActionItemData)
    }
}
