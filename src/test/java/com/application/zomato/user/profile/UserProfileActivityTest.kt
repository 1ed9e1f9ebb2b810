package com.application.zomato.user.profile

import android.content.Intent
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** The profile page: the activity shows the profile screen for the user it was opened with. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserProfileActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun theProfileScreenOpensForTheGivenUser() {
        val intent = Intent().putExtra("USERID", 42)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertEquals(42, fragment.requireArguments().getInt("USER_ID_BUNDLE_KEY"))
        assertNotNull(fragment.view)
    }
}
