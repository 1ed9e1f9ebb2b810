/*
 * Builds the 2FA screens' view model with its default API.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the 2FA screens' shared [Profile2FAViewModel]. */
class Profile2FAVMFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so any requested class gets a Profile2FAViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = Profile2FAViewModel() as T
}
