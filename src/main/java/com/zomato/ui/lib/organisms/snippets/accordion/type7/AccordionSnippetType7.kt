/*
 * Defines a type-7 accordion's data, the callback for its taps and the view that shows it. The
 * view adds an icon and then a content container as children. applyExpanded sets the container's
 * visibility from a flag, and refresh can fade visible content in before asking for a new layout.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AccordionSnippetDataType7(
    var title: TextData? = null,
    var expandIcon: IconData? = null,
    var expanded: Boolean = false
) : UniversalRvData

interface AccordionSnippetType7Interaction {
    fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)
}

/** An accordion whose content shows only while expanded; the icon tap flips it. */
class AccordionSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: AccordionSnippetType7Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {
    var snippetData: AccordionSnippetDataType7? = null
    var expandIcon: ZIconFontTextView? = ZIconFontTextView(context).also { addView(it) }
    val contentContainer = LinearLayout(context).also { addView(it) }

    fun applyExpanded(expanded: Boolean) {
        // GONE rather than INVISIBLE, so collapsed content takes no space.
        contentContainer.visibility = if (expanded) VISIBLE else GONE
    }

    /** Lays the snippet out again; [animate] fades the content in. */
    fun refresh(animate: Boolean) {
        // The fade runs only when the content is already visible, so call applyExpanded before
        // refresh; a collapsed body is laid out without animation.
        if (animate && contentContainer.visibility == VISIBLE) {
            contentContainer.alpha = 0f
            contentContainer.animate().alpha(1f).setDuration(200L).start()
        }
        requestLayout()
    }
}
