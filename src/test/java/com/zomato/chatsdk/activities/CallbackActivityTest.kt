/*
 * Opens CallbackActivity with a footer button whose action is cancel_callback and with dialog data
 * for the cancel alert, taps the button, then recreates the activity. The alert is a
 * DialogFragment tagged ChatSDKDialogFragment, so the fragment manager restores it with the new
 * activity, and the test finds it there by that tag. Pressing its positive button must post CANCEL
 * to the new activity's view model.
 */
package com.zomato.chatsdk.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** The callback screen's cancel button asks first, and the question outlives a rotation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallbackActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun theCancelAlertStillShowsAndCancelsAfterARotation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CallbackActivity::class.java)
            .putExtra(CallbackActivity.KEY_FOOTER_BUTTON, CallbackActivity.FooterButton(TextData("Cancel"), CallbackActivity.ButtonAction("cancel_callback")))
            .putExtra(CallbackActivity.KEY_CANCEL_ALERT_DATA, ChatSDKDialogViewData(title = TextData("Cancel the callback?"), positiveAction = ActionableButton(TextData("Yes, cancel"))))
        val controller = Robolectric.buildActivity(CallbackActivity::class.java, intent).setup()
        // The footer button is reached as the content root's first child. Idling afterwards lets
        // the dialog fragment's show transaction commit before recreate.
        controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After recreate the old activity is gone, and idling again lets the restored dialog
        // fragment build its dialog.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is read from the restored fragment, not from the first activity, so the title
        // and button checked are the ones on screen now.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as DialogFragment).dialog as AlertDialog
        assertEquals("Cancel the callback?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Yes, cancel", yes.text.toString())
        yes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // restartCallbackLiveData is read on the recreated activity's view model, so the click
        // must reach the new instance rather than the destroyed one.
        assertEquals(CallbackActivityVM.RestartCallbackType.CANCEL, activity.callbackViewModel?.restartCallbackLiveData?.value)
    }
}
