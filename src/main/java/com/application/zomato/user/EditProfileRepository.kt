package com.application.zomato.user

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import retrofit2.Callback

/** Loads and saves the profile being edited; [profileResource] holds the last state of it. */
class EditProfileRepository {

    /** The user as last loaded (the screen writes a verified email into it). */
    class Cache {
        @JvmField
        var user = EditProfileData()
    }

    @JvmField
    val cache = Cache()

    val api: EditProfileApi = RetrofitHelper.createService(EditProfileApi::class.java, null)

    /** The first load's call; the screen enqueues it once. */
    @JvmField
    val profileRequest = api.getProfile()

    val profileResource = MutableLiveData<Resource<EditProfileData>>()

    /** Keeps a loaded profile in [cache] and tells the observers. */
    fun postResource(resource: Resource<EditProfileData>) {
        if (resource.status == Resource.Status.SUCCESS) resource.data?.let { cache.user = it }
        profileResource.postValue(resource)
    }

    /** Loads the profile again (a retry or a refresh). */
    fun fetchProfile(callback: Callback<EditProfileData>) {
        api.getProfile().enqueue(callback)
    }

    fun saveProfile(params: Map<String, String>, callback: Callback<EditProfileData>) {
        api.saveProfile(params).enqueue(callback)
    }

    companion object {
        /** The data shown while loading: the one given, else an empty profile. */
        @JvmStatic
        fun createProfileData(previous: EditProfileData?): EditProfileData = previous ?: EditProfileData()
    }
}
