/*
 * Drives InstructionVMImpl directly for an order id, with no view. Suggestion taps and a form
 * field feed the view model, and onInstructionSaveClicked sends them. Results come back as
 * LiveData wrappers, read with peekContent so their content is not consumed. Both tests wait for
 * progressLiveData to report false, which marks the end of the save call.
 */
package com.library.zomato.ordering.instructions.viewmodel

import android.os.Looper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.CrystalEndpoints
import testsupport.AppServerRule

/** Saving an order's instructions through InstructionVMImpl and InstructionVMCallback. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InstructionVMImplTest {

    @get:Rule
    val server = AppServerRule()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedSuggestionsAndTheNoteAreSavedAsTheOrdersInstructions() {
        CrystalEndpoints.placeOrder("tab_9", "Bistro")
        val vm = InstructionVMImpl("tab_9")
        val bell = ChooseSnippetItemData("bell", TextData("Don't ring the bell"))
        // Tapping "call" twice, the second time with a new object of the same id, deselects it, so
        // only "bell" of the suggestions is saved.
        vm.handleChooseSnippetItem(bell)
        vm.handleChooseSnippetItem(ChooseSnippetItemData("call", TextData("Call on arrival")))
        vm.handleChooseSnippetItem(ChooseSnippetItemData("call", TextData("Call on arrival")))
        // The note's surrounding spaces are trimmed, and it is saved after the chosen suggestions.
        vm.handleFormField(TextFieldData().apply { text = TextData(" Gate 2 ") })

        vm.onInstructionSaveClicked()
        await { vm.progressLiveData.value?.peekContent() == false }

        val saved = vm.instructionResponseLiveData.value!!.peekContent().instructions!!
        assertEquals(listOf("Don't ring the bell", "Gate 2"), saved.map { it.text })
        // The view model marks the very item passed to it as selected.
        assertEquals(true, bell.isSelected)
    }

    @Test
    fun anUnknownOrderAsksForTheFailureToast() {
        val vm = InstructionVMImpl("no_such_tab")
        vm.handleFormField(TextFieldData().apply { text = TextData("Leave at door") })

        vm.onInstructionSaveClicked()
        await { vm.progressLiveData.value?.peekContent() == false }

        // With an order id the server does not know, the view model asks for the failure toast and
        // posts no instruction response.
        assertEquals(true, vm.showFailureToast.value!!.peekContent())
        assertEquals(null, vm.instructionResponseLiveData.value)
    }
}
