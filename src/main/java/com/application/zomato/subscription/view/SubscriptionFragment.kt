package com.application.zomato.subscription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.subscription.repo.SubscriptionHeaderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.utils.OrderingClickActionHandler
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The subscription page: its footer button's action runs through the page's view model. */
class SubscriptionFragment : Fragment() {

    class FooterContent(
        val buttonData: ButtonData?,
        val bottomButton2Data: ButtonData? = null,
        val bgMedia: com.zomato.ui.lib.data.media.Media? = null
    )

    class SubscriptionViewModel : ViewModel() {
        val footerContentLD: MutableLiveData<FooterContent>? = MutableLiveData()

        /** The actions the page is to run, in order. */
        val actionLD = MutableLiveData<ActionItemData>()

        fun resolveAction(action: ActionItemData?) {
            action?.let { actionLD.value = it }
        }

        /** The page's header, from its last load. */
        val headerLD = MutableLiveData<SubscriptionHeaderData?>()

        /** Loads the page from [url]: its header comes in [headerLD]. */
        fun loadPage(url: String?) {
            ClickActionApiOnTapExecutionHelper.executeApiCall(null, ApiCallActionData(url = url), object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    val gson = BaseGsonParser.getGson(null)
                    val page = try {
                        gson.fromJson(gson.toJsonTree(response), PageData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    headerLD.postValue(page?.header)
                }

                override fun onFailure(t: Throwable?) = Unit
            }, false)
        }
    }

    /** The subscription page: its header. */
    class PageData(@Expose @SerializedName("header") var header: SubscriptionHeaderData? = null) : Serializable

    var viewModel: SubscriptionViewModel? = null
    var rootView: View? = null

    /** The page's list and its footer, when the page shows them. */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var footerContainer: View? = null

    /**
     * The header's views: the background image in its frame, the feedback text under it, the
     * navigation header (back icon, title) and the minimal header shown instead of it.
     */
    var bgImageContainer: android.widget.ImageView? = null
    var flRoot: FrameLayout? = null
    var purchaseFeedbackButton: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var navigationHeader: View? = null
    var back: com.zomato.ui.atomiclib.atom.ZIconFontTextView? = null
    var title: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var clMinimalHeader: View? = null

    /** The navigation header's background colour; the back icon contrasts with it. */
    var bgColor: Int = android.graphics.Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { rootView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.actionLD?.observe(viewLifecycleOwner, Observer { OrderingClickActionHandler.handleClickAction(it, activity) })
    }

    /** Whether the page is shown as a tab above the home screen's bottom bar. */
    fun isBottomNavPresent(): Boolean = arguments?.getBoolean(KEY_BOTTOM_NAV_PRESENT) ?: false

    /** The page loads again from its url ([KEY_URL]). */
    fun refreshPage(refreshData: RefreshSubscriptionPage) {
        viewModel?.loadPage(arguments?.getString(KEY_URL))
    }

    companion object {
        const val KEY_BOTTOM_NAV_PRESENT = "bottom_nav_present"
        const val KEY_URL = "url"

        /** Whether [color] is dark, so what stands on it is drawn light. */
        @JvmStatic
        fun isDarkColor(color: Int): Boolean = androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5
    }
}
