/*
 * Builds the sheet's view in code as a vertical layout holding only a toolbar. The toolbar shows
 * the clear icon, and its navigation taps go to a MultiClickListener made with this fragment and
 * 29.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.faq.views.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The print store's "know more" sheet; its close button dismisses it. */
class PrintKnowMoreBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(Toolbar(context).apply {
            setNavigationIcon(R.drawable.abc_ic_clear_material)
            setNavigationOnClickListener(MultiClickListener(this@PrintKnowMoreBottomSheetFragment, 29))
        })
        // The toolbar is the sheet's only content.
        return root
    }
}
