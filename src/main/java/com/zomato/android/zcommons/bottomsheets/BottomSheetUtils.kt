package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** Helpers of the commons kit's bottom sheets. */
object BottomSheetUtils {

    /**
     * Shows the round cross above a sheet's content (tinted with the sheet's [bgColor] when given)
     * and runs [onCrossButtonClickListenerCallBack] and then closes the dialog when it is tapped.
     */
    @JvmStatic
    fun setUpCrossButton(
        dialog: Dialog?,
        container: View?,
        crossButtonContainer: FrameLayout?,
        crossButton: ZIconFontTextView?,
        bgColor: Int? = null,
        onCrossButtonClickListenerCallBack: (() -> Unit)? = null
    ) {
        crossButtonContainer ?: return
        crossButtonContainer.visibility = View.VISIBLE
        bgColor?.let { crossButton?.setBackgroundColor(it) }
        crossButtonContainer.setOnClickListener {
            onCrossButtonClickListenerCallBack?.invoke()
            dialog?.dismiss()
        }
    }
}
