/*
 * Builds the sheet in code as a vertical layout holding one toolbar. The toolbar's navigation
 * button shows a clear icon and sends its click to a MultiClickListener made with this sheet and
 * 28.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.faq.views.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet of alternatives to an out-of-stock product; its close button dismisses it. */
class AlternativesBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Views are created with the inflater's context, so they take the sheet dialog's theme.
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(Toolbar(context).apply {
            setNavigationIcon(R.drawable.abc_ic_clear_material)
            setNavigationOnClickListener(MultiClickListener(this@AlternativesBottomSheet, 28))
        })
        return root
    }
}
