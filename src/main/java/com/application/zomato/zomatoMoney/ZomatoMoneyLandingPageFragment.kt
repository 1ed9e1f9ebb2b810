package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.activities.ClickActionListener

/** The app-money landing page; its toolbar's back arrow leaves it. */
class ZomatoMoneyLandingPageFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply {
                setNavigationIcon(R.drawable.abc_ic_ab_back_material)
                setNavigationOnClickListener(ClickActionListener(this@ZomatoMoneyLandingPageFragment, 14))
            })
            addView(androidx.recyclerview.widget.RecyclerView(context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                adapter = this@ZomatoMoneyLandingPageFragment.adapter
            })
        }
    }

    /** The page's snippet, drawn under its header. */
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(com.zomato.ui.lib.utils.SnippetRendererUtils.getRenderers(null, emptyList()))

    /** The header's title and its help button (the header comes from the page's navigation data). */
    var titleView: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var ibtnFaq: com.zomato.ui.atomiclib.atom.ZButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = com.zomato.ui.atomiclib.atom.ZTextView(view.context).also { (view as ViewGroup).addView(it) }
        ibtnFaq = com.zomato.ui.atomiclib.atom.ZButton(view.context).also { (view as ViewGroup).addView(it) }
    }

    companion object {
        /** The page's snippet came: its data shows as the page's row; none (or data no row draws) clears it. */
        @JvmStatic
        fun onSnippetResponseChanged(fragment: ZomatoMoneyLandingPageFragment, data: com.zomato.ui.lib.snippets.SnippetResponseData?) {
            fragment.adapter.setItems(listOfNotNull(data?.snippetData as? com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData))
        }
    }
}
