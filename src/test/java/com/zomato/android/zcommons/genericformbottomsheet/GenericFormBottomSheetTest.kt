/*
 * Exercises GenericFormBottomSheet opened through the app's registered click handler, against a
 * local AppServer whose CommonsEndpoints records submitted forms keyed by page id. Each test
 * builds a sheet from GenericFormBottomSheetData, types into form rows found through the
 * RecyclerView, taps the bottom button, and waits for the asynchronous submit to close the sheet
 * or show the error overlay. The cases cover plain text fields, type 2 fields holding several
 * regex-checked inputs, a page loaded from the server, a refused submit, and nested pages that
 * post a cart-refresh event. AppServer is started before every test and stopped after it.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.utils.RefreshGenericCartEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.commons.events.EventManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import android.widget.LinearLayout
import com.google.gson.JsonParser
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.CommonsEndpoints
import testsupport.await
import testsupport.waitFor

/** The generic form sheet, opened by its action through the app's click handler for the API tag. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericFormBottomSheetTest {

    @Before
    fun startServer() {
        AppServer.start()
        // Other tests leave a device location behind; this form is sent without one.
        LocationKitUtils.getInstance().locationData.lastLocation = null
    }

    @After
    fun stopServer() = AppServer.stop()

    /**
     * Opens the sheet the way a tapped action would: the Zomato click handler takes the open
     * action, the looper runs the fragment transaction, and the sheet is fetched by its tag.
     */
    private fun open(data: GenericFormBottomSheetData): GenericFormBottomSheet {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The !! fails the test at once if no handler is registered under Zomato.
        val handled = CommonsConfigRegistry.getClickActionHandler("Zomato")!!
            .handleClickAction(ActionItemData("open_generic_form_bottom_sheet", data), activity)
        assertTrue(handled)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as GenericFormBottomSheet
    }

    @Test
    fun filledFormIsSubmittedUnderItsPageAndTheSheetCloses() {
        val sheet = open(
            GenericFormBottomSheetData(
                snippets = listOf(
                    SnippetResponseData(snippetData = TextFieldData(id = "name")),
                    SnippetResponseData(snippetData = TextFieldData(id = "city", text = TextData("Pune")))
                ),
                pageId = "feedback",
                header = GenericFormBottomSheetData.Header(TextData("Feedback")),
                bottomButton = ButtonData().apply {
                    text = "Submit"
                    clickAction = ActionItemData("api_call_on_tap", ApiCallActionData(url = "generic_form/submit"))
                }
            )
        )
        assertEquals("Feedback", sheet.title.text.toString())
        assertEquals(View.VISIBLE, sheet.bottomButton.visibility)
        val rows = sheet.recyclerView
        // Text fields are the form kit's text boxes.
        (rows.findViewHolderForAdapterPosition(0)!!.itemView as TextBoxSnippet).textInputField.editText!!.setText(" Asha ")

        sheet.bottomButton.performClick()
        // The submit completes asynchronously, so the test waits for the sheet to close before
        // reading what the server recorded.
        waitFor { !sheet.isAdded }

        // Both fields are recorded under the page id feedback: name as typed, and city from its
        // preset text.
        assertEquals("""{"name":"Asha","city":"Pune"}""", CommonsEndpoints.submittedForms["feedback"].toString())
        assertFalse(sheet.isAdded)
    }

    /** A type 2 field with a free name and a ten-digit phone, on a page that submits. */
    private fun openGuestField(): Pair<GenericFormBottomSheet, FormFieldDataType2> {
        val field = FormFieldDataType2(
            id = "guest",
            inputFields = arrayListOf(
                FormField("name", "text", TextFieldData(id = "name")),
                FormField("phone", "text", TextFieldData(id = "phone", validationRegex = "[0-9]{10}"))
            )
        )
        val sheet = open(
            GenericFormBottomSheetData(
                snippets = listOf(SnippetResponseData(snippetData = field)),
                pageId = "guest_page",
                bottomButton = ButtonData().apply {
                    text = "Submit"
                    clickAction = ActionItemData("api_call_on_tap", ApiCallActionData(url = "generic_form/submit"))
                }
            )
        )
        return sheet to field
    }

    /**
     * The type 2 field is drawn as one row, a LinearLayout whose text boxes start at child 2 and
     * follow inputFields order, so index 0 is the first input.
     */
    private fun GenericFormBottomSheet.typeInto(index: Int, text: String) =
        ((recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as LinearLayout).getChildAt(2 + index) as TextBoxSnippet)
            .textInputField.editText!!.setText(text)

    @Test
    fun typeTwoFieldsInputsAreSubmittedUnderTheFieldsId() {
        val (sheet, _) = openGuestField()
        sheet.typeInto(0, " Asha ")
        sheet.typeInto(1, "9876543210")

        sheet.bottomButton.performClick()
        waitFor { !sheet.isAdded }

        // A type 2 field's inputs are sent as a JSON string under the field's id, so the test
        // parses that string to read each input.
        val guest = JsonParser.parseString(CommonsEndpoints.submittedForms["guest_page"]!!.get("guest").asString).asJsonObject
        assertEquals("Asha", guest.get("name").asString)
        assertEquals("9876543210", guest.get("phone").asString)
    }

    @Test
    fun typeTwoFieldIsValidOnlyWhileEachInputMatchesItsPattern() {
        val (sheet, field) = openGuestField()
        sheet.typeInto(1, "98765")
        // Five digits fail [0-9]{10}, so the field is invalid, yet the raw text is still kept in
        // inputData under the input's id.
        assertFalse(field.isValid!!)
        assertEquals("98765", field.inputData!!["phone"])
        sheet.typeInto(1, "9876543210")
        // The name has no pattern: left empty, it is still valid.
        assertTrue(field.isValid!!)
    }

    @Test
    fun anInvalidTypeTwoFieldInAnItemListTurnsTheButtonOff() {
        // This field sits inside an item list snippet rather than directly on the page.
        val field = FormFieldDataType2(id = "guest", inputFields = arrayListOf(FormField("phone", "text", TextFieldData(id = "phone", validationRegex = "[0-9]{10}"))))
        val sheet = open(
            GenericFormBottomSheetData(
                snippets = listOf(SnippetResponseData(snippetData = SnippetItemListResponse(listOf(field)))),
                bottomButton = ButtonData().apply { text = "Submit" }
            )
        )
        sheet.typeInto(0, "98765")
        // One invalid field nested in the list is enough to turn the bottom button off.
        assertFalse(sheet.bottomButton.isEnabled)
    }

    @Test
    fun refusedSubmitRestoresTheButtonAndShowsTheFailureState() {
        val sheet = open(
            // No page id: the form sends no page, which the server refuses.
            GenericFormBottomSheetData(
                snippets = listOf(SnippetResponseData(snippetData = TextFieldData(id = "name", text = TextData("Asha")))),
                bottomButton = ButtonData().apply {
                    text = "Submit"
                    // The failure action shows an error state whose own button dismisses the
                    // sheet.
                    clickAction = ActionItemData(
                        "api_call_on_tap",
                        ApiCallActionData(
                            url = "generic_form/submit",
                            failureAction = ActionItemData(
                                "show_custom_error_state",
                                ErrorType1Data(title = TextData("Could not send"), button = ButtonData().apply {
                                    text = "Close"
                                    clickAction = ActionItemData("dismiss")
                                })
                            )
                        )
                    )
                }
            )
        )
        sheet.bottomButton.performClick()
        // Polls until the failure action's error overlay becomes visible.
        await { sheet.gbsCustomErrorOverlay.visibility == View.VISIBLE }

        // The button takes taps again.
        assertTrue(sheet.bottomButton.hasOnClickListeners())
        // Nothing was recorded, since the server refused the form without a page.
        assertTrue(CommonsEndpoints.submittedForms.isEmpty())
        val errorButton = sheet.gbsCustomErrorOverlay.button
        assertEquals("Close", errorButton.text.toString())
        errorButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun serversPageRefusesABadPincodeAndSavesAGoodOne() {
        // Only an api and a page id are given; the sheet loads its title, snippets and button from
        // generic_form/page.
        val sheet = open(GenericFormBottomSheetData(apiData = ApiCallActionData(url = "generic_form/page"), pageId = "feedback"))
        waitFor { sheet.title.text.isNotEmpty() }
        assertEquals("Tell us more", sheet.title.text.toString())
        // The page loader is hidden once the page has arrived.
        assertEquals(View.GONE, sheet.pageLoaderContainer.visibility)
        // The button reads the page's word for it.
        assertEquals("Submit", sheet.bottomButton.text.toString())
        assertTrue(sheet.bottomButton.isShown)

        // The page's type 2 field draws its pincode input, checked against the page's pattern.
        sheet.typeInto(0, "56A01")
        assertFalse(sheet.bottomButton.isEnabled)
        sheet.typeInto(0, "560001")
        assertTrue(sheet.bottomButton.isEnabled)

        // The page's button posts to the api its action's data names; the answer's action
        // closes the sheet and then shows its own action's toast.
        sheet.bottomButton.performClick()
        waitFor { !sheet.isAdded }
        assertEquals("Saved feedback", ShadowToast.getTextOfLatestToast())
        // The pincode input is saved as a JSON string under the id of its field, address.
        val address = JsonParser.parseString(CommonsEndpoints.submittedForms["feedback"]!!.get("address").asString).asJsonObject
        assertEquals("560001", address.get("pincode").asString)
    }

    @Test
    fun nestedPageSendsEveryLevelUnderItsPageToTheCartRefresh() {
        val sheet = open(
            GenericFormBottomSheetData(
                snippets = listOf(SnippetResponseData(snippetData = TextFieldData(id = "seats", text = TextData("2")))),
                pageId = "booking"
            )
        )
        // Opening a second form from inside the first nests a details page over the booking page.
        sheet.handleAction(
            ActionItemData(
                "open_generic_form_bottom_sheet",
                GenericFormBottomSheetData(
                    snippets = listOf(SnippetResponseData(snippetData = TextFieldData(id = "note", text = TextData("window")))),
                    pageId = "details"
                )
            )
        )
        shadowOf(Looper.getMainLooper()).idle()
        val posted = ArrayList<Event>()
        val listener = object : EventListener {
            override fun onEventReceived(event: Event) {
                posted += event
            }
        }
        // The listener is subscribed only around the dismiss and removed in finally, so it does
        // not leak into other tests through the shared EventManager.
        EventManager.instance.subscribe(RefreshGenericCartEvent, listener)
        try {
            sheet.handleAction(ActionItemData("dismiss_page", ActionItemData("refresh_generic_cart", RefreshGenericCartData())))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            EventManager.instance.unsubscribe(RefreshGenericCartEvent, listener)
        }
        // The refresh carries each level's values under its own page id, innermost page first.
        assertEquals(
            """{"details":{"note":"window"},"booking":{"seats":"2"}}""",
            (posted.single().data as RefreshGenericCartData).formValue
        )
        // Dismissing the page also closes the sheet.
        assertFalse(sheet.isAdded)
    }
}
