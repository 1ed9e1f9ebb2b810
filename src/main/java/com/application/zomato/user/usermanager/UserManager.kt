package com.application.zomato.user.usermanager

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.EditProfileApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The logged-in user's profile as the screens observe it; null once the user logs out. */
class UserManager {
    companion object {
        @JvmStatic
        val userLiveData: MutableLiveData<Any?> = MutableLiveData()

        private fun api() = RetrofitHelper.createService(EditProfileApi::class.java, null)

        /** Loads the user's profile again; [callback] gets the answer. */
        @JvmStatic
        fun refreshUser(callback: Callback<EditProfileData>) {
            api().getProfile().enqueue(callback)
        }

        /** Loads the user's profile again into [userLiveData] ([force] is not read). */
        @JvmStatic
        fun syncUser(force: Boolean) {
            refreshUser(object : Callback<EditProfileData> {
                override fun onResponse(call: Call<EditProfileData>, response: Response<EditProfileData>) {
                    response.body()?.let { userLiveData.postValue(it) }
                }

                override fun onFailure(call: Call<EditProfileData>, t: Throwable) = Unit
            })
        }
    }
}
