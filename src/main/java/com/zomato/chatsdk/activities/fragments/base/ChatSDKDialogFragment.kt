package com.zomato.chatsdk.activities.fragments.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData

/** The chat's alert dialog: shows [dialogData] and tells its listeners of the action taken or of its dismissal. */
class ChatSDKDialogFragment : DialogFragment() {

    /** Told when the dialog goes away. */
    interface DialogListener {
        fun onDismissed(fragment: ChatSDKDialogFragment)
    }

    /** Told when the dialog's action is chosen. */
    interface ActionListener {
        fun onDialogAction(fragment: ChatSDKDialogFragment)
    }

    /** Kept in the arguments, so the dialog recreated after a rotation shows it again. */
    var dialogData: ChatSDKDialogViewData?
        get() = arguments?.getSerializable("dialog_data") as? ChatSDKDialogViewData
        set(value) { arguments = Bundle().apply { putSerializable("dialog_data", value) } }
    var dialogListener: DialogListener? = null
    var actionListener: ActionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = dialogData
        isCancelable = !(data?.isBlocking ?: false)
        return AlertDialog.Builder(requireContext())
            .setTitle(data?.title?.text)
            .setMessage(data?.subtitle?.text)
            .setPositiveButton(data?.positiveAction?.text?.text ?: "OK") { _, _ -> actionListener?.onDialogAction(this) }
            .apply { data?.neutralAction?.let { setNeutralButton(it.text?.text ?: "Cancel", null) } }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.onDismissed(this)
    }

    /** Collects a dialog's data and listener, then [show]s it over [activity]. */
    class Builder(val activity: FragmentActivity) {
        var dialogData: ChatSDKDialogViewData? = null
        var listener: ActionListener? = null

        companion object {
            @JvmStatic
            fun show(builder: Builder): ChatSDKDialogFragment? {
                val activity = builder.activity
                if (activity.isFinishing || activity.isDestroyed) return null
                return ChatSDKDialogFragment().also {
                    it.dialogData = builder.dialogData
                    it.actionListener = builder.listener
                    it.show(activity.supportFragmentManager, "ChatSDKDialogFragment")
                }
            }
        }
    }
}
