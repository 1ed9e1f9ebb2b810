/*
 * Checks that application start leaves the app's commons config as the commons kit's communicator
 * and gives the atomic library a UI provider. It then exercises that config through a default
 * BaseCommonsClickActionHandler and a RefreshActionHandler. Click actions return whether they were
 * handled, and a handled dismiss finishes the activity. Refresh actions reach the container method
 * that matches their type or data, and a null action reaches none.
 */
package com.application.zomato.app

import android.app.Activity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommonsAppConfigStartTest {

    @Test
    fun startHandsTheCommonsKitTheAppConfigWhichRunsClickActions() {
        assertTrue(ZCommonsInit.communicator is ZomatoCommonsAppConfig)
        assertNotNull(AtomicLibInit.getProvider().getUiProvider())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The object overrides nothing, so every call below runs the interface's default
        // performAction.
        val handler = object : BaseCommonsClickActionHandler {}
        // An unknown action type returns false and leaves the activity running.
        assertFalse(handler.performAction(ActionItemData("unknown_type"), activity))
        assertFalse(activity.isFinishing)
        // "dismiss" is handled, so the call returns true and finishes the activity it was given.
        assertTrue(handler.performAction(ActionItemData("dismiss"), activity))
        assertTrue(activity.isFinishing)
    }
}

/** A refresh action tells its container which page to reload, by the kind of the action's data. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RefreshActionTest {

    @Test
    fun refreshGoesToThePageItsDataNamesElseToTheCurrentPage() {
        val told = ArrayList<String>()
        val container = object : com.zomato.android.zcommons.refreshAction.RefreshActionHandler {
            override fun refreshGenericCart(data: com.zomato.android.zcommons.refreshAction.RefreshGenericCartData?) {
                told += "generic_cart:" + data?.formValue
            }
            override fun refreshCurrentPage() {
                told += "current"
            }
            override fun refreshParentPage() {
                told += "parent"
            }
        }
        val config = ZCommonsInit.communicator
        // The generic-cart data's formValue reaches refreshGenericCart, recorded as
        // generic_cart:form.
        config.handleRefreshPages(
            ActionItemData("refresh_pages", com.zomato.android.zcommons.refreshAction.RefreshGenericCartData("form")), container
        )
        config.performRefreshAction(ActionItemData("refresh_current_page"), container)
        config.performRefreshAction(ActionItemData("refresh_parent_page"), container)
        // A null action calls no container method, which is why told ends with three entries.
        config.performRefreshAction(null, container)
        org.junit.Assert.assertEquals(listOf("generic_cart:form", "current", "parent"), told)
    }
}
