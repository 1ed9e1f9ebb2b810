package com.zomato.gamification.trivia.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.models.TriviaToolbarData

/** The trivia screens' toolbar; icon taps are handed to its one listener (also named listener and interaction). */
class TriviaToolbar(context: Context) : FrameLayout(context) {
    interface TriviaToolbarListener {
        fun onLeftIconClicked(view: View?, data: TriviaButtonData?)
        fun onRightIconClicked(view: View, data: TriviaButtonData?)
        fun onToolbarIconClicked(view: View, data: TriviaButtonData?)
    }

    var toolbarData: TriviaToolbarData? = null
    var toolbarListener: TriviaToolbarListener? = null
    val listener: TriviaToolbarListener? get() = toolbarListener
    val interaction: TriviaToolbarListener? get() = toolbarListener
}
