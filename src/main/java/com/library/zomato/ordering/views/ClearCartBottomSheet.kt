/*
 * Builds a vertical column from the serialized sheet data: a header line, one text per item, then
 * keep and clear buttons whose taps reach the listener. The button clicks and dismissal share
 * shouldNotifyDismiss, so the listener hears onKeepCart when the sheet is simply closed but not
 * again after a button has already reported the choice. The clear button also logs an event before
 * it notifies and closes the sheet. The host sets the listener; with none set, the taps still
 * change the flag, and the clear button still closes the sheet.
 */
package com.library.zomato.ordering.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The sheet that asks whether to keep or clear cart items (init_model: [ClearCartBottomSheetData]):
 * it lists the items; its top button keeps the cart, its bottom button clears it.
 */
class ClearCartBottomSheet : BaseBottomSheetProviderFragment() {

    interface OnClearCartListener {
        fun onClearCart()
        fun onKeepCart()
        /**
         * Has an empty default, so implementers need only the two cart callbacks; nothing in this
         * sheet calls it.
         */
        fun onButtonClicked(actionItemData: ActionItemData?) {}
    }

    var listener: OnClearCartListener? = null

    /** Whether dismissing the sheet tells the listener the cart is kept. */
    var shouldNotifyDismiss = true

    /**
     * Read afresh from the arguments on each access; it is null when "init_model" is missing or of
     * another type, and every use below falls back on that.
     */
    val sheetData: ClearCartBottomSheetData?
        get() = arguments?.getSerializable("init_model") as? ClearCartBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = sheetData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Prefers headerTitle and falls back to the title's text; with neither, the header
            // view shows no text.
            addView(TextView(context).apply { text = data?.headerTitle ?: data?.title?.text })
            data?.items?.forEach { item -> addView(TextView(context).apply { text = item.item_name }) }
            addView(Button(context).apply {
                text = data?.topButton?.text ?: "Keep"
                setOnClickListener {
                    // Cleared before the listener runs, so the onDismiss that may follow does not
                    // report onKeepCart a second time.
                    shouldNotifyDismiss = false
                    listener?.onKeepCart()
                }
            })
            addView(Button(context).apply {
                text = data?.bottomButton?.text ?: "Clear"
                setOnClickListener {
                    shouldNotifyDismiss = false
                    // "2" marks the bottom (clear) button in the event; the top button sends no
                    // event.
                    trackButtonClick("2")
                    listener?.onClearCart()
                    dismiss()
                }
            })
        }
    }

    /**
     * A close by swipe, back or outside tap still has the flag true and so counts as keeping the
     * cart; resetting it afterwards stops a repeated onDismiss from notifying twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldNotifyDismiss) listener?.onKeepCart()
        shouldNotifyDismiss = false
    }

    /**
     * Sends clear_cart_sheet_button_click with the restaurant id as value1, the button id as
     * value2 and the source as value3; a missing id or source goes as an empty string rather than
     * null.
     */
    fun trackButtonClick(buttonId: String) {
        val builder = JumboCartEvents.builder()
        builder.eventName = "clear_cart_sheet_button_click"
        builder.value1 = sheetData?.resId ?: ""
        builder.value2 = buttonId
        builder.value3 = sheetData?.source ?: ""
        Jumbo.track(builder.build())
    }
}
