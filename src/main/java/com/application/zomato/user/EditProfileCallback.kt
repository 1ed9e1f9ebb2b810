/*
 * Turns one Retrofit answer into a Resource for the view model.
 */
package com.application.zomato.user

import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts a reload's answer through [viewModel]: the profile, or the error. */
class EditProfileCallback(val viewModel: EditProfileViewModel) : Callback<EditProfileData> {

    override fun onResponse(call: Call<EditProfileData>, response: Response<EditProfileData>) {
        val body = response.body()
        // A success needs both a 2xx status and a parsed body; a 2xx reply with no body becomes an
        // error carrying the HTTP reason.
        viewModel.updateProfileResource(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message()))
    }

    override fun onFailure(call: Call<EditProfileData>, t: Throwable) {
        // A network or parse failure reports the throwable's message, which may be null.
        viewModel.updateProfileResource(Resource.error(t.message))
    }
}
