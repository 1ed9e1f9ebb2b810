package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView

/** The Gold membership's FAQ page, with a floating pill at its foot when the page sends one. */
class GoldFaqFragment : Fragment() {

    /** The host takes the page's footer button taps. */
    interface Interaction {
        fun onFooterButtonClicked(buttonData: ButtonData)
    }

    var interaction: Interaction? = null

    /** The host opens the FAQ page's help (its url). */
    interface FragmentCallback {
        fun onSetNuxaFaqUrl(url: String?)
    }

    var fragmentCallback: FragmentCallback? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        interaction = (parentFragment ?: activity) as? Interaction
        fragmentCallback = (parentFragment ?: activity) as? FragmentCallback
    }

    /** The page's questions and answers. */
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(emptyList())

    var floatingPillContainer: FrameLayout? = null
    var floatingPillView: FloatingPillView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pill = FloatingPillView(context)
        floatingPillView = pill
        val pillContainer = FrameLayout(context).apply { visibility = View.GONE; addView(pill) }
        floatingPillContainer = pillContainer
        return FrameLayout(context).apply {
            addView(androidx.recyclerview.widget.RecyclerView(context).also {
                it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                it.adapter = adapter
            })
            addView(pillContainer, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL))
        }
    }
}
