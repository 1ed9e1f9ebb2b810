/*
 * A payment-options header row holding one check box, whose label and checked state come from the
 * server's checkbox data. setData stores the data in currentData and redraws the box. A tap on the
 * check box goes to TaggedClickListener with this snippet and tag 21. The Interaction hook takes
 * the checkbox's click action together with the header data.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.zomato.loginConsent.TaggedClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of the dining checkout's payment options: a check box whose tap the host acts on. */
class ZDineCheckoutPayOptHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onCheckboxClicked(action: ActionItemData?, data: ZDineCheckoutPayOptHeaderData?)
    }

    class CheckBoxData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("is_checked") val isChecked: Boolean? = null,
        @Expose @SerializedName("click_action") val clickActionData: ActionItemData? = null,
    ) : Serializable

    class ZDineCheckoutPayOptHeaderData(
        @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    ) : Serializable

    var currentData: ZDineCheckoutPayOptHeaderData? = null
        private set

    private val checkBox = CheckBox(context).also { addView(it) }

    init {
        // Set in init, so the listener is already in place before any data is bound.
        checkBox.setOnClickListener(TaggedClickListener(this, 21))
    }

    fun setData(data: ZDineCheckoutPayOptHeaderData?) {
        currentData = data
        checkBox.text = data?.checkBoxData?.title?.text
        // A null data, a null checkbox or a null is_checked all leave the box unchecked; only an
        // explicit true checks it.
        checkBox.isChecked = data?.checkBoxData?.isChecked == true
    }
}
