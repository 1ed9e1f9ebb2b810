package com.zomato.android.zcommons.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/**
 * A sheet of actions (argument "model_data", a [NextPageActionSheetData]): its title and one row
 * an action; a tap on a row runs its click action through the host and closes the sheet.
 */
class ActionsBottomSheet : BaseBottomSheetProviderFragment() {

    val modelData: NextPageActionSheetData?
        get() = arguments?.getSerializable(KEY_MODEL_DATA) as? NextPageActionSheetData

    /** The most of the device's height the sheet takes. */
    val maxHeightRatio: Float = 0.8f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = modelData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            data?.title?.text?.let { title -> addView(ZTextView(context).apply { text = title }) }
            data?.items.orEmpty().forEach { item ->
                addView(ZTextView(context).apply {
                    text = item.title?.text
                    setOnClickListener {
                        d_2.u_2?.handleClickAction(context, item.clickAction)
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
    }

    companion object {
        const val KEY_MODEL_DATA = "model_data"
    }
}
