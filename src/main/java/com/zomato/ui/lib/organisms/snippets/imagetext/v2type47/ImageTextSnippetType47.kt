/*
 * Holds a type-47 card's data (title, image, bottom button) and the view that carries it along
 * with its interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

data class ImageTextSnippetDataType47(
    var title: TextData? = null,
    var image: ImageData? = null,
    var bottomButton: ButtonData? = null
) : UniversalRvData

/**
 * Two taps reach the host with different data: the bottom button passes the card's own data, and a
 * restaurant card inside passes that card's V2ImageTextSnippetDataType2.
 */
interface ImageTextSnippetType47Interaction {
    fun onZV2ImageTextSnippetType47BottomButtonClick(data: ImageTextSnippetDataType47?)
    fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
}

class ImageTextSnippetType47 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType47Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until data is set.
     */
    var snippetData: ImageTextSnippetDataType47? = null
}
