/*
 * Drives three form views and checks what they show and what they report through their callbacks.
 * The check box row and the pill are built on the application context. The text box sits in a real
 * activity next to a plain focusable view, so focus has somewhere to go. Each test binds data,
 * simulates taps or typing, and compares the recorded callbacks and the data objects against the
 * expected results, since the views update those objects in place.
 */
package com.zomato.ui.lib

import android.app.Application
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxType1View
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.SelectionConfigData
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormKitTest {

    @Test
    fun checkBoxRowTogglesAndReportsOnlyTaps() {
        val changes = ArrayList<Pair<String, Boolean>>()
        // Only onCheckChanged records anything, as an id and state pair, so changes lists exactly
        // the check changes that were reported.
        val interaction = object : FormFieldInteraction {
            override fun handleFormField(data: FormFieldData) = Unit
            override fun handleClickAction(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData) = Unit
            override fun onCheckChanged(view: View, id: String, isChecked: Boolean) {
                changes.add(id to isChecked)
            }
        }
        val view = CheckBoxType1View(RuntimeEnvironment.getApplication(), formFieldInteraction = interaction)

        // Bound as checked with markdown version 1, so the bold markers are stripped from the
        // title. No subtitle is given, so that row is hidden.
        view.setData(CheckBoxModel(id = "terms", title = TextData("I accept the **terms**", markDownVersion = 1), isChecked = true))
        val box = view.findViewById<ZCheckBox>(R.id.checkbox)
        assertTrue(box.isChecked)
        assertEquals("I accept the terms", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<ZTextView>(R.id.subtitle).visibility)
        // Binding a checked model is not reported as a change.
        assertTrue(changes.isEmpty())

        // Tapping the title turns the box off and reports terms as false. The rebind to a checked
        // model with no id turns the box back on without a second report.
        view.findViewById<ZTextView>(R.id.title).performClick()
        view.setData(CheckBoxModel(isChecked = true))

        assertEquals(listOf("terms" to false), changes)
        assertTrue(box.isChecked)
    }

    @Test
    fun pillTakesSelectionFromStateAndReportsTaps() {
        val tapped = ArrayList<PillSnippetType1Data>()
        val view = PillSnippetType1View(RuntimeEnvironment.getApplication(), interaction = object : PillSnippetType1View.PillInteraction {
            override fun onPillSnippetType1Clicked(data: PillSnippetType1Data) { tapped.add(data) }
        })
        // This tap comes before any data is bound, so nothing may be reported.
        view.performClick()
        // A selection state of "selected" is expected to set isSelected on the data. The disabled
        // pill keeps the isSelected it came with.
        val selected = PillSnippetType1Data(TextData("Veg"), selectionConfigData = SelectionConfigData("selected"),
            secondaryClickActions = null, spanLayoutConfig = null)
        val disabled = PillSnippetType1Data(TextData("Egg"), selectionConfigData = SelectionConfigData("disabled"),
            secondaryClickActions = null, spanLayoutConfig = null, isSelected = true)

        view.setData(selected)
        view.performClick()
        view.setData(disabled)

        assertEquals(true, selected.isSelected)
        assertEquals(true, disabled.isSelected)
        // The last bind wins: the title shows the disabled pill's text and its icon is hidden.
        // Only the tap made while the selected pill was bound was reported.
        assertEquals("Egg", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.icon).visibility)
        assertEquals(listOf(selected), tapped)
    }

    @Test
    fun textBoxChecksItsPatternShowsTheErrorClearsAndClosesOnDone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val changed = ArrayList<String?>()
        val snippet = TextBoxSnippet(activity, interaction = object : FormFieldInteraction {
            override fun handleFormField(data: FormFieldData) { changed.add((data as TextFieldData).text?.text) }
            override fun handleClickAction(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData) = Unit
            override fun onCheckChanged(view: View, id: String, isChecked: Boolean) = Unit
        })
        // A focusable view first, so focus cleared from the field lands there.
        activity.setContentView(android.widget.LinearLayout(activity).apply {
            addView(View(activity).apply { isFocusable = true; isFocusableInTouchMode = true })
            addView(snippet)
        })
        // The pattern [0-9]{6} needs exactly six digits, and the text starts empty.
        val data = TextFieldData(placeholder = TextData("Pincode"), text = TextData(""), validationRegex = "[0-9]{6}")
        snippet.setData(data)
        val error = snippet.findViewById<ZTextView>(R.id.error_text)
        val cross = snippet.findViewById<View>(R.id.cross_icon)

        // Four digits and a letter fail the pattern, so valid is false. The cross shows because
        // the field is not empty. validate returns true here, while the error is on screen.
        snippet.setTextValue("4110a")
        assertEquals(false, data.valid)
        assertEquals(View.VISIBLE, cross.visibility)
        assertTrue(snippet.validate())
        assertEquals(View.VISIBLE, error.visibility)

        // Six digits match, so valid turns true and the error hides at once. validate now returns
        // false, and the new text reaches handleFormField.
        snippet.setTextValue("411001")
        assertEquals(true, data.valid)
        assertEquals(View.GONE, error.visibility)
        assertFalse(snippet.validate())
        assertEquals("411001", changed.last())

        // The cross empties the field and then hides itself, because the field is empty.
        cross.performClick()
        assertEquals("", snippet.getCurrentText().toString())
        assertEquals(View.GONE, cross.visibility)

        val field = snippet.textInputField.editText!!
        field.requestFocus()
        assertTrue(field.hasFocus())
        // The done action is expected to take focus away from the field.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(field.hasFocus())
    }
}
