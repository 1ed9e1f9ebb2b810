package com.zomato.reviewsFeed.obp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The base of the order-booking-page fragments: a list filled from the loaded sections, a
 * loader while they load, and a no-content view with a retry on error.
 */
abstract class ObpBaseFragment : Fragment() {

    var adapter: UniversalAdapter? = null
    var loaderView: View? = null
    var noContentView: NoContentView? = null
    var recyclerView: RecyclerView? = null

    /** Posts the list update after the loader has shown for a moment. */
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    val attachedContext: Context?
        get() = context

    protected abstract fun createAdapter(): UniversalAdapter

    /** Loads the page's sections again (after an error). */
    abstract fun retryLoading()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter = createAdapter().also { list.adapter = it }
        recyclerView = list
        root.addView(list)
        noContentView = NoContentView(context).also { it.visibility = View.GONE; root.addView(it) }
        loaderView = ProgressBar(context).also { root.addView(it) }
        return root
    }

    override fun onDestroyView() {
        if (handler.isInitialized()) handler.value.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val KEY_SECTION_SOURCE = "section_source"
    }
}
