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
        val handler = object : BaseCommonsClickActionHandler {}
        assertFalse(handler.performAction(ActionItemData("unknown_type"), activity))
        assertFalse(activity.isFinishing)
        assertTrue(handler.performAction(ActionItemData("dismiss"), activity))
        assertTrue(activity.isFinishing)
    }
}
