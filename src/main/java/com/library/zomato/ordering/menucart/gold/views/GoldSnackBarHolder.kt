package com.library.zomato.ordering.menucart.gold.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.gold.data.GoldSnackBarData

/**
 * The menu's gold snackbar ([snackBarData]); a tap on it, [clickDelay] ms later, hands its button's
 * action to [actionListener], with where it was shown ([source]) and [extraData].
 */
class GoldSnackBarHolder(itemView: View, var actionListener: GoldActionListener?) : RecyclerView.ViewHolder(itemView) {
    var snackBarData: GoldSnackBarData? = null
    var source: Int = 0
    var extraData: Any? = null
    var clickDelay: Long = 0L
}
