package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatFeedbackService
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingData
import kotlinx.coroutines.launch

/** The chat feedback screen's state: its ratings once loaded, the error of a failed load, and the rating picked. */
class FeedbackViewModel(val feedbackId: String, private val service: ChatFeedbackService) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val ratingLiveData = MutableLiveData<FeedbackRatingData?>()
    /** The failed load's message ("" when the server gave none); null while there is no error. */
    val errorLiveData = MutableLiveData<String?>()

    /** The sent rating's answer: whether the server kept it, and its message. */
    val submitLiveData = MutableLiveData<Pair<Boolean, String?>>()

    private var selectedRating: Pair<String?, String?>? = null

    fun load() {
        loadingLiveData.value = true
        errorLiveData.value = null
        viewModelScope.launch {
            val response = ChatCoreBaseResponse.execute({ service.getFeedback(feedbackId) }, 1)
            loadingLiveData.value = false
            if (response.status == ChatCoreApiStatus.SUCCESS && response.data != null) ratingLiveData.value = response.data
            else errorLiveData.value = response.message.orEmpty()
        }
    }

    fun retry() = load()

    /** Sends the picked rating (by the id the feedback records it by). */
    fun submit() {
        viewModelScope.launch {
            val response = ChatCoreBaseResponse.execute({ service.submitFeedback(feedbackId, selectedRating?.second) }, 1)
            submitLiveData.value = Pair(response.status == ChatCoreApiStatus.SUCCESS, response.message)
        }
    }

    /** Keeps the picked rating: its id and the id the feedback records it by. */
    fun setSelectedRating(rating: Pair<String?, String?>) {
        selectedRating = rating
    }

    /** The loaded ratings with the picked one's id; null before they load. */
    fun getRatingData(): FeedbackRatingData? = ratingLiveData.value?.copy(selectedRatingId = selectedRating?.first)
}
