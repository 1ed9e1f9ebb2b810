package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * An info banner (a container of title and subtitle, with a top-right icon). Setting data counts
 * as its impression; taps go to the interaction.
 */
class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val container = LinearLayout(context).apply {
        id = R.id.snippet_container
        orientation = LinearLayout.VERTICAL
    }
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    val topRightIcon = ZIconFontTextView(context)
    private var interaction: ImageTextSnippetType33Interaction? = null
    private var data: ImageTextSnippetDataType33? = null

    init {
        container.addView(topRightIcon)
        container.addView(titleView)
        container.addView(subtitleView)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { data?.let { interaction?.onImageTextSnippetType33Clicked(it) } }
        topRightIcon.setOnClickListener { data?.let { interaction?.onImageTextSnippetType33TopRightButtonClicked(it) } }
    }

    fun setInteraction(interaction: ImageTextSnippetType33Interaction?) {
        this.interaction = interaction
    }

    fun setData(data: ImageTextSnippetDataType33?) {
        this.data = data
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
        topRightIcon.text = data?.topRightIcon?.code
        data?.let { interaction?.onImageTextSnippetType33Impression(it) }
    }
}
