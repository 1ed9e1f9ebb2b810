package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text snippet (v2 type 58): its title and bottom container. */
class V2ImageTextSnippetDataType58(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: V2ImageTextType58BottomContainer? = null
) : BaseSnippetData(), UniversalRvData

/** The bottom container of an image-text snippet (v2 type 58): its button. */
class V2ImageTextType58BottomContainer(
    @Expose @SerializedName("button_data") var buttonData: ButtonData? = null
) : java.io.Serializable

/** An image-text snippet (v2 type 58) with a bottom button; a tap on the button is tracked and goes to [interaction]. */
class ZV2ImageTextSnippetType58 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    }

    var currentData: V2ImageTextSnippetDataType58? = null
        private set

    private val button = ZButton(context).also { addView(it) }

    fun setData(data: V2ImageTextSnippetDataType58?) {
        currentData = data
        button.text = data?.bottomContainer?.buttonData?.text
        button.setOnClickListener(ImageTextSnippetClickListener(this, 0))
    }
}
