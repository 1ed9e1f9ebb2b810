/*
 * Renders a MultilineTextSnippetDataType9 as a rounded card made of three parts: an optional top
 * snippet on an outer rounded background, an inner rounded container of item snippets, and an
 * optional button under a separator. The first init block inflates the layout before the
 * findViewById fields resolve, and the second wires the button click once. Each setData call
 * stores the data, then rebuilds visibility, margins, backgrounds and item children. Button clicks
 * and item interactions both go to the one InteractionListener.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22

class MultilineTextSnippetType9 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_INT,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle),
    RecyclerBindable<MultilineTextSnippetDataType9> {
    /**
     * The click lambdas read this field when a click happens, so they follow each rebind without
     * being set again.
     */
    private var snippetData: MultilineTextSnippetDataType9? = null
    /**
     * Both the outer and the inner rounded backgrounds use this radius.
     */
    private val cornerRadius: Float =
        ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat()

    /**
     * Kotlin runs initializers in declaration order, so this inflation must come before the
     * findViewById fields below or they would find no children.
     */
    init {
        View.inflate(ctx, R.layout.layout_multiline_snippet_type_9, this)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    private val topSnippet: ZV3ImageTextSnippetType22 = findViewById(R.id.top_snippet)
    private val innerContainer: ConstraintLayout = findViewById(R.id.inner_container)
    private val itemsContainer: LinearLayout = findViewById(R.id.ll_items)
    private val separator: ZSeparator = findViewById(R.id.separator)
    /**
     * The button is looked up inside innerContainer, not in the whole view.
     */
    private val buttonView: ZButton = innerContainer.findViewById(R.id.button)

    init {
        // The first lambda supplies the tracking data for the click
        buttonView?.let {
            ViewUtils.setTrackedClickListener(
                it,
                { snippetData?.bottomContainer?.button },
                { snippetData?.bottomContainer?.button?.let { button -> interaction?.onMultilineTextSnippetType9ButtonClicked(button) } }
            )
        }
    }

    override fun setData(snippetData: MultilineTextSnippetDataType9?) {
        this.snippetData = snippetData
        // Null data still clears the stored reference but leaves the views as the previous bind
        // set them.
        snippetData ?: return

        val topContainer = snippetData.topContainer

        // With a top card, the inner container moves down by macro spacing and the outer view
        // takes the card's bgColor, or blue_200 when that is missing, so the colour shows behind
        // the top snippet.
        if (topContainer != null) {
            ViewUtils.setMargins(
                innerContainer,
                top = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
            )
            topSnippet.visibility = View.VISIBLE
            topSnippet.setData(topContainer)
            // Outer background shows behind the top snippet
            ViewUtils.setRoundedBackground(
                cornerRadius,
                ViewUtils.getColorFromData(context, topContainer.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_blue_200),
                this
            )
        } else {
            // Without a top card, the outer background is removed and only the inner container's
            // background shows.
            topSnippet.visibility = View.GONE
            ViewUtils.setMargins(innerContainer, top = 0)
            background = null
        }

        val temp = ViewUtils.getColorFromData(context, this.snippetData?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        ViewUtils.setRoundedBackground(cornerRadius, temp, innerContainer)

        // Clearing first stops a reused view from keeping the previous bind's items. Each item
        // then gets a new snippet that shares this view's listener.
        itemsContainer.removeAllViews()
        this.snippetData?.items?.forEach {
            itemsContainer.addView(
                ZV3ImageTextSnippetType22(context, interaction = interaction).also { snippet ->
                    snippet.setData(it)
                }
            )
        }

        // This is a plain let, not ?.let, so the else branch runs when there is no button and
        // hides both the button and the separator.
        this.snippetData?.bottomContainer?.button.let { button ->
            if (button != null) {
                // When a button follows, the items get only a femto bottom margin because the
                // separator takes the space.
                ViewUtils.setMarginsWithDimens(itemsContainer, bottom = R.dimen.sushi_spacing_femto)
                separator.visibility = View.VISIBLE
                buttonView.visibility = View.VISIBLE
                buttonView.setData(button)
                buttonView.compoundDrawablePadding =
                    ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
                // The text colour falls back to black. The prefix icon colour falls back to the
                // theme's 500 colour, and the text size 400 is used for both the text and the
                // icons.
                ViewUtils.setTextWithIcons(
                    buttonView,
                    button.text,
                    ViewUtils.getColorFromData(context, button.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_black),
                    button.suffixIcon?.code,
                    button.prefixIcon?.code,
                    ViewUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_400, context).toFloat(),
                    defaultColors =
                    intArrayOf(
                        context?.let { ViewUtils.resolveColor(it, button.prefixIcon?.color) }
                            ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                    ),
                    textSizes = floatArrayOf(
                        ViewUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_400, context).toFloat()
                    )
                )
            } else {
                // Without a button, the items keep a macro bottom margin to the card's edge.
                ViewUtils.setMarginsWithDimens(itemsContainer, bottom = R.dimen.sushi_spacing_macro)
                buttonView.visibility = View.GONE
                separator.visibility = View.GONE
            }
        }
    }

    /**
     * It extends the item snippet listener, so the same object can be passed to each item snippet.
     */
    interface InteractionListener : ZV3ImageTextSnippetType22.InteractionListener {
        fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?)
    }

    companion object {
        /**
         * defStyle is 0 when the caller gives none.
         */
        const val DEFAULT_INT = 0
    }
}
