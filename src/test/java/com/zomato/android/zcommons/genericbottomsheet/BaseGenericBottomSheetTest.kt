/*
 * Opens the generic bottom sheet through ActionItemResolver with an open_generic_bottom_sheet
 * action, and checks what it renders and how it closes. The sheet is found by its fragment tag
 * after the main looper runs the fragment transaction. Tapping its bottom button runs the button's
 * dismiss action, which removes the sheet, and the sheet's own dismissAction, here a toast, also
 * runs.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The generic bottom sheet, opened by its action (as a menu blocker opens it). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BaseGenericBottomSheetTest {

    @Test
    fun sheetShowsItsPageAndItsDismissButtonClosesItRunningTheDismissAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val data = GenericBottomSheetData(
            header = GenericBottomSheetData.Header(TextData("Restaurant closed")),
            items = listOf(SnippetResponseData(snippetData = TextFieldData(id = "note", text = TextData("Opens at 7")))),
            bottomButton = ButtonData().apply { text = "Okay"; clickAction = ActionItemData("dismiss") },
            dismissAction = ActionItemData("show_toast", ToastActionData("See you later"))
        )
        // resolve returns true when it handled the action; the sheet itself is added only once the
        // looper is idled below.
        assertTrue(ActionItemResolver.resolve(ActionItemData("open_generic_bottom_sheet", data), activity))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("BaseGenericBottomSheet") as BaseGenericBottomSheet
        assertEquals("Restaurant closed", sheet.title.text.toString())
        // The data's single snippet gives a single adapter row.
        assertEquals(1, sheet.adapter.itemCount)
        assertEquals("Okay", sheet.bottomButton.text.toString())

        sheet.bottomButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(sheet.isAdded)
        // Dismissing removes only the sheet; the host activity stays open.
        assertFalse(activity.isFinishing)
        assertEquals("See you later", ShadowToast.getTextOfLatestToast())
    }
}
