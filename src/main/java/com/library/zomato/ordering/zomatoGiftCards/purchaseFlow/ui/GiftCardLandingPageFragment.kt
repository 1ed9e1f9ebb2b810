/*
 * Builds the gift card landing page's view entirely in code and feeds it from
 * GiftCardLandingPageViewModel. onCreateView stacks a back button, the header's title and button,
 * a snippet list that fills the spare height, and a hidden frame holding the bottom button, and
 * keeps each in a field. onViewCreated then ties the view model's header, items and bottom button
 * live data to handlers made from this fragment and a number. bindHeader fills the header views
 * from a HeaderData.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.ActionClickListener
import com.library.zomato.ordering.menucart.views.MultiTypeObserver
import com.library.zomato.ordering.menucart.views.ObserverDispatcher
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCartApiService
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardLandingPageViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The gift card landing page: a back button, a header, the page's snippets and a bottom button, loaded by its view model. */
class GiftCardLandingPageFragment : Fragment() {

    var headerTitle: ZTextView? = null
    var headerButton: ZButton? = null
    var adapter: UniversalAdapter? = null
    var buttonContainer: View? = null
    var bottomButton: ZButton? = null
    /**
     * Lazy, so the provider is asked only once per fragment instance; the factory runs only when
     * this fragment's store has no such view model yet, so after a rotation the earlier one comes
     * back with its loaded data.
     */
    val viewModel: GiftCardLandingPageViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GiftCardLandingPageViewModel(RetrofitHelper.createService(GiftCartApiService::class.java, "Zomato")) as T
        })[GiftCardLandingPageViewModel::class.java]
    }

    /**
     * No layout file and no ids: the views are reached only through the fields set here, and those
     * fields stay null until this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(android.widget.ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_revert)
            setOnClickListener(ActionClickListener(this@GiftCardLandingPageFragment, 17))
        })
        headerTitle = ZTextView(context).also { column.addView(it) }
        headerButton = ZButton(context).also { column.addView(it) }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, listOf(GenericCrystalSnippetVR(null)))).also { list.adapter = it }
        // Height 0 with weight 1 lets the list take whatever height the header rows and the button
        // frame leave.
        column.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        bottomButton = ZButton(context)
        buttonContainer = FrameLayout(context).apply {
            // Starts hidden, so the page shows no empty button before its bottom button data
            // arrives.
            visibility = View.GONE
            addView(bottomButton)
        }.also { column.addView(it) }
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // and a recreated view gets each live data's latest value again.
        viewModel.headerLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 15))
        viewModel.itemsLD.observe(viewLifecycleOwner, ObserverDispatcher2(this, 12))
        viewModel.bottomButtonLD.observe(viewLifecycleOwner, MultiTypeObserver(this, 17))
        // Only on a first start; after recreation the kept view model's live data already hold the
        // page.
        if (savedInstanceState == null) viewModel.loadPage()
    }

    companion object {
        /** Shows the header's title and its first button. */
        @JvmStatic
        fun bindHeader(fragment: GiftCardLandingPageFragment, data: HeaderData) {
            fragment.headerTitle?.setTextData(data.titleData)
            // Only the first button is used, and for a null or empty list this is null: for
            // example, buttonList = [] passes null data and hides the button.
            val button = data.buttonList?.firstOrNull()
            fragment.headerButton?.setButtonData(button)
            fragment.headerButton?.visibility = if (button == null) View.GONE else View.VISIBLE
        }
    }
}
