/*
 * Shows the feedback screen for one order: newIntent stores a FeedbackInitModel in the intent, and
 * onCreate builds a bare container and adds a FeedbackFragment carrying that model under the same
 * key.
 */
package com.zomato.reviewsFeed.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel

/** The order feedback page: the feedback screen for the order and restaurant its [FeedbackInitModel] names. */
class FeedbackActivity : AppCompatActivity() {

    /**
     * Read from the intent on each access; null when the extra is absent or of another type.
     */
    val initModel: FeedbackInitModel? get() = intent?.getSerializableExtra(KEY_INIT_MODEL) as? FeedbackInitModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A container built in code has no id, and the fragment transaction needs one to place the
        // fragment.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // Added only on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, FeedbackFragment().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) } })
                .commit()
        }
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: FeedbackInitModel?): Intent =
            Intent(context, FeedbackActivity::class.java).putExtra(KEY_INIT_MODEL, initModel)
    }
}
