package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A trivia game's countdown strip: its title, the seconds to the game and its action. */
class TriviaTimerSnippetDataType1(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("timer_seconds") var timerSeconds: Long? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : UniversalRvData, Serializable

/** Shows a [TriviaTimerSnippetDataType1]; a tap goes to [interaction] with the strip's data. */
class TriviaTimerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetDataType1?)
    }

    var data: TriviaTimerSnippetDataType1? = null
}
