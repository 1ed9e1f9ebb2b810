/*
 * Builds a row of chips from an AddressTagField and keeps them in step with the field's
 * selected-tag LiveData. setData rebuilds the chips in list order and starts observing the
 * selection, and showSelected marks chip i for list item i. Clicks go to the host, which gets told
 * whether to select or drop the tapped tag.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.viewmodels.LocationSelectionHost
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * The tags row of the address form: one chip per tag. Tapping a chip selects its tag (or drops it
 * when it is the selected one) through [interaction]; while the tags are disabled a tap only
 * reports that. [selectedIndicator] shows while some tag is selected.
 */
class AddressTagHolder(
    context: Context,
    val interaction: LocationSelectionHost,
    val lifecycleOwner: LifecycleOwner
) : LinearLayout(context), RecyclerBindable<AddressTagField> {

    private val chips = LinearLayout(context)
    val selectedIndicator = View(context)
    private var field: AddressTagField? = null

    init {
        orientation = VERTICAL
        addView(chips)
        addView(selectedIndicator, LayoutParams(LayoutParams.MATCH_PARENT, 4))
        selectedIndicator.setBackgroundColor(0xFFEF4F5F.toInt())
        selectedIndicator.visibility = View.GONE
    }

    override fun setData(data: AddressTagField?) {
        data ?: return
        // A recycled holder stops observing the previous field first, so an old row's selection
        // cannot repaint these chips.
        field?.selectedAddressTag?.removeObservers(lifecycleOwner)
        field = data
        chips.removeAllViews()
        data.list.orEmpty().forEach { tag ->
            chips.addView(TextView(context).apply {
                text = tag.title?.text ?: tag.identifier
                setPadding(24, 12, 24, 12)
                setOnClickListener { onTagClicked(tag) }
            })
        }
        // observe delivers the current value right away, so the chips show the selection as soon
        // as they are bound.
        data.selectedAddressTag?.observe(lifecycleOwner) { selected -> showSelected(selected) }
    }

    private fun onTagClicked(tag: AddressTag) {
        val current = field ?: return
        // Only an explicit false blocks the tap. A null LiveData or a null value counts as
        // enabled.
        if (current.tagsEnabled?.value == false) {
            interaction.onTagClickedWhileDisabled()
            return
        }
        // The flag is true unless the tapped tag is the selected one, so tapping the selected chip
        // sends false.
        interaction.onTagChanged(tag, current.selectedAddressTag?.value != tag)
    }

    private fun showSelected(selected: AddressTag?) {
        val tags = field?.list.orEmpty()
        for (i in 0 until chips.childCount) {
            // Chip i stands for list item i because setData added them in list order. With nothing
            // selected, every chip is unselected.
            chips.getChildAt(i).isSelected = tags.getOrNull(i) == selected
        }
        selectedIndicator.visibility = if (selected != null) View.VISIBLE else View.GONE
    }
}
