/*
 * Declares the awards data operations and the LiveData each reports into: the two fetches fill the
 * ZomatoAwardsApiData streams, and vote fills the vote result and failure streams.
 */
package com.library.zomato.ordering.zomatoAwards.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.HashMap

interface ZomatoAwardsRepo {

    fun fetchAwards(postBody: HashMap<*, *>?)

    fun fetchAwardDetails(postUrl: String?, awardId: String?, eventId: String?)

    fun vote(actionItemData: ActionItemData?, voteType: String?)

    val awardsLiveData: MutableLiveData<Resource<ZomatoAwardsApiData>>

    val awardDetailLiveData: MutableLiveData<Resource<ZomatoAwardsApiData>>

    val voteResultsLiveData: MutableLiveData<Resource<VoteApiData>>

    /**
     * A plain String rather than a Resource, so no loading or success state passes through it.
     */
    val voteFailureLiveData: MutableLiveData<String>

}
