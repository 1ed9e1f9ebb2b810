/*
 * Checks two helpers under Robolectric. The first is ZUtilKT's parsing of JSON post bodies into
 * plain Kotlin maps and lists. The second is ActionItemResolver, which either handles an action
 * itself and returns true, or returns false and passes the action to the caller's listener.
 */
package com.library.zomato.ordering.utils

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderingUtilsTest {

    @Test
    fun postBodiesParseIntoNestedMapsAndBadOnesIntoEmptyMaps() {
        // Nested objects become maps and arrays become lists that keep their null entries. The
        // number 1 must come back as an Int for the assertion on filters to hold.
        val body = ZUtilKT.parsePostBody("{\"flow_type\":\"dining\",\"filters\":{\"ids\":[1,null]},\"x\":null}")
        assertEquals("dining", body["flow_type"])
        assertEquals(mapOf("ids" to listOf(1, null)), body["filters"])
        // A JSON null keeps its key with a null value instead of being dropped.
        assertTrue(body.containsKey("x") && body["x"] == null)
        // Malformed JSON yields an empty map instead of throwing, while a null body gives null.
        assertEquals(emptyMap<String, Any?>(), ZUtilKT.jsonToMap("{not json"))
        assertEquals(null, ZUtilKT.getPostBodyMap(null))
    }

    @Test
    fun resolverClosesThePageOnDismissAndHandsOtherActionsToTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val passedOn = ArrayList<String?>()
        val listener: (ActionItemData?, Any?, Nothing?) -> Unit = { a, _, _ -> passedOn += a?.actionType }

        // open_cart is not handled by the resolver, so it returns false, leaves the activity open
        // and reaches the listener. dismiss_page finishes the activity, returns true and is never
        // passed on.
        assertFalse(ActionItemResolver.resolve(ActionItemData("open_cart"), activity, listener))
        assertFalse(activity.isFinishing)
        assertTrue(ActionItemResolver.resolve(ActionItemData("dismiss_page"), context = activity, listener = listener))
        assertTrue(activity.isFinishing)
        assertEquals(listOf("open_cart"), passedOn)
    }
}
