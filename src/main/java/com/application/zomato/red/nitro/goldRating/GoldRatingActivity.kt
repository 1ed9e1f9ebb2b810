package com.application.zomato.red.nitro.goldRating

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The gold rating page, opened for a [GoldFeedbackConfig] (its extra [KEY_CONFIG]). */
class GoldRatingActivity : AppCompatActivity() {
    companion object {
        const val KEY_CONFIG = "gold_feedback_config"

        @JvmStatic
        fun newIntent(context: Context, config: GoldFeedbackConfig): Intent =
            Intent(context, GoldRatingActivity::class.java).putExtra(KEY_CONFIG, config)
    }
}
