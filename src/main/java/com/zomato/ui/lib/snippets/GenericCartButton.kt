/*
 * Builds a horizontal row in code: a vertical block with the title over the subtitle on the left,
 * and a button on the right. setData stores the data, fills both texts and the button, and decides
 * whether the left block shows and whether the button is enabled; bindData forwards to it
 * unchanged.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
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
import java.io.Serializable

/**
 * The cart's bottom button: a left block (total title and subtitle) and the pay button on the right.
 * The left block hides when the data says so.
 */
open class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the button shows. */
    open class GenericCartButtonData(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
        @Expose @SerializedName("button") var buttonData: ButtonData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
        @Expose @SerializedName("should_hide_left_view") var shouldHideLeftView: Boolean? = null,
    ) : Serializable {
        /** Whether the pay button takes taps; the page turns it off while it waits. */
        var isEnabled: Boolean = true
    }

    val leftView: LinearLayout
    val titleView: ZTextView
    val subtitleView: ZTextView
    val button: ZButton
    /**
     * Only setData writes it, so it matches what is shown; it is null until the first setData call
     * or after binding null.
     */
    var data: GenericCartButtonData? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        leftView = LinearLayout(context).apply { orientation = VERTICAL }
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        leftView.addView(titleView)
        leftView.addView(subtitleView)
        // Both children have width 0 and weight 1, so the row splits evenly; once the left block
        // is GONE its weight no longer counts and the button fills the full width.
        addView(leftView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        button = ZButton(context)
        addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setData(data: GenericCartButtonData?) {
        this.data = data
        // Only an explicit true hides the block; null or false shows it, so a reused view becomes
        // visible again.
        leftView.visibility = if (data?.shouldHideLeftView == true) View.GONE else View.VISIBLE
        ViewUtils2.setTextData(titleView, data?.title)
        ViewUtils2.setTextData(subtitleView, data?.subtitle)
        button.setButtonData(data?.buttonData)
        // With null data the button stays enabled, since null != false; otherwise it follows the
        // data's isEnabled.
        button.isEnabled = data?.isEnabled != false
    }

    fun bindData(data: GenericCartButtonData?) = setData(data)
}
