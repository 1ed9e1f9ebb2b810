/*
 * Drives EditProfileActivity against the test server that AppServerRule sets up.
 * ProfileEndpoints.profile both seeds what the screen loads and shows what a save sent. Each test
 * builds the activity and waits until the view model holds the loaded data before clicking views
 * of the binding. Screens opened for a result are not started: the test reads the recorded intent
 * and plays a hand-built result back through receiveResult. The 2FA, location search and media
 * picker hand-offs are checked by the intent each launches and by what the view model or server
 * holds afterwards.
 */
package com.application.zomato.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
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
        // Seeded before the activity is built, so the first load already returns this name.
        ProfileEndpoints.profile["name"] = "Asha"
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Waits for the load to reach the view model before the field is read.
        waitFor { activity.viewModel.name == "Asha" }
        assertEquals("Asha", activity.binding.h.text.toString())

        activity.binding.h.setText("Asha Rao")
        activity.binding.u.performClick()
        // Awaited on the server side, since the map changes only once the save request arrives.
        waitFor { ProfileEndpoints.profile["name"] == "Asha Rao" }
        assertEquals("Asha Rao", ProfileEndpoints.profile["name"])
        // The gender field still shows its hint: no gender is saved.
        assertEquals("Select gender", activity.viewModel.profileData?.gender)
        assertNull(ProfileEndpoints.profile["gender"])
    }

    @Test
    fun aBlankNameIsRefusedWithTheServersMessage() {
        ProfileEndpoints.profile["name"] = "Asha"
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { activity.viewModel.name == "Asha" }

        // A name of only a space. The refusal is awaited as a toast, and the map still holding
        // "Asha" afterwards shows that no save went through.
        activity.binding.h.setText(" ")
        activity.binding.u.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Name can't be empty", ShadowToast.getTextOfLatestToast())
        assertEquals("Asha", ProfileEndpoints.profile["name"])
    }

    @Test
    fun aPhoneChangedThrough2FAComesBackToTheForm() {
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { activity.viewModel.editProfileData != null }

        activity.binding.r.performClick()
        // Robolectric records the launch instead of starting Profile2FAActivity, so the test
        // checks the intent and returns the 2FA screen's result itself.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Profile2FAActivity::class.java.name, opened.intent.component?.className)
        assertEquals("phone", opened.intent.getStringExtra("entity_type"))

        // The result carries an Otp2FAInitModel under "otp_2fa_init_model"; its phoneNumber is
        // what the view model holds once the result is taken.
        val result = Intent().putExtra("otp_2fa_init_model", Otp2FAInitModel(phoneNumber = "9876543210", isdCode = "91", countryId = 1))
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result)

        assertEquals("9876543210", activity.viewModel.phone)
        assertEquals("Change", activity.binding.d.text.toString())
    }

    @Test
    fun aCityPickedInTheLocationSearchIsSavedWithTheProfile() {
        ProfileEndpoints.profile["name"] = "Asha"
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { activity.viewModel.editProfileData != null }

        activity.binding.l.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(17011, opened.requestCode)
        // A location with only its city set. The form takes the city name from it, and saving
        // sends its id 5, which the map stores as the string "5".
        val picked = ZomatoLocation().apply { city = City(5, "Pune") }
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", picked))
        assertEquals("Pune", activity.viewModel.cityName)

        activity.binding.u.performClick()
        waitFor { ProfileEndpoints.profile["city_id"] == "5" }
        assertEquals("5", ProfileEndpoints.profile["city_id"])
    }

    @Test
    fun aPhotoPickedInTheMediaPickerIsUploaded() {
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { activity.viewModel.editProfileData != null }

        activity.binding.c.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, opened.intent.component?.className)
        // Two photos come back from the picker; only the first one's URI is expected to reach the
        // server as the image.
        val photos = arrayListOf(Photo("file:///sdcard/first.jpg"), Photo("file:///sdcard/second.jpg"))
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, Intent().putExtra("selected_media_photo_list", photos))

        assertEquals(View.VISIBLE, activity.binding.s.visibility)
        waitFor { ProfileEndpoints.profile["image"] != null }
        assertEquals("file:///sdcard/first.jpg", ProfileEndpoints.profile["image"])
    }
}
