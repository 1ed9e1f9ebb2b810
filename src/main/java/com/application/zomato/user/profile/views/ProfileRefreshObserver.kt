package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.zomato.commons.common.CommonsResult

/** The profile's refresh: [id] 0 shows or hides the pull-to-refresh spinner, 1 loads the page again. */
class ProfileRefreshObserver(private val fragment: ProfileFragment, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> fragment.binding?.swipeRefreshLayout?.isRefreshing = value == true
            1 -> if ((value as? CommonsResult<*>)?.getContentIfNotHandled() != null) fragment.viewModel?.fetchData()
        }
    }
}
