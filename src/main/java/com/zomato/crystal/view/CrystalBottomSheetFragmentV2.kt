package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * The order tracking page's bottom sheet: a header (title and subtitle), a progress strip, an
 * animation played from a URL, and the list of the order's snippets.
 */
class CrystalBottomSheetFragmentV2 : Fragment() {

    var viewModel: CrystalViewModel? = null

    var adapter: UniversalAdapter? = null

    /** The second list of the sheet (its pinned items). */
    var adapter2: UniversalAdapter? = null

    lateinit var recyclerView: RecyclerView
    lateinit var progressView: View
    var animationView: LottieAnimationView? = null

    /** The URL of the animation now playing, so the same URL is not restarted. */
    var currentAnimationUrl: String? = null

    var titleView: TextView? = null
    var subtitleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        titleView = TextView(context).also { root.addView(it) }
        subtitleView = TextView(context).also { root.addView(it) }
        progressView = FrameLayout(context).also { root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        animationView = LottieAnimationView(context).also { it.visibility = View.GONE; root.addView(it) }
        recyclerView = RecyclerView(context).also { it.layoutManager = SpanLayoutConfigGridLayoutManager(context); root.addView(it) }
        return root
    }

    companion object {
        /** Shows [pair] (title, subtitle) in the sheet's header. */
        @JvmStatic
        fun onPairChanged(fragment: CrystalBottomSheetFragmentV2, pair: Pair<String, String>) {
            fragment.titleView?.text = pair.first
            fragment.subtitleView?.text = pair.second
        }
    }
}
