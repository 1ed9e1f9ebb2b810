/*
 * Runs the awards network calls and publishes their outcomes on LiveData for a view model to
 * observe. fetchAwards and fetchAwardDetails each post a loading Resource, cancel their previous
 * Retrofit call, then enqueue a new one whose callback posts success or error. vote writes the
 * chosen vote into an API action's post body and hands the action to a click-action helper with
 * this object as the ResponseCallback, so onSuccess and onFailure feed the vote LiveData.
 * nominationId is the state that vote and onFailure share.
 */
package com.library.zomato.ordering.zomatoAwards.repo

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsHelper
import com.library.zomato.ordering.zomatoAwards.api.ZomatoAwardsApi
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.search.SearchParamsHelper
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlin.reflect.q
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedHashMap

class ZomatoAwardsRepoImpl(val apiService: ZomatoAwardsApi)
    : ZomatoAwardsRepo, ResponseCallback<Any> {
    override val awardsLiveData = MutableLiveData<Resource<ZomatoAwardsApiData>>()
    override val awardDetailLiveData = MutableLiveData<Resource<ZomatoAwardsApiData>>()
    override val voteFailureLiveData = MutableLiveData<String>()
    override val voteResultsLiveData = MutableLiveData<Resource<VoteApiData>>()
    /**
     * Kept so the next fetch can cancel a request that is still running.
     */
    var awardsCall: Call<ZomatoAwardsApiData>? = null
    var awardDetailCall: Call<ZomatoAwardsApiData>? = null
    /**
     * Set by vote and read by onFailure; a later vote overwrites it, so overlapping votes report
     * the most recent nomination.
     */
    var nominationId: String? = null

    override fun fetchAwards(postBody: HashMap<*, *>?) {
        // Observers see loading before any callback can replace it with success or error.
        awardsLiveData.value = Resource.loading()
        awardsCall?.cancel()
        // The current search parameters go as one JSON string and postBody as another, serialized
        // with the map type from ZomatoAwardsHelper.
        val body = CommonsKitHelper.getGson().toJson(SearchParamsHelper.getSearchParams())
        val postString =
            CommonsKitHelper.getGson().toJson(postBody, ZomatoAwardsHelper.mapType.value as Type)
        awardsCall = apiService.getAwardsPage(body, postString)
        awardsCall?.enqueue(AwardsCallback(this))

    }

    override fun fetchAwardDetails(postUrl: String?, awardId: String?, eventId: String?) {
        awardDetailLiveData.value = Resource.loading()
        awardDetailCall?.cancel()
        // awardId is read as a JSON object string, and its award_id and event_id fields become the
        // two request parameters.
        val body = CommonsKitHelper.parseJson(LinkedHashMap<Any, Any>().javaClass, awardId) as Map<*, *>?
        val awardIdParam = body?.get("award_id").toString()
        val eventIdParam = body?.get("event_id").toString()
        awardDetailCall = apiService.getAwardDetails(awardIdParam, eventIdParam)
        awardDetailCall?.enqueue(
            object : APICallback<ZomatoAwardsApiData>() {
                override fun onFailureImpl(
                        call: Call<ZomatoAwardsApiData?>?,
                        throwable: Throwable?
                ) {
                    awardDetailLiveData.value = Resource.error(throwable?.localizedMessage)
                }

                override fun onResponseImpl(
                        call: Call<ZomatoAwardsApiData?>?,
                        response: Response<ZomatoAwardsApiData?>?
                ) {
                    response?.body()?.let { awardDetailLiveData.value = Resource.success(it) }
                            ?: run { awardDetailLiveData.value = Resource.error(null) }
                }
            }
        )

    }

    override fun vote(actionItemData: ActionItemData?, voteType: String?) {
        val actionData = actionItemData?.actionData as? ApiCallActionData

        val postBody = ZUtilKT.jsonStringToMap(actionData?.postBody)
        postBody["vote"] = voteType
        // This writes into the same action object the caller passed in, so the vote stays in its
        // post body afterward.
        actionData?.postBody = JSONObject(postBody).toString()
        // Stored for onFailure, which reports this id rather than an error message.
        nominationId = postBody["nomination_id"].toString()
        // The communicator has to be set up before any API action can run
        if (q.g == null) {
            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        }
        // Passing this as the callback routes the API result back to onSuccess or onFailure below.
        ClickActionApiOnTapExecutionHelper.executeApiCallAction(
                "Acme",
                actionData,
                this,
                true
        )
    }

    override fun onFailure(e: Throwable?) {
        voteFailureLiveData.value = nominationId
    }

    /**
     * The concrete type of obj is unknown here, so it is turned into a JSON tree and read back as
     * VoteApiData.
     */
    override fun onSuccess(obj: Any) {
        val typeVoteResponse = object : TypeToken<VoteApiData>() {}.type

        // If the tree is not a JSON object, asJsonObject throws; that and any mapping error are
        // logged and parsed becomes null.
        val parsed: Any? = try {
            val jsonConverter = CommonsKitHelper.getGson()
            val jsonObm = jsonConverter.toJsonTree(obj)
            jsonConverter.fromJson<Any>(jsonObm.asJsonObject, typeVoteResponse)
        } catch (ex: Exception) {
            CommonsLogger.logException(ex)
            null
        }
        setResult(parsed as VoteApiData?)
    }

    private fun setResult(data: VoteApiData?) {
        var resource: Resource<VoteApiData>? = null
        data?.let {
            resource = Resource.success(it)
        }
        // Null data posts a null value, not an error Resource, so observers receive null.
        voteResultsLiveData.value = resource
    }

}
