package com.calvizo.calvizoCommonsKit.ui.popup

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler

/**
 * What a quick-delivery pop-up shows: an image, a title, a description and a row of buttons; whether
 * it shows a close icon, and whether a tap outside or back closes it.
 */
class CalvizoPopupData(
    val image: ImageData?,
    val title: PopupTextObject?,
    val description: PopupTextObject?,
    val buttons: PopupButtonListHolder?,
    val showCloseIcon: Boolean,
    val isCancelable: Boolean,
) {
    /** A text of the pop-up. */
    class PopupTextObject(val text: String?)

    /** A button: its [text], and the action a tap runs after the pop-up closes. */
    class PopupButton(private val clickAction: ActionItemData?, val text: String?) : ClickActionHandler {
        override fun getClickAction(): ActionItemData? = clickAction
    }

    /** The buttons, laid out "horizontal" or "vertical" with the given gravity, under an optional title. */
    class PopupButtonListHolder(
        val title: PopupTextObject?,
        val orientation: String?,
        val gravity: Int?,
        val buttons: List<PopupButton>?,
    )
}
