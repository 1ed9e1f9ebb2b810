package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** The chat screens' small view helpers: keyboard, screen size, tap feedback, closing fragments. */
object ChatUiHelper {
    /** A bubble's inner start and end padding, in px; none without a bubble. */
    fun getStartPadding(bubbleData: com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet.BubbleData?): Int = bubbleData?.startPadding ?: 0

    fun getEndPadding(bubbleData: com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet.BubbleData?): Int = bubbleData?.endPadding ?: 0


    /** Hides the soft keyboard from [view]'s window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        val token = (view ?: activity?.currentFocus)?.windowToken ?: return
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
    }

    /** Hides the soft keyboard from [activity]'s focused view (or its window); [context] must be there too. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, context: Context?) {
        if (activity == null || context == null) return
        hideKeyboard(activity, activity.currentFocus ?: activity.window?.decorView)
    }

    @JvmStatic
    fun hideKeyboardFromView(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** A short press-in and back of [view]. */
    @JvmStatic
    fun animateTap(view: View) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
    }

    @JvmStatic
    fun performHapticFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** The feedback of a tap on a chat control: a haptic tick and the tap animation. */
    @JvmStatic
    fun handleClick(view: View?) {
        view ?: return
        performHapticFeedback(view)
        animateTap(view)
    }

    /** Tints [view]'s background with [color]. */
    @JvmStatic
    fun setIconBackgroundColor(view: View, color: Int) {
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    /** Pops [fragment] off its manager's back stack, or removes it when it was not added to one. */
    @JvmStatic
    fun closeFragment(fragment: Fragment?) {
        val manager = fragment?.takeIf { it.isAdded }?.parentFragmentManager ?: return
        if (manager.backStackEntryCount > 0) manager.popBackStack()
        else manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun dismissFragment(fragment: DialogFragment?) {
        fragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }
}
