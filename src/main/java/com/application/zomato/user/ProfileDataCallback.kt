/*
 * Turns each Retrofit answer for a profile load into a Resource posted through the repository,
 * whose postResource keeps successful profiles in its cache.
 */
package com.application.zomato.user

import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts a profile load's answer to [repository]: the profile, or the error. */
open class ProfileDataCallback(val repository: EditProfileRepository) : Callback<EditProfileData> {

    override fun onResponse(call: Call<EditProfileData>, response: Response<EditProfileData>) {
        val body = response.body()
        // A 2xx reply with a null body counts as an error, and every error carries the cached user
        // so the screen can keep showing the last profile.
        repository.postResource(
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message(), repository.cache.user)
        )
    }

    override fun onFailure(call: Call<EditProfileData>, t: Throwable) {
        repository.postResource(Resource.error(t.message, repository.cache.user))
    }
}
