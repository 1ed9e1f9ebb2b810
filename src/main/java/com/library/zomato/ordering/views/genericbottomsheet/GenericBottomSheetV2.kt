/*
 * newInstance stores the data under KEY_DATA, and onCreate reads it back. onCreateView lays out
 * the background colour, header image, title, subtitle, optional close button and bottom button in
 * a column. The actionTaken flag links the bottom button, onForceFinishUI and onDismiss: once it
 * is set, the dismiss action is skipped, so each close runs at most one of the two actions.
 * Actions go to ZCommonsInit's communicator with the host activity and are dropped when there is
 * none.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * A sheet the server describes: a header (title, subtitle, image, close button) and a bottom
 * button. The button's action runs on the screen below and closes the sheet; closing it any other
 * way runs the data's dismiss action.
 */
class GenericBottomSheetV2 : BaseBottomSheetProviderFragment() {

    var data: GenericBottomSheetData? = null
        private set

    /**
     * False until the bottom button is tapped or a forced finish happens; nothing resets it.
     */
    private var actionTaken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = data
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ViewUtils2.getColorFromData(context, data?.bgColor)?.let { root.setBackgroundColor(it) }
        val image = ImageView(context)
        ViewUtils2.loadImage(image, data?.header?.image)
        // Hidden when the header has no image url, so an empty image takes no space.
        image.visibility = if (data?.header?.image?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        root.addView(image)
        root.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.header?.title) })
        root.addView(ZTextView(context).also { ViewUtils2.setTextData(it, data?.header?.subtitle) })
        data?.header?.closeButton?.let { close ->
            root.addView(ZButton(context).apply {
                setButtonData(close)
                // Only dismisses and leaves actionTaken false, so closing this way runs the
                // dismiss action.
                setOnClickListener { dismiss() }
            })
        }
        data?.bottomButton?.let { button ->
            root.addView(ZButton(context).apply {
                setButtonData(button)
                setOnClickListener {
                    // Set before runAction and dismiss, so the onDismiss that dismiss leads to
                    // skips the dismiss action.
                    actionTaken = true
                    runAction(button.clickAction)
                    dismiss()
                }
            })
        }
        return root
    }

    /** Closes the sheet at once, for a page that asked to finish. */
    fun onForceFinishUI() {
        // Marks the close as handled, so a forced finish runs no dismiss action; allowing state
        // loss lets the dismiss go through even after the host's state was saved.
        actionTaken = true
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss for every close not marked as handled: a swipe, back, an
        // outside tap or the close button.
        if (!actionTaken) runAction(data?.dismissAction)
        super.onDismiss(dialog)
    }

    private fun runAction(action: ActionItemData?) {
        // Without an activity the action is dropped; the activity is passed for both of
        // resolveActionItem's host arguments.
        val host = activity ?: return
        if (action != null) ZCommonsInit.communicator.resolveActionItem(action, host, host)
    }

    companion object {
        private const val KEY_DATA = "generic_bottom_sheet_data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): GenericBottomSheetV2 = GenericBottomSheetV2().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }
}
