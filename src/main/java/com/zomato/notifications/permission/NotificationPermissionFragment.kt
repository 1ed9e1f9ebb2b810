/*
 * Builds the dialog's view in code from the serialized data in its arguments and handles the
 * system's permission answer through a launcher. showDialog is the entry point: it puts the data
 * in the arguments, sets the callback and shows the fragment under TAG. The callback is a plain
 * field and is not kept in the arguments. When the system recreates the fragment through its
 * no-argument constructor, the callback is therefore null, while the data survives.
 */
package com.zomato.notifications.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.android.zcommons.zStories.ZStoryClickHandler
import com.zomato.chatsdk.chatuikit.rv.viewholders.ClickActionDispatcher
import com.zomato.notifications.NotificationsRegistry

/**
 * The notification permission dialog, shown while the app's notifications are off. Allow
 * (ClickActionDispatcher case 12) asks the system, or opens the app's settings once the user has
 * refused before; dismiss (ZStoryClickHandler case 23) tells the callback. The system's answer is
 * tracked and ends the dialog.
 */
class NotificationPermissionFragment : DialogFragment() {

    interface Callback {
        fun onDismissed()
    }

    var callback: Callback? = null

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. A granted and a refused answer take the same path, so
     * the callback hears onDismissed either way.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            NotificationsRegistry.getTracker()?.track(granted, NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED)
            callback?.onDismissed()
            // The answer can arrive after the host's state was saved, when a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The safe cast gives null when the argument is missing or of another type; the title view
        // then shows no text.
        val data = arguments?.getSerializable(KEY_DATA) as? NotificationPermissionFragmentData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data?.title })
            addView(Button(context).apply {
                setText(R.string.notification_permission_allow)
                setOnClickListener(ClickActionDispatcher(this@NotificationPermissionFragment, 12))
            })
            addView(Button(context).apply {
                setText(R.string.notification_permission_not_now)
                setOnClickListener(ZStoryClickHandler(this@NotificationPermissionFragment, 23))
            })
        }
    }

    companion object {
        const val TAG = "NotificationPermissionFragment"
        private const val KEY_DATA = "data"

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, data: NotificationPermissionFragmentData, callback: Callback? = null) {
            // FragmentManager throws if show commits after the state was saved, so the call
            // returns without showing. The TAG lookup keeps repeated calls to at most one dialog
            // at a time.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            NotificationPermissionFragment().apply {
                // The data goes in the arguments bundle so it is still there after the fragment is
                // recreated.
                arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
                this.callback = callback
            }.show(fragmentManager, TAG)
        }
    }
}
