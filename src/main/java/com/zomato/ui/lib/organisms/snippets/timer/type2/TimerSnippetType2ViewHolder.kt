package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.MultiTypeClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A countdown row with a button: the timer's title and the button, whose action goes to
 * [listener] with the timer it was tapped on.
 */
class TimerSnippetType2ViewHolder(
    private val root: LinearLayout,
    val listener: Listener?
) : RecyclerView.ViewHolder(root) {

    /** Told of a tap on the row's button. */
    fun interface Listener {
        fun onButtonClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData, timerData: TimerSnippetDataType2.TimerData?)
    }

    var timerData: TimerSnippetDataType2.TimerData? = null
        private set

    private val title = ZTextView(root.context)
    private val button = ZButton(root.context)

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(title)
        root.addView(button)
    }

    fun bind(data: TimerSnippetDataType2?, buttonData: ButtonData?) {
        timerData = data?.timerData
        title.text = timerData?.title?.text
        val action = buttonData?.clickAction
        button.visibility = if (action == null) View.GONE else View.VISIBLE
        button.text = buttonData?.text
        button.setOnClickListener(action?.let { MultiTypeClickListener(this, 8, it, buttonData) })
    }
}
