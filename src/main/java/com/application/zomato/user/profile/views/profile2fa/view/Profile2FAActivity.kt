package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import com.zomato.ui.android.utils.ToastUtils

/**
 * The 2FA update of a profile's email or phone, opened by the edit profile screen with the
 * "entity_type" ("email" or "phone") and the "user_data" profile. It starts the update on the
 * server, then shows the contact step and the OTP step; a verified OTP ends it with the new
 * contact as the "otp_2fa_init_model" result.
 */
class Profile2FAActivity : AppCompatActivity() {

    val viewModel: Profile2FAViewModel by lazy {
        ViewModelProvider(this, Profile2FAVMFactory()).get(Profile2FAViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        viewModel.editProfileData = intent.getSerializableExtra("user_data") as? EditProfileData
        if (savedInstanceState != null) return
        viewModel.verify2FA(intent.getStringExtra("entity_type").orEmpty()).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> openFragment(UpdateContact2FAFragment(), false)
                Resource.Status.ERROR -> {
                    ToastUtils.showToast(this, it.message)
                    finish()
                }
                else -> Unit
            }
        }
    }

    fun openFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /** The new contact is verified: once the user acknowledges it, it goes back as the result. */
    fun onOtpVerified(model: Otp2FAInitModel?) {
        val dialog = AlertDialog.Builder(this).setMessage(R.string.otp_2fa_updated).setCancelable(false).create()
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ ->
            // The dialog closes, then the page finishes with RESULT_OK and the init model as "otp_2fa_init_model".
            dialog.dismiss()
            setResult(RESULT_OK, android.content.Intent().putExtra("otp_2fa_init_model", model))
            finish()
        }
        dialog.show()
    }
}
