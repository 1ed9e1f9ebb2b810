/*
 * Shows a GenericBottomSheetV2 over a fresh activity and checks the two ways it closes. Tapping
 * its bottom button runs that button's click action, and dismissing it any other way runs the
 * sheet's dismiss action. Both tests use dismiss_page, so a finishing activity shows the action
 * reached the screen below.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The server-described sheet: its button's action runs on the screen below; a plain close runs the dismiss action. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericBottomSheetV2Test {

    private fun show(data: GenericBottomSheetData): Pair<FragmentActivity, GenericBottomSheetV2> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = GenericBottomSheetV2.newInstance(data)
        sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
        // Idling the main looper lets the fragment transaction commit, so the sheet's view exists
        // before the test touches it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    @Test
    fun theBottomButtonRunsItsActionAndClosesTheSheet() {
        val button = ButtonData().apply { text = "Leave"; clickAction = ActionItemData("dismiss_page") }
        val (activity, sheet) = show(GenericBottomSheetData(bottomButton = button))

        val root = sheet.requireView() as android.view.ViewGroup
        // The bottom button is taken to be the root's last child. The idle after the click lets
        // the action and the dismissal complete.
        root.getChildAt(root.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        // Besides running the action, the sheet has left the fragment manager.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun closingTheSheetOtherwiseRunsItsDismissAction() {
        val (activity, sheet) = show(GenericBottomSheetData(dismissAction = ActionItemData("dismiss_page")))
        // No button is tapped here, and dismissing the sheet alone triggers dismissAction.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
