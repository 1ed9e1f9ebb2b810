/*
 * Checks how Gson reads ActionItemData in four cases: a nested chain of typed actions, a deeplink,
 * an unknown type whose data stays a plain map, and a null data that stays null while the type is
 * still read.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.Gson
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.ToastActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A server click action's data is read as the class that its type's handlers cast it to. */
class ActionItemDataDeserializerTest {

    private fun parse(json: String): ActionItemData = Gson().fromJson(json, ActionItemData::class.java)

    @Test
    fun dataIsReadAsItsTypesClassInNestedActionsTooAndOtherwiseStaysAMap() {
        // Three levels deep: the api_call_on_tap data becomes ApiCallActionData, and its
        // success_action is dismiss_page. That action's own data is itself read as an
        // ActionItemData of type show_toast, which carries ToastActionData.
        val api = parse(
            """{"type":"api_call_on_tap","position":2,"data":{"url":"form/submit",
            "success_action":{"type":"dismiss_page","data":{"type":"show_toast","data":{"text":"Done"}}}}}"""
        )
        val apiData = api.actionData as ApiCallActionData
        assertEquals("form/submit", apiData.url)
        assertEquals(2, api.position)
        val toast = apiData.successAction!!.actionData as ActionItemData
        assertEquals("Done", (toast.actionData as ToastActionData).text)

        assertEquals("app://x", (parse("""{"type":"deeplink","data":{"url":"app://x"}}""").actionData as DeeplinkActionData).url)
        // open_x has no class of its own, so the parsed data equals the plain map of its JSON
        // fields.
        assertEquals(mapOf("url" to "app://x"), parse("""{"type":"open_x","data":{"url":"app://x"}}""").actionData)
        val bare = parse("""{"type":"dismiss","data":null}""")
        assertEquals("dismiss", bare.actionType)
        assertNull(bare.actionData)
    }
}
