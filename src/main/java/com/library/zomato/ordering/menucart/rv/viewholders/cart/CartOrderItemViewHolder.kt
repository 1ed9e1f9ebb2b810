package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A cart row: the dish's name, its quantity with a stepper, and its priced total. */
class CartOrderItemViewHolder(itemView: View, val listener: Interaction?) :
    RecyclerView.ViewHolder(itemView), RecyclerBindable<CartOrderItemData> {

    /** What the row's taps do: the stepper changes the dish's quantity in the cart. */
    interface Interaction {
        fun onImageClick(orderItem: OrderItem, position: Int)
        fun onStepperIncrement(orderItem: OrderItem)
        fun onStepperDecrement(orderItem: OrderItem)

        /** The row's button to change its free dish: its action runs through the host's click-action handling. */
        fun onClickChangeFreeDishButton(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
            com.google.android.play.core.appupdate.d_2.u_2?.handleClickAction(null, clickAction)
        }

        /** The row's customisation is to be edited; a page without a customisation sheet ignores it. */
        fun onClickEditCustomizations(orderItem: OrderItem?, source: String, isFromRecommendation: Boolean) {}
    }

    private val nameView: TextView = itemView.findViewById(R.id.title)
    private val quantityView: TextView = itemView.findViewById(R.id.subtitle)
    private val priceView: TextView = itemView.findViewById(R.id.price)

    var orderItemData: CartOrderItemData? = null
        private set

    /** The row's animation, when it shows one. */
    var lottieView: com.zomato.ui.atomiclib.animation.ZLottieAnimationView? = null

    /** The row's data and its interaction, under the names the click listeners read. */
    val cartOrderItemData: CartOrderItemData? get() = orderItemData
    val interaction: Interaction? get() = listener

    private var stepperEnabled = true

    init {
        itemView.findViewById<View>(R.id.stepper_increase).setOnClickListener {
            orderItemData?.orderItem?.takeIf { stepperEnabled }?.let { listener?.onStepperIncrement(it) }
        }
        itemView.findViewById<View>(R.id.stepper_decrease).setOnClickListener {
            orderItemData?.orderItem?.takeIf { stepperEnabled }?.let { listener?.onStepperDecrement(it) }
        }
    }

    /** The stepper payloads turn its taps on or off without a full rebind. */
    fun applyPayload(payload: Any?) {
        when (payload) {
            CartOrderItemData.EnableStepperTapPayload -> stepperEnabled = true
            CartOrderItemData.DisableStepperTapPayload -> stepperEnabled = false
        }
    }

    override fun setData(data: CartOrderItemData?) {
        orderItemData = data
        val item = data?.orderItem
        nameView.text = item?.item_name ?: item?.item_id.orEmpty()
        quantityView.text = (item?.quantity ?: 0).toString()
        priceView.text = MenuCartUIHelper.formatAmount(item?.total_cost ?: 0.0)
    }

    companion object {
        fun create(parent: ViewGroup, listener: Interaction?): CartOrderItemViewHolder =
            CartOrderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_order_item, parent, false), listener)
    }

    /** Where the row's edits come from, as the customisation sheet is told. */
    fun getSource(): String = "cart"
}
