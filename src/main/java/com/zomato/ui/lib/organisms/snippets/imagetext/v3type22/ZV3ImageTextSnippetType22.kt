/*
 * Inflates a layout holding an image, a title and a subtitle into this LinearLayout and fills them
 * from V3ImageTextSnippetDataType22. init inflates, looks up the three child views and installs
 * the shared click listener with code 9 once. setData then stores the data and copies its image
 * and texts into the views through ViewUtils2.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** An image beside a title and subtitle; a tap is reported with the bound data. */
class ZV3ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<V3ImageTextSnippetDataType22> {

    /**
     * Written before the null check in setData, so setData(null) clears it even though the views
     * keep their old content.
     */
    var currentData: V3ImageTextSnippetDataType22? = null
        private set

    private val image: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView

    init {
        // Attaches the layout's children to this view; the findViewById calls below only find them
        // after this.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_22, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        // Set once here rather than in setData, so the view is clickable before any data is bound.
        setOnClickListener(ImageTextSnippetClickListener(this, 9))
    }

    override fun setData(data: V3ImageTextSnippetDataType22?) {
        currentData = data
        // On null the image and texts keep whatever the previous data put in them.
        data ?: return
        ViewUtils2.setImageData(image, data.image)
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(subtitle, data.subtitle)
    }

    /**
     * Implemented by the host and passed in through the constructor; it may be null.
     */
    interface InteractionListener {
        fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
    }
}
