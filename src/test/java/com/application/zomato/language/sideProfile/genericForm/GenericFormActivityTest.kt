/*
 * Runs GenericFormActivity against the rule's server, where ProfileEndpoints.form records what a
 * save sends. The first test walks the whole form. It waits for content, ticks the check box by
 * its label, and removes the photo through the image options and the confirm dialog. It then sees
 * a save refused while the terms box is off, ticks that box, and sees the save finish the
 * activity. The second test stops AppServer before launch so the load fails and the error view
 * shows, then starts it again and retries. findViewWithText finds a view by a string resource's
 * text.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data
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
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.ProfileEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The generic profile form: load with its rows, check box by its text, remove the photo after confirming, save (refused until the terms are ticked). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericFormActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun savesTheCheckBoxAndTheRemovedPhoto() {
        val activity = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        // The content shows only once the form has loaded, so rows and labels are read after this
        // wait.
        waitFor { activity.content.visibility == View.VISIBLE }
        val label = activity.findViewById<TextView>(R.id.generic_form_checkbox_text)
        assertEquals("Show my profile to other users", label.text.toString())

        // A click on the label, not on the box, must tick the check box.
        label.performClick()
        assertEquals(true, activity.checkBox!!.isChecked)

        // showImageOptions(true) opens the options. Picking remove hides them and opens a confirm
        // dialog.
        activity.showImageOptions(true)
        activity.imageOptions.findViewWithText(R.string.remove_picture).performClick()
        assertEquals(View.GONE, activity.imageOptions.visibility)
        val dialog = ShadowDialog.getLatestDialog() as com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
        // The positive button confirms the removal, which is why photo is false in the saved form.
        dialog.positiveButton.performClick()

        // The form's rows: its text, the photo's carousel and the terms' check box, which a save needs ticked.
        val rows = activity.rowsAdapter
        assertEquals(listOf(TextSnippetType19Data::class.java, ZCarouselGalleryRvData::class.java, CheckBoxSnippetType4Data::class.java), rows.items.map { it.javaClass })
        // With the terms unticked, saveData ends in ERROR, the toast asks for the terms and the
        // activity stays open.
        activity.viewModel.onSaveClicked()
        waitFor { activity.viewModel.saveData.value?.status == Resource.Status.ERROR }
        assertEquals("Accept the terms to save", ShadowToast.getTextOfLatestToast())

        val list = activity.content.findViewById<RecyclerView>(R.id.generic_form_rows)
        // Measuring and laying out the list by hand makes its rows exist as children, so the third
        // row, the terms check box, can be clicked.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        (list.getChildAt(2) as CheckBox).performClick()
        activity.viewModel.onSaveClicked()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The saved form holds checked from the label click, photo false after the removal, and
        // terms true.
        assertEquals(mapOf("checked" to true, "photo" to false, "terms" to true), ProfileEndpoints.form.toMap())
    }

    @Test
    fun aFailedLoadOffersARetry() {
        // With the server stopped before launch, the first load fails.
        AppServer.stop()
        val activity = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        waitFor { activity.errorView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.errorView.visibility)

        AppServer.start()
        // onRetryClicked loads again, this time against the restarted server.
        activity.viewModel.onRetryClicked()
        waitFor { activity.content.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.content.visibility)
    }

    private fun View.findViewWithText(text: Int): View {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views under this one whose text holds the given string.
        // first() throws if none match.
        findViewsWithText(found, context.getString(text), View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }
}
