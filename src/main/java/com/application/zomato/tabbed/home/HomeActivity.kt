package com.application.zomato.tabbed.home

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R

/**
 * The launcher screen: the home tabs, their loading and error states, and the floating
 * picture-in-picture video over them.
 */
class HomeActivity : AppCompatActivity() {

    /** Why the floating video was dismissed (sent with the dismiss tracking). */
    enum class PIPDismissStatus { AUTO, BUTTON_TAP, EXPANDED_BOTTOM_BUTTON }

    /** Why the expanded floating video collapsed. */
    enum class PIPCollapseStatus { VIDEO_TAP }

    enum class SwipeDirection { LEFT, RIGHT, UP, DOWN }

    @get:JvmName("homeViewModelValue")
    val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    fun getHomeViewModel(): HomeViewModel = homeViewModel

    fun homeViewModel(): HomeViewModel = homeViewModel

    val handler = Handler(Looper.getMainLooper())

    /** The layout's root: the side drawer (hosted in drawer_container) over the tabs. */
    lateinit var drawerLayout: DrawerLayout

    // Floating video state, shared by its touch listeners and animators.
    var isPipShown = false
    var isPipCrossClicked = false
    var isPipExpanded = false
    var isFullPipShown: Boolean? = null
    var isSecondaryPipContainerEnabled = false
    var isEntryAnimationPending = true
    var pipAnimator: Animator? = null
    var touchDownTime = 0L
    var dragOffsetX = 0f
    var dragOffsetY = 0f
    /** 0 after a touch down, 2 after a move, 1 after a completed up. */
    var pipTouchState = 0
    // The bounds seen during one drag, reset to opposite extremes after it.
    var minPipX = Int.MAX_VALUE.toFloat()
    var minPipY = Int.MAX_VALUE.toFloat()
    var maxPipX = Int.MIN_VALUE.toFloat()
    var maxPipY = Int.MIN_VALUE.toFloat()
    private var pipState = 0

    fun getPipState(): Int = pipState

    fun updatePipState(state: Int) {
        pipState = state
    }

    /** The preference that records that the floating video was shown (it shows once). */
    fun getPipPreferenceKey(): String = "home_pip_shown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        drawerLayout = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as DrawerLayout
        drawerLayout.addDrawerListener(DrawerStateBroadcaster(this))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
