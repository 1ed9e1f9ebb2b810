package com.application.zomato.trainOrdering.chooseStationPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.TaggedClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The train order's station step: the stations as radio rows and a button that goes on with the
 * station picked (the button's action, with the station handed to the UI provider).
 */
class ChooseStationFragment : Fragment() {

    var adapter: UniversalAdapter? = UniversalAdapter(emptyList())
    var buttonWithLoader: ZButtonWithLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChooseStationFragment.adapter
        }, LinearLayout.LayoutParams(-1, 0, 1f))
        buttonWithLoader = ZButtonWithLoader(context).also {
            it.button.setOnClickListener(TaggedClickListener(this, 6))
            root.addView(it)
        }
        return root
    }

    /** The button's action runs through the app's resolver. */
    fun handleClickAction(clickAction: ActionItemData) {
        ActionItemResolver.resolve(clickAction, activity)
    }
}
