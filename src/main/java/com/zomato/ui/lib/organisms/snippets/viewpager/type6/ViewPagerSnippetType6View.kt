/*
 * Models a pager snippet whose data holds a bottom container with one button, plus a frame view
 * that keeps that data and a listener for that button.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

data class ViewPagerSnippetType6BottomContainer(
    var button: ButtonData? = null
)

data class ViewPagerSnippetType6Data(
    var bottomContainer: ViewPagerSnippetType6BottomContainer? = null
)

interface ViewPagerSnippetType6Listener {
    /**
     * Passes the click action together with the whole snippet data, so the listener knows which
     * snippet's button it came from.
     */
    fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, data: ViewPagerSnippetType6Data?)
}

class ViewPagerSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ViewPagerSnippetType6Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    var data: ViewPagerSnippetType6Data? = null
}
