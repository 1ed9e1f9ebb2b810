package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import server.ProfileEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The generic profile form: load, check box by its text, remove the photo after confirming, save. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericFormActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun savesTheCheckBoxAndTheRemovedPhoto() {
        val activity = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        waitFor { activity.content.visibility == View.VISIBLE }
        val label = activity.findViewById<TextView>(R.id.generic_form_checkbox_text)
        assertEquals("Show my profile to other users", label.text.toString())

        label.performClick()
        assertEquals(true, activity.checkBox!!.isChecked)

        activity.showImageOptions(true)
        activity.imageOptions.findViewWithText(R.string.remove_picture).performClick()
        assertEquals(View.GONE, activity.imageOptions.visibility)
        val dialog = ShadowDialog.getLatestDialog() as com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
        dialog.positiveButton.performClick()

        activity.viewModel.onSaveClicked()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(mapOf("checked" to true, "photo" to false), ProfileEndpoints.form.toMap())
    }

    @Test
    fun aFailedLoadOffersARetry() {
        AppServer.stop()
        val activity = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        waitFor { activity.errorView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.errorView.visibility)

        AppServer.start()
        activity.viewModel.onRetryClicked()
        waitFor { activity.content.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.content.visibility)
    }

    private fun View.findViewWithText(text: Int): View {
        val found = ArrayList<View>()
        findViewsWithText(found, context.getString(text), View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }
}
