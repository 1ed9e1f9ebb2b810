package com.application.zomato.user.contactPermissions.view

import androidx.fragment.app.Fragment

/** The contact permissions page; a refresh event reloads its data through [viewModel]. */
class ContactPermissionsFragment : Fragment() {

    interface ContactPermissionsViewModel {
        fun refreshData()
    }

    var viewModel: ContactPermissionsViewModel? = null
}
