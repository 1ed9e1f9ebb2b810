/*
 * Fetches the FAQ page from URL and publishes its question and answer rows on items. A page button
 * is shown as the footer, and its taps are published on footerButtonClicks. Hosts are found in
 * onAttach. The views are built in onCreateView before onViewCreated registers observers on the
 * view lifecycle and starts the load.
 */
package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView

/** The Gold membership's FAQ page (each question over its answer, from [URL]), with its footer button and a floating pill at its foot when the page sends one. */
class GoldFaqFragment : Fragment() {

    /** The host takes the page's footer button taps. */
    interface Interaction {
        fun onFooterButtonClicked(buttonData: ButtonData)
    }

    /**
     * Null when the host does not implement Interaction.
     */
    var interaction: Interaction? = null

    /** The host opens the FAQ page's help (its url). */
    interface FragmentCallback {
        fun onSetNuxaFaqUrl(url: String?)
    }

    var fragmentCallback: FragmentCallback? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A parent fragment, when present, is the only candidate: if it does not implement the
        // interface, the activity is not tried and the field stays null.
        interaction = (parentFragment ?: activity) as? Interaction
        fragmentCallback = (parentFragment ?: activity) as? FragmentCallback
    }

    /** The page's questions and answers. */
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(listOf(com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR()))

    /** The loaded questions and answers, and the footer button's taps. */
    val items = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()
    /**
     * Receives the same ButtonData on every tap of the footer.
     */
    val footerButtonClicks = androidx.lifecycle.MutableLiveData<ButtonData>()
    var footerButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /**
     * Created hidden in onCreateView; nothing here makes it visible.
     */
    var floatingPillContainer: FrameLayout? = null
    var floatingPillView: FloatingPillView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pill = FloatingPillView(context)
        floatingPillView = pill
        val pillContainer = FrameLayout(context).apply { visibility = View.GONE; addView(pill) }
        floatingPillContainer = pillContainer
        val footer = com.zomato.ui.atomiclib.atom.ZButton(context).apply { visibility = View.GONE }
        footerButton = footer
        // Vertical stack: a weighted frame (height 0, weight 1) takes all space the footer leaves,
        // with the list underneath and the pill centred at its bottom. The footer is last, at its
        // wrap height.
        return android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(FrameLayout(context).apply {
                addView(androidx.recyclerview.widget.RecyclerView(context).also {
                    it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                    it.adapter = adapter
                })
                addView(pillContainer, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL))
            }, android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            // The footer stays hidden unless the loaded page has a button.
            addView(footer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again with a new view.
        items.observe(viewLifecycleOwner, androidx.camera.camera2.internal.TagDispatchObserver(this, 11))
        footerButtonClicks.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.DispatchingObserver(this, 7))
        // footerButton is set in onCreateView, which runs before this, so the assertion holds
        // here.
        loadPage(footerButton!!)
    }

    /** Loads the page: its questions, each over its answer, and its footer button, whose tap goes to the host. */
    private fun loadPage(footer: com.zomato.ui.atomiclib.atom.ZButton) {
        // URL is a relative path, passed as the call's url.
        val request = com.zomato.ui.atomiclib.data.action.ApiCallActionData(url = URL)
        com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper.executeApiCall(null, request, object : com.zomato.commons.network.NetworkCallback<Any> {
            override fun onSuccess(response: Any?) {
                // The response is read as a Gson JsonElement and mapped onto GoldFaqPage.
                val page = com.google.gson.Gson().fromJson(response as com.google.gson.JsonElement, GoldFaqPage::class.java)
                // Each question becomes two rows, its question in text type 34 and then its answer
                // in type 23, so a page with 3 questions gives 6 rows. Null questions give an
                // empty list.
                items.value = page.questions.orEmpty().flatMap {
                    listOf(com.zomato.ui.atomiclib.data.text.ZTextData.create(34, it.question), com.zomato.ui.atomiclib.data.text.ZTextData.create(23, it.answer))
                }
                // With no button the method stops here, leaving the rows set and the footer
                // hidden.
                val button = page.button ?: return
                footer.setButtonData(button)
                footer.visibility = View.VISIBLE
                // The click is turned into a LiveData value, so the observer registered in
                // onViewCreated handles it.
                footer.setOnClickListener { footerButtonClicks.value = button }
            }

            override fun onFailure(t: Throwable?) {
                // Observers receive null rather than an empty list, which tells a failed load
                // apart from a page with no questions.
                items.value = null
            }
        })
    }

    /** The page as the server sends it. */
    class GoldFaqPage(val questions: List<Question>? = null, val button: ButtonData? = null) {
        /**
         * Either text may be null; the row for it is still made.
         */
        class Question(val question: String? = null, val answer: String? = null)
    }

    companion object {
        const val URL = "gold/faq"
    }
}
