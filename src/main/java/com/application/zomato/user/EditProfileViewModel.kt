package com.application.zomato.user

import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData

/** The profile's load state over [repository]: a retry reloads unless a load is done or under way. */
class EditProfileViewModel(val repository: EditProfileRepository) {

    /** The last state; an error until something was loaded. */
    val profileResource: Resource<EditProfileData>
        get() = repository.profileResource.value ?: Resource.error()

    fun updateProfileResource(resource: Resource<EditProfileData>) = repository.postResource(resource)

    companion object {
        @JvmStatic
        fun buildProfileData(previous: EditProfileData?): EditProfileData = EditProfileRepository.createProfileData(previous)
    }
}
