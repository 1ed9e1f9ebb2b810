/*
 * Checks which activity the own profile's header opens under different FirebaseRemoteConfig
 * defaults. It also checks which activity EditProfileActivity.createIntent targets for a route's
 * version param. Flags are set with setDefaultsAsync before each step and reset to an empty map
 * after each test. screenOpenedByOwnHeader opens a profile as its own user, clicks the header and
 * returns the class of the activity that click started.
 */
package com.application.zomato.language.sideProfile

import android.content.Intent
import android.os.Looper
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.UserProfileActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.await

/** The own profile's header opens the profile editor, or the generic form (V1 or V2) as the remote flags say. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericFormRouteTest {

    @get:Rule
    val server = AppServerRule()

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @After
    fun clearFlags() {
        // Resetting to an empty map means no flag carries over into the next test.
        remoteConfig.setDefaultsAsync(emptyMap())
    }

    private fun screenOpenedByOwnHeader(): String? {
        // The stored uid matches the USERID extra below, which makes the opened profile the user's
        // own.
        BasePreferencesManager.putInt(42, "uid")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("USERID", 42)).setup().get()
        // single() fails unless exactly one ProfileFragment is attached.
        val viewModel = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().viewModel!!
        // The click goes through the header view model's listener, so the helper waits until that
        // model exists.
        await { viewModel.headerViewModel != null }
        viewModel.headerViewModel!!.listener!!.onHeaderClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when the click started no activity.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun ownHeaderOpensTheEditorOrTheGenericFormAsTheFlagsSay() {
        // With no flag the editor opens. The profile flag alone opens the V1 form, and both flags
        // open V2.
        assertEquals(EditProfileActivity::class.java.name, screenOpenedByOwnHeader())
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("is_profile_v2_enabled" to true))
        assertEquals(GenericFormActivity::class.java.name, screenOpenedByOwnHeader())
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("is_profile_v2_enabled" to true, "should_use_generic_form_activity_v2" to true))
        assertEquals(GenericFormActivityV2::class.java.name, screenOpenedByOwnHeader())
    }

    /** A route's version param decides over the profile flag: only "v2" opens the generic form. */
    @Test
    fun aVersionParamDecidesOverTheProfileFlag() {
        val context = RuntimeEnvironment.getApplication()
        // With no flag set, version "v2" still opens the generic form.
        assertEquals(GenericFormActivity::class.java.name, EditProfileActivity.createIntent(context, hashMapOf("version" to "v2")).component!!.className)
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("is_profile_v2_enabled" to true))
        // With the profile flag on, version "v1" still opens the editor, which gets trigger_page
        // "Settings_page".
        val intent = EditProfileActivity.createIntent(context, hashMapOf("version" to "v1"))
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)
        assertEquals("Settings_page", intent.getStringExtra("trigger_page"))
    }
}
