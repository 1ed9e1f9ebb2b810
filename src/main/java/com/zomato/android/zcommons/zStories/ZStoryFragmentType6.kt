package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data

/** A paged story with a button: a tap moves to its next page (told to [pageListener]); its action goes to [actionListener]. */
class ZStoryFragmentType6 : Fragment() {

    fun interface ActionListener {
        fun onStoryAction(storyData: ZStoryType6Data?)
    }

    fun interface PageListener {
        fun onPageChanged(pageIndex: Int)
    }

    var actionListener: ActionListener? = null
    var pageListener: PageListener? = null
    var storyData: ZStoryType6Data? = null

    /** Where the story was opened from, handed on with its button's action. */
    var pageSource: String? = null

    /** The page shown. */
    var pageIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** A tap on the story shows its next page. */
    fun onTap() {
        pageIndex++
        pageListener?.onPageChanged(pageIndex)
    }
}
