/*
 * Shows a vertical title-over-subtitle snippet built from serialized data. A tap on the whole view
 * goes to a TaggedClickListener made with this view and tag 11. setData stores the data in
 * currentData before binding the two texts. pendingWork holds at most one deferred Runnable, which
 * onPosted runs once.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.loginConsent.TaggedClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.setTextData
import java.io.Serializable

/** An image-and-text snippet (type 19): its title and subtitle; a tap hands its data to the interaction. */
class ZV3ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onZV3ImageTextSnippetType19Clicked(data: ZV3ImageTextSnippetDataType19?)
    }

    /**
     * Gson maps the JSON keys title, subtitle and click_action onto these fields, and a missing
     * key leaves its field null. Because the class is Serializable, it can be put in a Bundle or
     * an Intent.
     */
    class ZV3ImageTextSnippetDataType19(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : BaseTrackingData(), Serializable

    /**
     * Only setData changes this value, so it is always the data last bound, including null.
     */
    var currentData: ZV3ImageTextSnippetDataType19? = null
        private set

    /**
     * Property initializers run in declaration order, so the title is added before the subtitle
     * and sits above it.
     */
    private val titleView = ZTextView(context).also { addView(it) }
    private val subtitleView = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
        setOnClickListener(TaggedClickListener(this, 11))
    }

    /** Work deferred until the snippet's next posted run. */
    var pendingWork: Runnable? = null

    companion object {
        /** Runs and clears the deferred work. */
        @JvmStatic
        fun onPosted(snippet: ZV3ImageTextSnippetType19) {
            // The field is cleared before the work runs, so work that queues a new pendingWork
            // keeps it instead of having it wiped.
            val work = snippet.pendingWork
            snippet.pendingWork = null
            work?.run()
        }
    }

    fun setData(data: ZV3ImageTextSnippetDataType19?) {
        // This is stored first, so anything that reads currentData while the texts are bound
        // already sees the new data.
        currentData = data
        setTextData(titleView, data?.title)
        setTextData(subtitleView, data?.subtitle)
    }
}
