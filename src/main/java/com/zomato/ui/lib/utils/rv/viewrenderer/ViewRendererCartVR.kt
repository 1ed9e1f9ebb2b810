package com.zomato.ui.lib.utils.rv.viewrenderer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Draws a cart's rows: the item and its price; a tap goes to the [callback]. */
class ViewRendererCartVR(private val callback: Callback?) : TextActionRowVR<ViewRendererCartVR.CartRowData>(CartRowData::class.java) {

    interface Callback {
        fun onCartRowClicked(data: CartRowData?)
    }

    /** One row of a cart as the server sends it. */
    class CartRowData(
        @Expose @SerializedName("id") var id: String? = null,
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    override fun lines(item: CartRowData?): List<String?> = listOf(item?.title?.text, item?.subtitle?.text)

    override fun onTap(item: CartRowData?) {
        callback?.onCartRowClicked(item)
    }
}
