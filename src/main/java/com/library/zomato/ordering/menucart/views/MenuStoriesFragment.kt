package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.communicator.MenuCartView
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.utils.ViewModelHolder

/**
 * The stories strip above the menu. Its host pauses and resumes it; a pause set with the flag
 * ([isPaused]) holds until the host resumes it again.
 */
class MenuStoriesFragment : Fragment() {

    val handler = Handler(Looper.getMainLooper())

    lateinit var storiesContainer: FrameLayout
        private set

    /** The panel the host slides in and out. */
    var storiesView: View? = null
        private set

    /** The panel as the slide animations name it. */
    val slideUpView: View? get() = storiesView

    /** The strip's entrance animation, started once the strip is posted. */
    var animator: Animator? = null

    var isPaused = false
    var pauseStateChanged = false

    /** Whether the stories are running now (not paused and the fragment resumed). */
    var isPlaying = false
        private set

    /** The index of the story shown. */
    var currentStory = 0
        private set

    val menuCartRepo: MenuCartRepo?
        get() = (activity as? ViewModelHolder)?.get(MenuCartRepo::class.java)

    /** Whether the host's bottom container is shifted up by [translationOffset]. */
    var isContainerShifted = false
    var translationOffset = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storiesContainer = FrameLayout(inflater.context)
        storiesView = storiesContainer
        return storiesContainer
    }

    override fun onResume() {
        super.onResume()
        isPlaying = !isPaused
    }

    override fun onPause() {
        super.onPause()
        isPlaying = false
    }

    /**
     * A flagged pause stops the stories at once, and a flagged resume restarts them while the
     * fragment is resumed; an unflagged pause stops them only when the fragment pauses.
     */
    fun syncPauseState() {
        if (!pauseStateChanged) return
        pauseStateChanged = false
        isPlaying = !isPaused && isResumed
    }

    /** Scrolls the strip back to the story in view. */
    fun scrollToStory() {
        if (view == null) return
        storiesContainer.scrollTo(currentStory * storiesContainer.width, 0)
    }

    /** Moves the strip to the story at [position]. */
    fun setCurrentItem(position: Int) {
        currentStory = position
        scrollToStory()
    }

    fun showStories(show: Boolean) {
        storiesView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The menu screen the stories show over, and its listener; both are the host activity. */
    var communicator: MenuCartView? = null
    var menuFragmentListener: MenuFragment.MenuFragmentListener? = null

    /** The visibilities of the host's menu, progress bar and snackbar container before the stories opened. */
    var menuViewVisibility: Int? = null
    var snackbarProgressVisibility: Int? = null
    var storiesSnackbarContainerVisibility: Int? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        communicator = (context as? MenuCartActivity)?.getMenuCartView()
        menuFragmentListener = context as? MenuFragment.MenuFragmentListener
        menuViewVisibility = communicator?.getMenuView()?.visibility
        snackbarProgressVisibility = communicator?.getSnackbarProgress()?.visibility
        storiesSnackbarContainerVisibility = communicator?.getStoriesSnackbarContainer()?.visibility
    }

    /** Closes the stories; [autoDismiss] when they ran to their end rather than being closed. */
    fun dismissSheet(autoDismiss: Boolean) {
        isPlaying = false
        if (autoDismiss) currentStory = 0
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    /** Whether the stories' sound is off; its button toggles it. */
    var isToggled = false
        private set

    /** The sound button was tapped while its state was [wasToggled]: the state flips. */
    fun onToggleClicked(wasToggled: Boolean) {
        isToggled = !wasToggled
    }
}
