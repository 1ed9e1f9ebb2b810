package com.zomato.gamification.handcricket.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** The hand cricket rewards page's state: the page the server answers for the fragment's init model. */
class HCRewardsViewModel : ViewModel() {

    /** The page's request: its post body (JSON), set by the fragment. */
    var initModel: HCRewardsFragment.InitModel? = null

    val pageData = MutableLiveData<JsonElement?>()
    val isError = MutableLiveData(false)

    /** Asks the server for the rewards page. */
    fun getData() {
        ClickActionApiOnTapExecutionHelper.executeApiCall(
            null,
            ApiCallActionData(url = REWARDS_URL, postBody = initModel?.postBody),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any?) {
                    isError.postValue(false)
                    pageData.postValue(response as? JsonElement)
                }

                override fun onFailure(t: Throwable?) {
                    isError.postValue(true)
                }
            }
        )
    }

    companion object {
        const val REWARDS_URL = "gamification/hand_cricket/rewards"
    }
}
