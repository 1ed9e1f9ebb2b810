/*
 * Lays out the print features as a vertical column with one ZTextView per FeatureData, rebuilt
 * from scratch on each setData call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The print service's introduction: its features, one a row; a tap on a row asks [interaction] to show more of it. */
class PrintIntroductionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPrintKnowMoreClicked(bottomSheetKnowMore: ActionItemData?)
    }

    init {
        orientation = VERTICAL
    }

    fun setData(features: List<FeatureData>?) {
        // The old rows are removed first, so a repeat call replaces the rows instead of appending
        // to them; a null list leaves the snippet empty.
        removeAllViews()
        features.orEmpty().forEach { feature ->
            addView(ZTextView(context).apply {
                setTextData(feature.title)
                // Each row's listener holds this snippet, kind 6 and its own feature, so a tap
                // carries that row's feature.
                setOnClickListener(DispatchingClickListener(6, this@PrintIntroductionSnippet, feature))
            })
        }
    }
}
