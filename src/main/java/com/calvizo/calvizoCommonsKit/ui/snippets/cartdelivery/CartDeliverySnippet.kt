package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows a delivery instruction in the cart; its button hands the instruction and its action to [listener]. */
class CartDeliverySnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: CartDeliverySnippetListener? = null,
) : LinearLayout(context, attrs) {

    interface CartDeliverySnippetListener {
        fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData?, action: ActionItemData?)
    }

    /** The snippet's views. */
    class Binding(val title: ZTextView, val button: ZButton)

    val binding = Binding(ZTextView(context), ZButton(context))
    private var data: CartDeliveryInstructionData? = null

    init {
        orientation = VERTICAL
        addView(binding.title)
        addView(binding.button)
    }

    fun setData(data: CartDeliveryInstructionData?) {
        this.data = data
        visibility = if (data == null) View.GONE else View.VISIBLE
        binding.title.setTextData(data?.title)
        val buttonData = data?.button
        binding.button.setButtonData(buttonData)
        val action = buttonData?.clickAction
        binding.button.setOnClickListener(if (action != null) CartDeliveryClickListener(buttonData, this, data, action) else null)
    }

    /** Binds the current instruction again. */
    fun refresh() = setData(data)

    fun dismiss() {
        visibility = View.GONE
    }

    /** The page told of a tap on the snippet itself (not its button). */
    interface Interaction {
        fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?)
    }

    var interaction: Interaction? = null
}
