package com.library.zomato.ordering.views.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A bottom sheet drawn from the server's [GenericBottomSheetData]: its header and bottom button. */
class GenericBottomSheetV2 : BaseBottomSheetProviderFragment() {

    companion object {
        const val KEY_DATA = "generic_bottom_sheet_data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): GenericBottomSheetV2 =
            GenericBottomSheetV2().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }
    }

    val data: GenericBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val sheet = data
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            sheet?.header?.title?.text?.let { addView(TextView(context).apply { text = it }) }
            sheet?.header?.subtitle?.text?.let { addView(TextView(context).apply { text = it }) }
            sheet?.bottomButton?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener { dismiss() }
                })
            }
        }
    }
}
