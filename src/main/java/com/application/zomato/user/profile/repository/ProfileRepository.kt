package com.application.zomato.user.profile.repository

/** The profile page being shown: whose it is and what was last loaded. */
class ProfileRepository(val params: ProfileRequestParams) {

    var profile: ProfileResponse? = null

    fun getUserId(): Int = params.userId

    fun getUser(): ProfileResponse.User? = profile?.user
}
