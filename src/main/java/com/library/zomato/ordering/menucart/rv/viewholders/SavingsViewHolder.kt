package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The cart's savings row; a tap on its bottom button goes to [listener]. */
class SavingsViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBottomButtonClicked(buttonData: ButtonData?)
        fun onButtonClicked(buttonData: ButtonData?)
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)
    }

    class SavingsItem(
        var bottomButtonData: ButtonData? = null,
        var bottomButton2Data: ButtonData? = null,
        var rightButtonData: ButtonData? = null,
        /** Which loader shows while the right button's action runs. */
        var loaderSourceId: String? = null,
    ) : Serializable

    var savingsItem: SavingsItem? = null
}
