/*
 * Shows a cart item's title inside rootContainer. setData records the item in currentData, and
 * CartOrderItemMenuClickListener reads it when edit or remove is picked and passes it to
 * interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData

/** A cart's item row: its title in [rootContainer]; its menu button offers edit and remove. */
class CartOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onEditClicked(data: CartOrderItemData?)
        fun onRemoveClicked(data: CartOrderItemData?)
    }

    var interaction: Interaction? = null

    /**
     * The type is nullable, but the initializer always sets a non-null value, so titleView is
     * always added.
     */
    val rootContainer: LinearLayout? = LinearLayout(context).also { addView(it) }

    private val titleView = ZTextView(context).also { rootContainer?.addView(it) }

    /**
     * A menu pick made before any setData call passes null to interaction.
     */
    var currentData: CartOrderItemData? = null
        private set

    fun setData(data: CartOrderItemData?) {
        currentData = data
        setTextData(titleView, data?.title)
    }
}
