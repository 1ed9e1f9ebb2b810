package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gift card landing page: a header, the page's snippets and a bottom button. */
class GiftCardLandingPageFragment : Fragment() {

    var headerTitle: ZTextView? = null
    var headerButton: ZButton? = null
    var adapter: UniversalAdapter? = null
    var buttonContainer: View? = null
    var bottomButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        headerTitle = ZTextView(context).also { column.addView(it) }
        headerButton = ZButton(context).also { column.addView(it) }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter = UniversalAdapter(emptyList<Any?>()).also { list.adapter = it }
        column.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        bottomButton = ZButton(context)
        buttonContainer = FrameLayout(context).apply {
            visibility = View.GONE
            addView(bottomButton)
        }.also { column.addView(it) }
        return column
    }

    companion object {
        /** Shows the header's title and its first button. */
        @JvmStatic
        fun bindHeader(fragment: GiftCardLandingPageFragment, data: HeaderData) {
            fragment.headerTitle?.setTextData(data.titleData)
            val button = data.buttonList?.firstOrNull()
            fragment.headerButton?.setButtonData(button)
            fragment.headerButton?.visibility = if (button == null) View.GONE else View.VISIBLE
        }
    }
}
