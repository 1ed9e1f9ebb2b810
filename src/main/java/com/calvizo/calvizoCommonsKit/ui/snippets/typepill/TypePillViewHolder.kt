/*
 * A recycler row that shows one pill. Its click listener is made once in init, and bind only swaps
 * the pill and its title, so a recycled holder keeps the same listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A pill: its title; a tap hands the pill shown to [listener]. */
class TypePillViewHolder(itemView: TextView, val listener: TypePillListener?) : RecyclerView.ViewHolder(itemView) {

    interface TypePillListener {
        fun onTypePillClicked(data: TypePillData?)
    }

    class TypePillData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    /**
     * The pill last bound. It is null until then, and only bind sets it.
     */
    var pillData: TypePillData? = null
        private set

    init {
        itemView.setOnClickListener(MultiClickListener(8, listener, this))
    }

    /**
     * Binding null clears both the stored pill and the text.
     */
    fun bind(data: TypePillData?) {
        pillData = data
        (itemView as TextView).text = data?.title?.text
    }
}
