package com.application.zomato.user.profile.repository

import com.application.zomato.user.usermanager.UserFetcherImpl

/** What a profile page loads: whose profile, the deeplink it was opened with, and the fetcher. */
data class ProfileRequestParams(val userId: Int, val deeplink: String?, val userFetcher: UserFetcherImpl)
