package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dish of a table's suborder ([data]); a tap goes to [interaction]. */
class DineSuborderDishHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onDishClicked()
    }

    /** The dish row's data: its button. */
    class DishData(@Expose @SerializedName("button") var button: ButtonData? = null) : UniversalRvData, Serializable

    var data: DishData? = null
}
