package com.application.zomato.user

import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server calls of the edit-profile screen: the profile to edit, and its save. */
interface EditProfileApi {
    @POST("user/edit_profile")
    fun getProfile(): Call<EditProfileData>

    @FormUrlEncoded
    @POST("user/edit_profile/save")
    fun saveProfile(@FieldMap params: Map<String, String>): Call<EditProfileData>
}
