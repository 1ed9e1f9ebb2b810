/*
 * Inflates the card layout once, finds its five child views and wires three click listeners that
 * read the bound data at tap time. setData stores the data, fills the views and sets the data's
 * isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * An info card (layout_image_text_snippet_type_33): image, title, subtitle, a top-right icon and
 * a cross. Its first bind of a data reports the impression; taps go to [interaction] with the data.
 */
class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var interaction: ImageTextSnippetType33Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<ImageTextSnippetDataType33> {

    /**
     * Assigned from the inflated layout in init, so these ids must be present in
     * layout_image_text_snippet_type_33.
     */
    private val image: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val topRightIcon: ZIconFontTextView
    private val crossButton: ZIconFontTextView
    /**
     * Set by every setData call, including to null. While it is null, all three click listeners do
     * nothing.
     */
    var data: ImageTextSnippetDataType33? = null
        private set

    init {
        // Inflates with this FrameLayout as parent, so the findViewById calls below find the
        // layout's children.
        View.inflate(context, R.layout.layout_image_text_snippet_type_33, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topRightIcon = findViewById(R.id.top_right_icon)
        crossButton = findViewById(R.id.cross_button)
        // Each listener reads data when tapped, so it reports the most recent bind and is silent
        // before the first non-null bind or after a null one.
        setOnClickListener { data?.let { interaction?.onImageTextSnippetType33Clicked(it) } }
        topRightIcon.setOnClickListener { data?.let { interaction?.onImageTextSnippetType33TopRightButtonClicked(it) } }
        crossButton.setOnClickListener { data?.let { interaction?.onImageTextSnippetType33CrossButtonClicked(it) } }
    }

    /**
     * Later taps and impressions use the new interaction without re-wiring, because each listener
     * reads the field at the time it fires.
     */
    fun setInteraction(interaction: ImageTextSnippetType33Interaction?) {
        this.interaction = interaction
    }

    override fun setData(data: ImageTextSnippetDataType33?) {
        this.data = data
        // A null bind clears data but leaves the views showing the previous content.
        data ?: return
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, ZTextData.create(24, data.titleData))
        ViewUtils2.setTextData(subtitle, ZTextData.create(13, data.subtitleData))
        ViewUtils2.setIconData(topRightIcon, data.topRightIcon)
        ViewUtils2.setIconData(crossButton, data.crossButton)
        // The flag lives on the data object, so the impression fires once per data instance rather
        // than once per view: rebinding the same object reports nothing, while a new object with
        // equal content reports again. The flag is set even when interaction is null, so an
        // impression missed then is not reported later.
        if (!data.isTracked) {
            data.isTracked = true
            interaction?.onImageTextSnippetType33Impression(data)
        }
    }
}
