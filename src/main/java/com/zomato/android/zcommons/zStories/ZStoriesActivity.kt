package com.zomato.android.zcommons.zStories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The full-screen story screen; it opens on the wrapper's start story. */
class ZStoriesActivity : AppCompatActivity() {

    enum class State { INITIAL, PLAYING }

    var state: State = State.INITIAL
    var currentStoryIndex: Int = 0
    var wrapper: ZStoriesPiggybackWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wrapper = intent.getSerializableExtra(EXTRA_WRAPPER) as? ZStoriesPiggybackWrapper
        setContentView(TextView(this).also { it.id = android.R.id.text1 })
        currentStoryIndex = wrapper?.startIndex ?: 0
        showInitial()
    }

    fun showInitial() {
        state = State.INITIAL
        showStory(currentStoryIndex)
    }

    /** Shows story [index] of the wrapper; an index outside it shows nothing. */
    fun showStory(index: Int) {
        val story = wrapper?.stories?.getOrNull(index) ?: return
        currentStoryIndex = index
        findViewById<TextView>(android.R.id.text1)?.text = story.title ?: story.actionData?.postBody ?: ""
    }

    companion object {
        const val EXTRA_WRAPPER = "stories_wrapper"
        const val EXTRA_TAG = "commons_tag"

        @JvmStatic
        fun start(context: Context, wrapper: ZStoriesPiggybackWrapper, tag: String) {
            context.startActivity(Intent(context, ZStoriesActivity::class.java).putExtra(EXTRA_WRAPPER, wrapper).putExtra(EXTRA_TAG, tag))
        }
    }

    /** The loader shown while the stories load, and the stories' content under it. */
    var loadingView: android.view.View? = null
    var contentView: android.view.View? = null
        @JvmName("setContentViewValue") set

    /** Back to the first state: the start screen of the story on show. */
    fun resetState() {
        state = State.INITIAL
    }

    /** The stories' pager, and the page it shows. */
    var viewPager: androidx.viewpager.widget.ViewPager? = null
    val currentFragment: androidx.fragment.app.Fragment?
        get() = supportFragmentManager.fragments.lastOrNull { it.isVisible }
}
