package com.library.zomato.ordering.fullScreenVideoType1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The full-screen video page: the list of the page's snippets under the video. */
class FullScreenVideoPlayer0Fragment : Fragment() {

    interface Interaction {
        fun onCloseClicked()
    }

    val adapter = UniversalAdapter(emptyList())
    var interaction: Interaction? = null
    var appBarLayout: AppBarLayout? = null
    var recyclerView: RecyclerView? = null

    /** The call-to-action button that sticks over the video. */
    var button: StickyCtaButton? = null

    /** Shows the sticky call to action's button; none hides it. */
    class StickyCtaButton(context: android.content.Context) : com.zomato.ui.atomiclib.atom.ZButton(context) {
        fun setData(data: com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData?) {
            text = data?.buttonData?.text
            visibility = if (data?.buttonData == null) View.GONE else View.VISIBLE
        }
    }

    /** The page's view model, once the page is created. */
    var viewModel: FullScreenVideoPlayer0ViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            viewModel = androidx.lifecycle.ViewModelProvider(this@FullScreenVideoPlayer0Fragment).get(FullScreenVideoPlayer0ViewModel::class.java)
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@FullScreenVideoPlayer0Fragment.adapter
            recyclerView = this
        }

    companion object {
        /** New page data: the view model keeps it and its snippets replace the list. */
        @JvmStatic
        fun onPageDataChanged(fragment: FullScreenVideoPlayer0Fragment, viewModel: FullScreenVideoPlayer0ViewModel, data: FullScreenVideoPageData) {
            viewModel.pageData = data
            fragment.adapter.setData(data.items)
        }
    }
}
