package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.repository.CrystalResponseListener
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction

/**
 * The order-tracking page's view model: loads the order's page, then polls it again after the
 * interval each answer gives (in seconds) for as long as the answer asks for polling.
 */
class CrystalFragmentV2VMImpl(
    private val repository: CrystalRepository,
    val orderId: String,
) : ViewModel() {

    val pageId: String get() = orderId

    /** True while the order's updates come over the live channel; poll ticks then stand aside. */
    var isOrderActive: Boolean = false

    val pollDataTrackingList = ArrayList<PollDataTrackingDTO>()

    val responseLiveData = MutableLiveData<CrystalResponseV2?>()
    val snippetUpdateLiveData = MutableLiveData<CommonsResult<Any>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    /** True while the page's expand animation plays; set back to false once it has run. */
    val expandAnimationLiveData = MutableLiveData<Boolean>()

    /** The page's sections by id, shown (true) or hidden as the last actions set them; absent ids are shown. */
    val sectionVisibilityLiveData = MutableLiveData<Map<String, Boolean>>(emptyMap())

    val crystalRatingSnippetIdentifier = "crystal_rating_snippet"
    val restaurantRatingIdentifier = "restaurant_rating_snippet"
    val alternateRestaurantRatingIdentifier = "restaurant_rating_snippet_v2"

    val handler = Handler(Looper.getMainLooper())
    private var pollTask: PollTrackingRunnable? = null

    /** Loads the page; [reset] shows the loader first. */
    fun refreshPage(reset: Boolean, postRefreshData: RefreshCrystalPageData?) {
        if (reset) loadingLiveData.value = true
        repository.performApiCall(
            CrystalActionApiData(getParams = "tab_id=$orderId&poll_count=${pollDataTrackingList.size}"),
            object : CrystalResponseListener {
                override fun onSuccess(response: Any?) {
                    loadingLiveData.value = false
                    val data = response as? CrystalResponseV2 ?: return onError(null)
                    errorLiveData.value = false
                    responseLiveData.value = data
                    schedulePoll(data)
                }

                override fun onError(t: Throwable?) {
                    loadingLiveData.value = false
                    errorLiveData.value = true
                }
            },
            null,
        )
    }

    /** Loads the order again in place, without the loader (a pull to refresh or a retry). */
    fun refreshOrder() = refreshPage(false, null)

    /** Shows or hides the sections that [action] names; [data] is the snippet that asked, if any. */
    fun updateSectionVisibility(action: UpdateSectionVisibilityAction, data: Any?) {
        val ids = action.sectionIds ?: return
        val visible = action.isVisible != false
        sectionVisibilityLiveData.value = sectionVisibilityLiveData.value.orEmpty() + ids.associateWith { visible }
    }

    private fun schedulePoll(data: CrystalResponseV2) {
        pollTask?.let { handler.removeCallbacks(it) }
        pollTask = null
        val seconds = data.pollingInterval ?: 0
        if (data.shouldPoll == true && seconds > 0) {
            val delay = seconds * 1000
            pollTask = PollTrackingRunnable(this, delay).also { handler.postDelayed(it, delay) }
        }
    }

    override fun onCleared() {
        pollTask?.let { handler.removeCallbacks(it) }
        super.onCleared()
    }
}
