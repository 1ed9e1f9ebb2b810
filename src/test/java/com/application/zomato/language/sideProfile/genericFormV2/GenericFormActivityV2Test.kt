/*
 * Opens GenericFormActivityV2 with a QUERY_PARAMS_MAP extra and checks two behaviours. First, a
 * prefill value put into the view model's extraApiParams under FORM_PARAM_KEY, followed by
 * onPrefillSuccess, reloads the form. That reload's request carries both the query params and the
 * value. Requests are read from AppServer.received, filtered to the form's path. Second, the
 * remove-picture button stays disabled until its confirmation dialog is answered.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import testsupport.AppServerRule
import testsupport.waitFor

/** The V2 form: its query params and a prefill's value go with the reload; remove stays off while its confirmation is open. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericFormActivityV2Test {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun prefillReloadsWithItsValueAndRemoveWaitsForTheAnswer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GenericFormActivityV2::class.java)
            .putExtra(GenericFormActivityV2.QUERY_PARAMS_MAP, hashMapOf("version" to "v2"))
        val activity = Robolectric.buildActivity(GenericFormActivityV2::class.java, intent).setup().get()
        waitFor { activity.content.visibility == View.VISIBLE }

        activity.portalFormViewModel.extraApiParams[GenericFormActivityV2.FORM_PARAM_KEY] = "Delhi"
        // onPrefillSuccess starts the reload with the value just stored.
        activity.portalFormViewModel.onPrefillSuccess()
        // The form's own asks (its photo is asked for too).
        fun formAsks() = AppServer.received.filter { it.path == "/user/generic_form" }
        // Two form asks are expected: the first load and the reload.
        waitFor { formAsks().size == 2 && activity.content.visibility == View.VISIBLE }
        // The last ask's fields hold version from the intent and the prefill value under
        // "form_param".
        assertEquals(mapOf("version" to "v2", "form_param" to "Delhi"), formAsks().last().form)

        // The click opens the confirmation and disables the button while that dialog is open.
        activity.removePictureButton.performClick()
        assertFalse(activity.removePictureButton.isEnabled)
        (ShadowDialog.getLatestDialog() as ZomatoDialogSnippet).negativeButton.performClick()
        // Answering with the negative button enables the button again.
        assertTrue(activity.removePictureButton.isEnabled)
    }
}
