package com.application.zomato.user.profile.views

import java.util.Observable
import java.util.Observer

/** A review the user wrote, edited or deleted reloads the profile page (while it has a view). */
class ReviewActionObserver(private val fragment: ProfileFragment) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        if (fragment.view != null) fragment.viewModel?.fetchData()
    }
}
