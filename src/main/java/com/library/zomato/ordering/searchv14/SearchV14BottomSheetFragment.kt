package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/**
 * The search results page in a bottom sheet: it holds the search fragment for its InitModel
 * (argument "KEY_SEARCH_INITMODEL"); with a height ratio the sheet takes that share of the
 * screen, otherwise the page sizes it to its list through [setContentHeight].
 */
class SearchV14BottomSheetFragment : BaseBottomSheetProviderFragment() {

    val initModel: SearchV14Activity.InitModel?
        get() = arguments?.getSerializable(SearchV14Activity.KEY_INIT_MODEL) as? SearchV14Activity.InitModel

    private var container: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = FrameLayout(inflater.context).apply { id = View.generateViewId() }
        initModel?.fixHeightRatioForBottomSheet?.let { ratio ->
            content.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.heightPixels * ratio).toInt()
            )
        }
        this.container = content
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(view.id, SearchV14Fragment.newInstance(initModel ?: SearchV14Activity.InitModel()))
                .commit()
        }
    }

    /** Sizes the sheet to [height] px (a set height ratio keeps its size), animating when asked. */
    fun setContentHeight(height: Int, animate: Boolean) {
        val content = container ?: return
        if (initModel?.fixHeightRatioForBottomSheet != null) return
        if (animate) (content.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        content.layoutParams = (content.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            .apply { this.height = height }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14BottomSheetFragment =
            SearchV14BottomSheetFragment().apply {
                arguments = Bundle().apply { putSerializable(SearchV14Activity.KEY_INIT_MODEL, model) }
            }
    }
}
