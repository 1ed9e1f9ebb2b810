/*
 * Reads the table model from the arguments in onCreateView and builds a vertical list: a title,
 * then one horizontal line per row whose cells share the width equally, then the optional button.
 * With no model, only an empty title view is shown.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.Utils

/**
 * Shows a table (its model under "init_model"): a title, one line of cells per row, and a button
 * that opens its deeplink, if it has one, and closes the sheet.
 */
class TabularBottomSheet : BaseBottomSheetProviderFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = arguments?.getSerializable("init_model") as? TabularBottomSheetData
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.title) })
        data?.rows?.forEach { row ->
            val line = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            // Each cell gets width 0 and weight 1, so a row of three cells splits its line into
            // thirds whatever the length of their text.
            row.forEach { cell ->
                line.addView(ZTextView(context).also { ViewUtils2.setTextData(it, cell) },
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            root.addView(line)
        }
        // No button is added when the data has none, so the sheet then has no close control of its
        // own.
        data?.button?.let { button ->
            root.addView(ZButton(context).apply {
                setButtonData(button)
                setOnClickListener {
                    (button.clickAction?.actionData as? DeeplinkActionData)?.let { Utils.openDeeplink(context, it.url, null) }
                    dismiss()
                }
            })
        }
        return root
    }
}
