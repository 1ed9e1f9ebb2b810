package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler

/** A timed story with a top container and a share icon; a tap on it runs its top container's action. */
class ZStoryFragmentType3 : Fragment() {

    var storyData: ZStoryType3Data? = null
    var progressAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(ZStoryFragmentType1.STORY_DURATION_MS)
        return FrameLayout(inflater.context)
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    /** Runs [action] through the commons kit's click handler, over this story's activity. */
    fun handleActionItem(action: ActionItemData?, flowType: ClickActionFlow, handler: ClickActionHandler?): Boolean =
        CommonsConfigRegistry.getClickActionHandler(CommonsKitBottomSheetProviderFragment.DEFAULT_TAG)
            ?.handleClickAction(action, activity, handler, null, context, flowType) ?: false

    /** A tap on the story runs its top container's action. */
    fun handleStoryClick() {
        val activity = (if (isAdded) activity else null) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        handleActionItem(storyData?.topContainer?.clickAction, com.zomato.android.zcommons.clickAction.FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
    }
}
