package com.application.zomato.user

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ProfileEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** Edit profile: the screen shows the profile the server holds, and saving sends the edited name. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditProfileActivityTest {

    @get:Rule
    val server = AppServerRule()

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
