/*
 * Inflates the data-bound layout and binds a GoldRatingViewModel built from the required config
 * extra. The title text depends on the config's source. A tap on submit reads the rating bar and
 * passes it to the view model. The view model's property callback then redraws the progress view,
 * the no-content state, the message and the submit button after every change.
 */
package com.application.zomato.red.nitro.goldRating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.application.zomato.R
import com.application.zomato.databinding.GoldRatingBinding
import com.zomato.android.zcommons.nocontentview.NoContentView

/** The gold rating page, opened for a [GoldFeedbackConfig] (its extra [KEY_CONFIG]): the user gives stars and submits them. */
class GoldRatingActivity : AppCompatActivity() {

    lateinit var binding: GoldRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_rating)
        // The cast is to a non-null type, so the extra must be present.
        val config = intent.getSerializableExtra(KEY_CONFIG) as GoldFeedbackConfig
        val viewModel = GoldRatingViewModel(config)
        binding.setViewModel(viewModel)
        val root = binding.root
        root.findViewById<TextView>(R.id.gold_rating_title).setText(
            if (config.source == GoldFeedbackConfig.SOURCE_GOLD_VISIT) R.string.gold_rating_visit_title else R.string.gold_rating_order_title
        )
        val message = root.findViewById<TextView>(R.id.gold_rating_message)
        val submit = root.findViewById<Button>(R.id.gold_rating_submit)
        submit.setOnClickListener {
            // toInt truncates the bar's rating, so 2.5 becomes 2 and 0.5 becomes 0, which submit
            // rejects. The pick prompt also appears when submit refuses because a send is already
            // running.
            if (!viewModel.submit(root.findViewById<RatingBar>(R.id.gold_rating_bar).rating.toInt())) {
                message.setText(R.string.gold_rating_pick)
            }
        }
        // A refresh sends the bar's current rating again through the same click path, checks
        // included.
        binding.noContentView.setOnRefreshClickListener { submit.performClick() }
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // propertyId is ignored and all four views are redrawn, because the view model reports
            // every change through notifyChange. Once a send starts, the pick prompt is replaced
            // by the view model's message.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.progressView.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
                NoContentView.updateState(binding.noContentView, viewModel.isLoadFailed)
                message.text = viewModel.message
                // After a rating is accepted, submit stays disabled, so the same page cannot send
                // a second rating.
                submit.isEnabled = !viewModel.isRated
            }
        })
    }

    companion object {
        const val KEY_CONFIG = "gold_feedback_config"

        @JvmStatic
        fun newIntent(context: Context, config: GoldFeedbackConfig): Intent =
            Intent(context, GoldRatingActivity::class.java).putExtra(KEY_CONFIG, config)
    }
}
