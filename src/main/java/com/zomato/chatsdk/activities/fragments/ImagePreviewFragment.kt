/*
 * Builds a FrameLayout holding a full-size ViewPager2 with a close icon on top. Each time the view
 * is created, the starting page index is read again from the arguments into [currentPosition].
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

/** Shows a chat's images full screen in a pager, opened at [currentPosition], with a close icon. */
class ImagePreviewFragment : Fragment() {

    lateinit var viewPager: ViewPager2
    lateinit var closeIcon: ImageView
    var currentPosition: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Falls back to 0 when the fragment has no arguments or no position key.
        currentPosition = arguments?.getInt(ARG_POSITION, 0) ?: 0
        viewPager = ViewPager2(context)
        closeIcon = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            // Closing goes through the host activity's back handling; it does nothing once the
            // fragment is detached and activity is null.
            setOnClickListener { activity?.onBackPressed() }
        }
        return FrameLayout(context).apply {
            addView(viewPager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Added after the pager, so the icon is drawn above it in the top-end corner.
            addView(closeIcon, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }

    companion object {
        const val ARG_POSITION = "position"
    }
}
