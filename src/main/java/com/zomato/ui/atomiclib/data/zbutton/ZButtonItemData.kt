package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * A button as a list row shows it: its size in px (-2 wraps, -1 fills), type, size preset, text,
 * icons, colours, action and the margins and paddings around it.
 */
data class ZButtonItemData(
    val id: String? = null,
    val width: Int = -2,
    val height: Int = -2,
    val type: String? = null,
    val size: String? = null,
    val textData: TextData? = null,
    val prefixIcon: IconData? = null,
    var suffixIcon: IconData? = null,
    val clickAction: ActionItemData? = null,
    val color: ColorData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val font: TextSizeData? = null,
    val subtext: TextData? = null,
    val paddingRes: Int = 0,
    val isDisabled: Boolean = false,
    val layoutConfigData: LayoutConfigData? = null,
) : Serializable {
    val text: String? get() = textData?.text

    /** The button's fill, where a screen sets one over the server's colours. */
    var buttonColor: ColorData? = null

    /** Where the button sits in its row (a Gravity value), where a screen sets it. */
    var gravity: Int? = null

    /** The same as [clickAction], by the name the button's click reads. */
    val action: ActionItemData? get() = clickAction

    /** What the button stands for, where its screen sets it. */
    var identifier: ZButtonItemDataIdentifier? = null

    /** Whether the button takes taps, where its screen changes that after load; null leaves [isDisabled] to say. */
    var enabledState: Boolean? = null
        private set

    fun setEnabled(enabled: Boolean?) {
        enabledState = enabled
    }
}
