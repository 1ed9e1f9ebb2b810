/*
 * Hosts ProfileFragment in a FrameLayout built in code. Its generated view id goes into the saved
 * state and is reused when the activity is recreated, so restored fragments find their container
 * again.
 */
package com.application.zomato.user.profile.views

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.common.PreferencesManager

/** A user's profile page ([ProfileFragment]), opened with the user's id under "USERID" (0: the signed-in user). */
class UserProfileActivity : AppCompatActivity() {

    /**
     * The raw extra: 0 when "USERID" is missing.
     */
    var profileUserId: Int = 0

    private var containerId: Int = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "profile_container_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileUserId = intent.getIntExtra("USERID", 0)
        // A saved id of 0 counts as missing and a fresh id is generated.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, 0)?.takeIf { it != 0 } ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        // After recreation, the fragment manager restores the fragment itself. Adding here too
        // would stack a second one.
        if (savedInstanceState == null) {
            // An intent without "USERID" gives 0, so the page opens for
            // PreferencesManager.getUserId().
            val userId = if (profileUserId != 0) profileUserId else PreferencesManager.getUserId()
            supportFragmentManager.beginTransaction()
                .replace(container.id, ProfileFragment.newInstance(userId, null, null))
                .commit()
        }
    }
}
