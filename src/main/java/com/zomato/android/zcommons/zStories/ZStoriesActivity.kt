package com.zomato.android.zcommons.zStories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The full-screen story screen: a pager of the wrapper's stories (a story with an action on a
 * [ZStoryFragmentType5] page, others on timed [ZStoryFragmentType1] pages) under a loader that gives
 * way to the wrapper's start story once the pages are laid out.
 */
class ZStoriesActivity : AppCompatActivity() {

    enum class State { INITIAL, PLAYING }

    var state: State = State.INITIAL
    var currentStoryIndex: Int = 0
    var wrapper: ZStoriesPiggybackWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wrapper = intent.getSerializableExtra(EXTRA_WRAPPER) as? ZStoriesPiggybackWrapper
        currentStoryIndex = wrapper?.startIndex ?: 0
        val stories = wrapper?.stories.orEmpty()
        val pager = androidx.viewpager.widget.ViewPager(this).apply {
            id = com.application.zomato.R.id.fragment_container
            visibility = android.view.View.GONE
            @Suppress("DEPRECATION")
            adapter = object : androidx.fragment.app.FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = stories.size
                override fun getItem(position: Int) = stories[position].let {
                    if (it.actionData != null) ZStoryFragmentType5.newInstance(it) else ZStoryFragmentType1.newInstance(it)
                }
            }
        }
        viewPager = pager
        contentView = pager
        val loader = android.widget.ProgressBar(this).apply {
            setOnClickListener(com.library.zomato.ordering.menucart.rv.viewholders.ActionClickListener(this@ZStoriesActivity, 27))
        }
        loadingView = loader
        setContentView(android.widget.FrameLayout(this).apply {
            addView(pager, android.widget.FrameLayout.LayoutParams(-1, -1))
            addView(loader, android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
        })
        loader.post { loader.performClick() }
    }

    fun showInitial() {
        state = State.INITIAL
        showStory(currentStoryIndex)
    }

    /** Shows story [index] of the wrapper; an index outside it shows nothing. */
    fun showStory(index: Int) {
        wrapper?.stories?.getOrNull(index) ?: return
        currentStoryIndex = index
        wrapper?.currentIndex = index
        viewPager?.currentItem = index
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
