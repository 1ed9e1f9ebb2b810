/*
 * Builds a column of the header title, the header subtitle and, only when the data has a bottom
 * button, that button. All of it comes from the GenericBottomSheetData that newInstance puts in
 * the arguments and onCreate reads back. A tap on the button goes through onButtonClicked.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The sheet that asks the user to rate the order's rider: its header and a button that submits. */
class RiderRatingBottomSheet : BaseBottomSheetProviderFragment() {

    var data: GenericBottomSheetData? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-matching argument leaves data null, and the sheet then shows empty
        // texts and no button.
        data = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.header?.title) })
        root.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.header?.subtitle) })
        data?.bottomButton?.let { button ->
            root.addView(ZButton(context).apply {
                setButtonData(button)
                // Passes this sheet rather than the button view, so onButtonClicked can reach the
                // activity and dismiss the sheet.
                setOnClickListener { onButtonClicked(this@RiderRatingBottomSheet, button) }
            })
        }
        return root
    }

    companion object {
        private const val KEY_DATA = "rider_rating_data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): RiderRatingBottomSheet = RiderRatingBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }

        /** The button's action runs on the screen below, then the sheet closes. */
        @JvmStatic
        fun onButtonClicked(sheet: RiderRatingBottomSheet, button: ButtonData?) {
            // When the sheet is detached from its activity, the tap does nothing and the sheet
            // stays open.
            val host = sheet.activity ?: return
            // The activity is passed as both arguments; a button without a click action runs
            // nothing.
            button?.clickAction?.let { ZCommonsInit.communicator.resolveActionItem(it, host, host) }
            // Dismissed after the action is handed on, whether or not one ran.
            sheet.dismiss()
        }
    }
}
