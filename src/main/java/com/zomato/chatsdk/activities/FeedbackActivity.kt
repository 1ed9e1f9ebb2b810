/*
 * Reads the feedback id from the intent, builds the screen's views in code and gets a
 * FeedbackViewModel through a factory that gives it the id and a Retrofit feedback service. The
 * view model's loading, rating, error and submit LiveData drive the progress bar, title and
 * ratings, the no-content view, and the toast or close. Rating taps and retries go back to this
 * activity through FeedbackRatingListener and FeedbackRetryListener. The first load runs only on a
 * fresh start.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.chatsdk.chatcorekit.network.service.ChatFeedbackService
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.FeedbackCurator
import com.zomato.chatsdk.viewmodels.FeedbackViewModel
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The chat's feedback screen for the feedback named by the extra "feedback_id": its question and
 * ratings from the server; the picked rating is highlighted and named; a failed load shows the
 * error with a retry; Submit sends the picked rating, and the page closes once the server keeps it.
 */
class FeedbackActivity : AppCompatActivity() {

    companion object {
        const val FEEDBACK_ID = "feedback_id"
    }

    var feedbackId: String? = null
    var viewModel: FeedbackViewModel? = null

    lateinit var titleText: ZTextView
    lateinit var rateView: FeedbackRateView
    lateinit var ratingText: ZTextView
    lateinit var noContentView: ChatSDKNoContentView
    lateinit var progressBar: ProgressBar
    lateinit var submitButton: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackId = intent.getStringExtra(FEEDBACK_ID)
        titleText = ZTextView(this)
        rateView = FeedbackRateView(this).apply { ratingListener = FeedbackRatingListener(this@FeedbackActivity) }
        ratingText = ZTextView(this)
        noContentView = ChatSDKNoContentView(this).apply {
            visibility = View.GONE
            retryListener = FeedbackRetryListener(this@FeedbackActivity)
        }
        progressBar = ProgressBar(this)
        submitButton = ZButton(this).apply { setText(R.string.chat_submit) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleText)
            addView(rateView)
            addView(ratingText)
            addView(noContentView)
            addView(progressBar)
            addView(submitButton)
        })
        // Copied into a local val so the factory captures a fixed value; a missing extra becomes
        // an empty string, not null.
        val id = feedbackId.orEmpty()
        // ViewModelProvider returns the existing instance after a rotation, so this factory runs
        // only when no view model exists yet.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FeedbackViewModel(id, RetrofitHelper.createService(ChatFeedbackService::class.java, "chat")) as T
        })[FeedbackViewModel::class.java]
        viewModel = vm
        // Treats null the same as false, so the bar stays hidden until loading is reported as
        // true.
        vm.loadingLiveData.observe(this) { progressBar.visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.ratingLiveData.observe(this) { data ->
            titleText.text = data?.title
            // Curates from vm.getRatingData() rather than the observed value; a null curated list
            // leaves the rating view as it was.
            FeedbackCurator.curateRatingData(vm.getRatingData())?.let { updateRatingView(it) }
        }
        vm.errorLiveData.observe(this) { error ->
            noContentView.visibility = if (error == null) View.GONE else View.VISIBLE
            noContentView.setMessage(error?.takeIf { it.isNotEmpty() })
        }
        submitButton.setOnClickListener { vm.submit() }
        // Destructures the submit result: an optional message is shown as a toast, and the screen
        // closes only when kept is true.
        vm.submitLiveData.observe(this) { (kept, message) ->
            message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            if (kept) finish()
        }
        // After recreation the retained view model's LiveData replays its last values to the new
        // observers, so the load isn't repeated.
        if (savedInstanceState == null) vm.load()
    }

    fun updateRatingView(ratings: List<FeedbackRatingViewData>) = rateView.setData(ratings)
}
