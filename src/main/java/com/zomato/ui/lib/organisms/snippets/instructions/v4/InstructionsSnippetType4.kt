package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** An instruction with a check box (type 4): its title and box. */
class InstructionsSnippetDataType4(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("check_box_data") var checkBoxData: InstructionCheckBoxData? = null
) : BaseSnippetData(), UniversalRvData

/** The state of an instruction's check box. */
class InstructionCheckBoxData(
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("is_disabled") var isDisabled: Boolean? = null
) : java.io.Serializable

/** An instruction with a check box (type 4): a tap tells [interaction], then flips the box unless it is disabled. */
class InstructionsSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCheckBoxClicked(data: InstructionsSnippetDataType4?)
    }

    var currentData: InstructionsSnippetDataType4? = null
        private set

    var checkBox: CheckBox? = CheckBox(context).also { addView(it) }

    /** A disabled box keeps the state its data holds, whatever the tap did to the widget. */
    fun handleDisabledClick() {
        checkBox?.isChecked = currentData?.checkBoxData?.isChecked == true
    }

    fun setData(data: InstructionsSnippetDataType4?) {
        currentData = data
        checkBox?.isChecked = data?.checkBoxData?.isChecked == true
        checkBox?.setOnClickListener(ImageTextSnippetClickListener(this, 15))
    }
}
