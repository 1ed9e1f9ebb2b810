package com.zomato.crystal.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.repository.CrystalRepositoryImpl
import com.zomato.commons.events.EventBus
import com.zomato.crystal.viewmodel.CrystalEventObserver
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl

/**
 * Host of the order-tracking page: tracks the order named by the extra "tab_id", showing the
 * header of each answer as the view model loads and polls it.
 */
class CrystalActivityV2 : AppCompatActivity() {

    enum class PIPState { ENTERED, EXITED }

    lateinit var viewModel: CrystalFragmentV2VMImpl
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    var pipState: PIPState = PIPState.EXITED
    private lateinit var sectionVisibilityObserver: CrystalEventObserver
    private lateinit var ratingObserver: CrystalEventObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        subtitleView = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
        })
        val tabId = intent.getStringExtra("tab_id").orEmpty()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(CrystalRepositoryImpl(), tabId) as T
        })[CrystalFragmentV2VMImpl::class.java]
        viewModel.responseLiveData.observe(this) { response ->
            titleView.text = response?.headerData?.title?.text
            subtitleView.text = response?.headerData?.subtitle?.text
        }
        viewModel.errorLiveData.observe(this) { error ->
            if (error == true) titleView.text = getString(com.application.zomato.R.string.crystal_load_error)
        }
        sectionVisibilityObserver = CrystalEventObserver(viewModel, 0)
        ratingObserver = CrystalEventObserver(viewModel, 1)
        EventBus.subscribe(SectionVisibilityEvent, sectionVisibilityObserver)
        EventBus.subscribe(RatingUpdateEvent, ratingObserver)
        if (savedInstanceState == null) viewModel.refreshPage(true, null)
    }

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
