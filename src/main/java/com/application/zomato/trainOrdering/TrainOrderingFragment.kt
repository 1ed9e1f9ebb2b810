/*
 * Builds its view in code as a FrameLayout holding the list and, over it, the overlay.
 */
package com.application.zomato.trainOrdering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Ordering food to a train seat: the page's snippets under the loading/error overlay; taps resolve their actions. */
class TrainOrderingFragment : Fragment() {

    /**
     * Starts with an empty list; the RecyclerView takes the adapter held here when the view is
     * created, so a later assignment to this field leaves the list's adapter unchanged.
     */
    var adapter: UniversalAdapter? = UniversalAdapter(emptyList())
    /**
     * Null until onCreateView has run.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside apply, plain adapter would be the
            // RecyclerView's own property.
            adapter = this@TrainOrderingFragment.adapter
        })
        // Added last, so the overlay is drawn over the list.
        overlay = NitroOverlay<NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    /** A snippet's or button's action runs through the app's resolver. */
    fun handleClickAction(clickAction: ActionItemData) {
        // The activity is null while the fragment is detached, and it is passed on as it is.
        ActionItemResolver.resolve(clickAction, activity)
    }
}
