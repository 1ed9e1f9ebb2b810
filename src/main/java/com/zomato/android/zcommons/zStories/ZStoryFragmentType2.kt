package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/**
 * A timed story page with a background, header, title, subtitle and bottom part. Its progress
 * runs on [progressAnimator]; a finished story reports its index to [storyCallback].
 */
class ZStoryFragmentType2 : Fragment() {

    fun interface StoryCallback {
        fun onStoryChanged(storyIndex: Int)
    }

    /** The page that opens a story from its call to action. */
    fun interface Host {
        fun openStory(storyData: ZStoryType2Data?)
    }

    /** The stories page this story sits in. */
    fun interface ParentPage {
        fun onPageDismissed()
    }

    var storyData: ZStoryType2Data? = null
    var storyIndex: Int = 0
    var storyCallback: StoryCallback? = null
    var host: Host? = null
    var parentPage: ParentPage? = null
    var screenName: String? = null
    var closeIcon: IconData? = null
    var videoVM: BaseVideoVM? = null

    var progressAnimator: ValueAnimator? = null
    var animator: ValueAnimator? = null
    var isCompleted: Boolean = false
    var isDismissed: Boolean = false
    var isPlaying: Boolean = false
    var isCta: Boolean = false
    var isOnDismissCalled: Boolean = false
    var doNotReCreate: Boolean = false

    var containerView: ViewGroup? = null
    var backgroundView: View? = null
    var headerView: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var bottomView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { containerView = it }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        animator?.cancel()
        containerView = null
        super.onDestroyView()
    }

    /** Runs [action] through the commons kit's click handler, over this story's activity. */
    fun handleClickAction(action: ActionItemData?, flowType: ClickActionFlow, handler: ClickActionHandler?): Boolean =
        CommonsConfigRegistry.getClickActionHandler(CommonsKitBottomSheetProviderFragment.DEFAULT_TAG)
            ?.handleClickAction(action, activity, handler, null, context, flowType) ?: false

    fun handleAction(action: ActionItemData?, flowType: ClickActionFlow, handler: ClickActionHandler?): Boolean =
        handleClickAction(action, flowType, handler)
}
