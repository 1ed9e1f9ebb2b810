/*
 * Builds a vertical column of a title and an end button in code and fills it through setData. The
 * button's listener is wired once in init and reads the stored data when tapped, so the action it
 * reports belongs to the last bind and is null before any bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import java.io.Serializable

/** An image-text snippet of type 29: its title and a bottom bar whose end button takes the snippet's action. */
class ImageTextType29Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType29Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<ImageTextType29Snippet.ImageTextSnippetDataType29> {

    /** Told of a tap on the end button, with its click action. */
    interface ImageTextType29Listener {
        fun onType29ButtonClicked(clickAction: ActionItemData?)
    }

    /**
     * Wraps only the end button's data, read from the "bottom_container" field of the snippet
     * JSON.
     */
    data class BottomContainer(
        @Expose @SerializedName("end_button") val endButtonData: ButtonData? = null,
    ) : Serializable

    data class ImageTextSnippetDataType29(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    ) : UniversalRvData, Serializable

    /**
     * Changed only by setData and read by the end button's click listener.
     */
    var snippetData: ImageTextSnippetDataType29? = null
        private set
    val titleView = ZTextView(context)
    val endButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(endButton)
        // With no data, no bottom container or no end button, the listener is still called, but
        // with a null click action.
        endButton.setOnClickListener { listener?.onType29ButtonClicked(snippetData?.bottomContainer?.endButtonData?.clickAction) }
    }

    override fun setData(data: ImageTextSnippetDataType29?) {
        // Stored first, so a tap after this bind reports this data's action.
        snippetData = data
        ViewUtils2.setTextData(titleView, data?.title)
        val button = data?.bottomContainer?.endButtonData
        // The text is set even when the button is about to be hidden, so a null button clears the
        // previous label.
        endButton.text = button?.text
        // Hidden when the data, its bottom container or its end button is null; any other bind
        // shows it again.
        endButton.visibility = if (button == null) View.GONE else View.VISIBLE
    }
}
