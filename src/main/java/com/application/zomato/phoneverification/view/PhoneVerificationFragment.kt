package com.application.zomato.phoneverification.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** The phone number form of [PhoneVerificationActivity]; its type picks the tracked source name. */
class PhoneVerificationFragment : Fragment() {

    val verificationType = MutableLiveData<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.takeIf { it.containsKey("VERIFICATION_TYPE_KEY") }?.let {
            verificationType.value = it.getInt("VERIFICATION_TYPE_KEY")
        }
    }
}
