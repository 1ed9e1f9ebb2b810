/*
 * Shows one ImageTextSnippetDataType11 item in a recycler list as a title, an image, a tag button
 * and a ticket background. The constructor inflates the layout, caches the child views, adds a
 * pressed-state scale animator and installs a click listener. setData pushes each field into those
 * views and stores the item, so a click hands it to the interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.e0
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.atom.ZTicketBackground

class ImageTextSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetType11Interaction?
) : FrameLayout(
    context, attrs, defStyleAttr
), RecyclerBindable<ImageTextSnippetDataType11>
{
    private val titleView: ZTextView
    private val imageView: ZRoundedImageView
    private val buttonView: ZTextView
    private val ticketBackground: ZTicketBackground
    /**
     * Last non-null item given to setData. The click listener reads it when the click happens, so
     * a click before the first non-null bind passes null to the interaction.
     */
    var snippetData: ImageTextSnippetDataType11? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_11, this)
        buttonView = findViewById(R.id.button)
        imageView = findViewById(R.id.image)
        ticketBackground = findViewById(R.id.ticketView)
        titleView = findViewById(R.id.title)
        setOnClickListener { interaction?.onImageTextSnippetType11Clicked(snippetData) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType11?) {
        // A null item is ignored, so the views and snippetData keep showing the previous item.
        if(data != null) {
            setTitleView(data)
            ViewUtils2.setImageData(imageView, data.imageData)
            addButtonData(data)
            setTicketBackground(data)
            snippetData = data
        }
    }

    private fun setTitleView(data: ImageTextSnippetDataType11) {
        ViewUtils2.setTextData(titleView, ZTextData.Companion.create(24, data.title))
    }

    private fun addButtonData(data: ImageTextSnippetDataType11) {
        ViewUtils2.setTextData(buttonView, ZTextData.Companion.create(34, data.tagButton?.tagText))

        // The background and border are applied only when the tag color resolves. Otherwise the
        // button keeps whatever background it already had, including one from an earlier bind.
        val backgroundColor = ViewUtils2.getColor(context, data.tagButton?.tagColorData)
        if (backgroundColor != null) {
            buttonView.setBackgroundColor(backgroundColor.toInt())
            val borderColor = ViewUtils2.getColor(context, data.tagButton?.borderColor)
            // When a border color also resolves, the flat color set above is replaced by the
            // object from e0.n. It is built with the same background color, gets the base corner
            // radius only when that radius is positive, and gets a stroke in the border color
            // sized from the pico, micro and nano spacing dimensions.
            if(borderColor != null) {
                val cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                buttonView.background = e0.n(0, backgroundColor.toInt()).apply {
                    if (cornerRadius > 0) {
                        this.cornerRadius = cornerRadius
                    }
                    setStroke(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        borderColor.toInt(),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat())
                }
            }
        }
    }

    private fun setTicketBackground(data: ImageTextSnippetDataType11) {
        // An absent or unresolvable promo color falls back to white, so every bind sets the ticket
        // color and a recycled view does not keep the previous item's color.
        val promoBackgroundColor = ViewUtils2.getColor(context, data.promoBackgroundColor)?.toInt()
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        ticketBackground.setTicketBackgroundColor(promoBackgroundColor)
    }
}
