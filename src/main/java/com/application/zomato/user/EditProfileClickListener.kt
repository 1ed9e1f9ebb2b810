/*
 * Maps the button id given at construction to one action on the edit-profile activity.
 */
package com.application.zomato.user

import android.content.Intent
import android.view.View
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/** The edit screen's buttons: [id] 0 saves the profile, 1 opens the photo picker (its result: request 850). */
class EditProfileClickListener(private val activity: EditProfileActivity, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            // Nothing happens while the activity has no view model.
            0 -> activity.viewModel?.saveProfile()
            1 -> {
                val intent = Intent(activity, SelectMediaActivity::class.java)
                // The source extra tells the picker that it was opened from the profile edit.
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                // The activity's result handler must check for 850 to pick up the chosen photo.
                activity.startActivityForResult(intent, 850)
            }
        }
    }
}
