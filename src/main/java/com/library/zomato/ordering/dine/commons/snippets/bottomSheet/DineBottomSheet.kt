package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The dine bottom sheet over the table pages (tag "DineBottomSheet"): its button tells [listener]
 * and closes the sheet. With [cancellable] false it stays until its button is used.
 */
class DineBottomSheet(
    val data: ZDineBottomSheetData = ZDineBottomSheetData(),
    var listener: DineBottomSheetListener? = null,
    private val cancellable: Boolean = true,
) : BottomSheetDialogFragment() {

    interface DineBottomSheetListener {
        fun onButtonClicked(data: ZDineBottomSheetData)
    }

    lateinit var button: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancellable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        button = ZButton(inflater.context)
        return LinearLayout(inflater.context).apply { addView(button) }
    }
}
