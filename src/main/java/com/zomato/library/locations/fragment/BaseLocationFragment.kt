package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A step of the location picker. The picker tells it when its container is shown or hidden,
 * offers it the actions of the search bar and of the update-location prompt, and lets it take a
 * back press first.
 */
abstract class BaseLocationFragment : Fragment() {

    abstract fun onFragmentHidden()

    abstract fun onFragmentVisible()

    /** Told when the picker has finished swapping its step containers. */
    open fun onContainerTransitionEnd() = Unit

    /** True when the action was handled here. */
    open fun onActionItemClicked(actionData: ActionItemData?, searchInput: Boolean): Boolean = false

    /** True when the fragment handled a button of the update-location prompt. */
    open fun handlePromptAction(buttonData: ActionItemData?, primaryClick: Boolean): Boolean = false

    /** True when the fragment consumed the back press. */
    open fun handleBackPress(): Boolean = false

    /** Offers a back press to an attached fragment; a detached one never consumes it. */
    fun handleBackPressed(): Boolean = isAdded && handleBackPress()
}
