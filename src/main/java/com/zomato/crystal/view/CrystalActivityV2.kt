package com.zomato.crystal.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.repository.CrystalRepositoryImpl
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.crystal.repository.CrystalResponseListener
import com.zomato.crystal.util.CrystalSnippetCurator
import com.zomato.crystal.util.RVType
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.crystal.viewmodel.CrystalEventObserver
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2Interaction
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2VR
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineButtonData

/**
 * Host of the order-tracking page: tracks the order named by the extra "tab_id", showing the
 * header and the sections (timeline rows, a delivered order's rating row) of each answer as the
 * view model loads and polls it. A tap on a row whose action is an api call (the rating row) offers
 * the ratings; the one picked is sent with that call, and once the server takes it the rating row
 * shows it (through [RatingUpdateEvent]).
 */
class CrystalActivityV2 : AppCompatActivity(), CrystalSnippetV2Type2Interaction, FeedbackRateView.Listener {

    enum class PIPState { ENTERED, EXITED }

    lateinit var viewModel: CrystalFragmentV2VMImpl
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var adapter: UniversalAdapter
    lateinit var rateView: FeedbackRateView
    private var rateAction: ApiCallActionData? = null
    var pipState: PIPState = PIPState.EXITED
    private lateinit var sectionVisibilityObserver: CrystalEventObserver
    private lateinit var ratingObserver: CrystalEventObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        subtitleView = TextView(this)
        adapter = UniversalAdapter(listOf(GenericCrystalSnippetVR(null), CrystalSnippetV2Type2VR(this)))
        rateView = FeedbackRateView(this).apply { visibility = View.GONE; listener = this@CrystalActivityV2 }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
            addView(RecyclerView(this@CrystalActivityV2).apply {
                layoutManager = LinearLayoutManager(this@CrystalActivityV2)
                adapter = this@CrystalActivityV2.adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(rateView)
        })
        val tabId = intent.getStringExtra("tab_id").orEmpty()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(repository, tabId) as T
        })[CrystalFragmentV2VMImpl::class.java]
        viewModel.responseLiveData.observe(this) { response ->
            titleView.text = response?.headerData?.title?.text
            subtitleView.text = response?.headerData?.subtitle?.text
            adapter.setItems(curator.curateSnippets(response?.items.orEmpty(), null, null, null, null, this, null,
                RVType.CRYSTAL_SUPPORT_PAGE_RV, null, this, this, null, null))
        }
        // A rating given changes its row in place: draw the rows again.
        viewModel.snippetUpdateLiveData.observe(this) { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
        viewModel.errorLiveData.observe(this) { error ->
            if (error == true) titleView.text = getString(com.application.zomato.R.string.crystal_load_error)
        }
        sectionVisibilityObserver = CrystalEventObserver(viewModel, 0)
        ratingObserver = CrystalEventObserver(viewModel, 1)
        EventBus.subscribe(SectionVisibilityEvent, sectionVisibilityObserver)
        EventBus.subscribe(RatingUpdateEvent, ratingObserver)
        if (savedInstanceState == null) viewModel.refreshPage(true, null)
    }

    private val curator = CrystalSnippetCurator()
    private val repository = CrystalRepositoryImpl()

    override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData) {
        rateAction = clickAction.actionData as? ApiCallActionData ?: return
        rateView.setData((1..5).map { FeedbackRateItem(it, TextData(it.toString())) })
        rateView.visibility = View.VISIBLE
    }

    /** Sends the rating picked with the rating row's call; the row shows it once the server takes it. */
    override fun onRateItemSelected(item: FeedbackRateItem) {
        val action = rateAction ?: return
        val body = (action.postBody?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()).apply { addProperty("rating", item.rating) }
        repository.handleApiAction(ApiCallActionData(url = action.url, postBody = body.toString()), object : CrystalResponseListener {
            override fun onSuccess(response: Any?) {
                rateView.visibility = View.GONE
                EventBus.post(CommonsEvent(RatingUpdateEvent, item.rating))
            }

            // The server's refusal (such as a second rating) shows in its own words.
            override fun onError(t: Throwable?) {
                val message = (t as? CrystalRepositoryImpl.RefusedCallException)?.message ?: getString(com.application.zomato.R.string.could_not_connect)
                Toast.makeText(this@CrystalActivityV2, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun showTooltip(tooltipData: TooltipActionData, anchorId: Int, anchor: View) {}
    override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {}
    override fun onRightButtonShown() {}
    override fun onRightButtonClicked(data: CrystalSnippetDataType2?, buttonData: TimelineButtonData) {}
    override fun onCrystalSnippetV2FirstButtonClicked(data: CrystalSnippetDataType2?) {}
    override fun onButtonClicked(data: CrystalSnippetDataType2?) {}

    override fun onDestroy() {
        EventBus.unsubscribe(SectionVisibilityEvent, sectionVisibilityObserver)
        EventBus.unsubscribe(RatingUpdateEvent, ratingObserver)
        super.onDestroy()
    }

    /** Posted with an UpdateSectionVisibilityAction to show or hide sections of the tracking page. */
    object SectionVisibilityEvent

    /** Posted with the stars (an Int) the user gave the order, to update its rating snippets. */
    object RatingUpdateEvent

    /** Leaves picture-in-picture when the page is asked to close it. */
    fun onPipClosed(data: PipCloseEventData?) {
        if (pipState == PIPState.ENTERED) {
            pipState = PIPState.EXITED
            finish()
        }
    }
}
