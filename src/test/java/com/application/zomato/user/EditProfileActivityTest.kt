package com.application.zomato.user

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import server.ProfileEndpoints
import testsupport.waitFor

/** Edit profile: the screen shows the profile the server holds, and saving sends the edited name. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditProfileActivityTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        AppServer.stop()
    }

    @Test
    fun theLoadedProfileIsShownAndTheEditedNameIsSaved() {
        ProfileEndpoints.profile["name"] = "Asha"
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { activity.viewModel.name == "Asha" }
        assertEquals("Asha", activity.binding.h.text.toString())

        activity.binding.h.setText("Asha Rao")
        activity.binding.u.performClick()
        waitFor { ProfileEndpoints.profile["name"] == "Asha Rao" }
        assertEquals("Asha Rao", ProfileEndpoints.profile["name"])
    }
}
