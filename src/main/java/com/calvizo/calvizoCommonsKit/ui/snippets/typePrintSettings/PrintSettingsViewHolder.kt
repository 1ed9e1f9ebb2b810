package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The print settings row: a chosen setting or a copies step goes to its listener. */
class PrintSettingsViewHolder(itemView: View, val listener: PrintSettingsListener?) : RecyclerView.ViewHolder(itemView) {

    interface PrintSettingsListener {
        fun onOrientationSettingClicked(choiceType: String?)
        fun onColorSettingClicked(choiceType: String?)
        fun onSideSettingClicked(choiceType: String?)
        fun onCopyIncrementClicked()
        fun onCopyDecrementClicked()
    }

    /** The listener under the names the row's click handlers read. */
    val interaction: PrintSettingsListener? get() = listener
    val printSettingsListener: PrintSettingsListener? get() = listener
}
