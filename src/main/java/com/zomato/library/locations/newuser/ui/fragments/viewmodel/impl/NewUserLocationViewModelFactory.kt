/*
 * Supplies a ViewModelProvider with the constructor arguments of NewUserLocationViewModel, which
 * has no empty constructor.
 */
package com.zomato.library.locations.newuser.ui.fragments.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.repo.address.UploadManagerAddressRepo
import com.zomato.library.locations.newuser.repo.newuserlocation.NewUserLocationRepoImpl
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.locations.newuser.utils.tracking.NewUserLocationTrackerImpl

/** Builds the new-user location view model (of the screen [owner]) from its repositories, config and tracker. */
class NewUserLocationViewModelFactory(
    @Suppress("UNUSED_PARAMETER") owner: ViewModelStoreOwner,
    private val repo: NewUserLocationRepoImpl,
    private val addressRepo: UploadManagerAddressRepo,
    private val initConfig: NewUserLocationInitConfig,
    private val tracker: NewUserLocationTrackerImpl,
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds a NewUserLocationViewModel, so the cast holds only when
     * that class is requested. Each call makes a new instance sharing the same repos, config and
     * tracker, and the owner parameter is never stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NewUserLocationViewModel(repo, addressRepo, initConfig, tracker) as T
}
