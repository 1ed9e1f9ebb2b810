package com.calvizo.calvizoCommonsKit.ui.popup

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.base.interaction.InteractionHandler
import com.calvizo.calvizoCommonsKit.ui.interaction.models.InvokeCallbackActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.OpenPermissionSettingsData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The quick-delivery pop-up: a dialog its buttons and close icon dismiss. */
open class CalvizoDialogFragment : DialogFragment() {

    /** Runs a button's action where no interaction handler was given. */
    var clickActionListener: ((Context, ActionItemData) -> Unit)? = null

    /** What the pop-up shows ([showDialog] sets it), and the handler its buttons' actions go to. */
    var showcaseData: BottomShowcaseData? = null
    var interactionHandler: InteractionHandler? = null

    /** The title, the description and the buttons; a tap on a button closes the pop-up and runs its action. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val popup = showcaseData?.popupData ?: return super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = popup.isCancelable
        val context = inflater.context
        val padding = resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        listOf(popup.title, popup.description, popup.buttons?.title).forEach { textObject ->
            textObject?.text?.let { column.addView(ZTextView(context).apply { text = it }) }
        }
        val holder = popup.buttons
        val row = LinearLayout(context).apply {
            orientation = if (holder?.orientation == "vertical") LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = holder?.gravity ?: Gravity.CENTER
        }
        holder?.buttons?.forEach { button ->
            row.addView(ZButton(context).apply {
                setButtonData(ButtonData().apply { text = button.text })
                setOnClickListener(MultiActionClickListener(this@CalvizoDialogFragment, 0, button, interactionHandler))
            })
        }
        if (popup.showCloseIcon) {
            row.addView(ZButton(context).apply {
                text = getString(android.R.string.cancel)
                setOnClickListener { dismiss() }
            })
        }
        column.addView(row)
        return column
    }

    companion object {
        /**
         * Shows [data] as a pop-up on [fragmentManager]. Its buttons' actions go to [interactionHandler];
         * without one, the pop-up's own actions ([runAction]) run.
         */
        @JvmStatic
        fun showDialog(data: BottomShowcaseData, fragmentManager: FragmentManager, interactionHandler: InteractionHandler?) {
            CalvizoDialogFragment().apply {
                showcaseData = data
                this.interactionHandler = interactionHandler
                if (interactionHandler == null) clickActionListener = ::runAction
            }.show(fragmentManager, "CalvizoDialogFragment")
        }

        /** The pop-ups' own actions: opening the app's settings page, or handing the choice back through a callback. */
        @JvmStatic
        fun runAction(context: Context, action: ActionItemData) {
            when (val data = action.actionData) {
                is OpenPermissionSettingsData -> data.open(context)
                is InvokeCallbackActionData -> data.callback?.invoke()
            }
        }
    }
}
