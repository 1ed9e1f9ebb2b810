/*
 * Holds and draws a progress snippet of type 1: a horizontal progress bar and a right button.
 * setData stores the data, fills the bar from its progress and the button from its button data,
 * then attaches the shared image-text click listener to the button alone, handing it this view and
 * the number 19. The title is kept in the data but not drawn.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** A progress snippet (type 1): its title, progress and right button. */
class ProgressSnippetDataType1(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("progress") var progress: Int? = null,
    @Expose @SerializedName("right_button_data") var rightButtonData: ButtonData? = null
) : BaseSnippetData(), UniversalRvData

/** A progress snippet (type 1) with a right button; a tap on the button is tracked with the progress shown and goes to [interaction]. */
class ProgressSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)
    }

    var currentData: ProgressSnippetDataType1? = null
        private set

    /**
     * Built with the horizontal style so it shows a filled track rather than a spinner; it is a
     * nullable var, so setData skips the bar once it is set to null.
     */
    var progressBar: ProgressBar? = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also { addView(it) }
    private val rightButton = ZButton(context).also { addView(it) }

    fun setData(data: ProgressSnippetDataType1?) {
        currentData = data
        // A missing progress shows as 0. With ProgressBar's default max of 100, a progress of 40
        // fills 40 percent, and values outside the range are clamped by ProgressBar.
        progressBar?.progress = data?.progress ?: 0
        rightButton.text = data?.rightButtonData?.text
        // Only the button takes the tap, not the whole view, and each call replaces its previous
        // listener.
        rightButton.setOnClickListener(ImageTextSnippetClickListener(this, 19))
    }
}
