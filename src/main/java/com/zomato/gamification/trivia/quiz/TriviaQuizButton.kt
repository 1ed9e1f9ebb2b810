package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An answer button of the trivia quiz: shows [buttonData]; a tap is tracked and handed on to [clickListener]. */
class TriviaQuizButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZButton(context, attrs) {

    interface ClickListener {
        fun onButtonClicked(view: View?, data: ButtonData?)
    }

    var clickListener: ClickListener? = null

    var buttonData: ButtonData? = null
        set(value) {
            field = value
            setButtonData(value)
        }

    init {
        setOnClickListener(ClickDispatcher(this, 22))
    }
}
