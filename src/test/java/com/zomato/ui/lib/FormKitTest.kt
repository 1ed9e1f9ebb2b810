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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        val interaction = object : FormFieldInteraction {
            override fun handleFormField(data: FormFieldData) = Unit
            override fun handleClickAction(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData) = Unit
            override fun onCheckChanged(view: View, id: String, isChecked: Boolean) {
                changes.add(id to isChecked)
            }
        }
        val view = CheckBoxType1View(RuntimeEnvironment.getApplication(), formFieldInteraction = interaction)

        view.setData(CheckBoxModel(id = "terms", title = TextData("I accept the **terms**", markDownVersion = 1), isChecked = true))
        val box = view.findViewById<ZCheckBox>(R.id.checkbox)
        assertTrue(box.isChecked)
        assertEquals("I accept the terms", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<ZTextView>(R.id.subtitle).visibility)
        assertTrue(changes.isEmpty())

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
        view.performClick()
        val selected = PillSnippetType1Data(TextData("Veg"), selectionConfigData = SelectionConfigData("selected"),
            secondaryClickActions = null, spanLayoutConfig = null)
        val disabled = PillSnippetType1Data(TextData("Egg"), selectionConfigData = SelectionConfigData("disabled"),
            secondaryClickActions = null, spanLayoutConfig = null, isSelected = true)

        view.setData(selected)
        view.performClick()
        view.setData(disabled)

        assertEquals(true, selected.isSelected)
        assertEquals(true, disabled.isSelected)
        assertEquals("Egg", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.icon).visibility)
        assertEquals(listOf(selected), tapped)
    }
}
