package com.application.zomato.user

import android.util.Pair
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.gson.JsonObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The edit-profile screen's state: the fields it shows, whether anything was edited, and the
 * profile's load, reload and save through [repository]. A loaded profile fills the fields and has
 * [profileView] bind its views.
 */
class EditProfilePresenter(val profileView: Callbacks) : BaseObservable() {

    /** What the screen does for the presenter. */
    interface Callbacks {
        /** Binds the views to [profileData], once it is loaded. */
        fun bindProfileViews()
    }

    @JvmField
    val repository = EditProfileRepository()

    val viewModel = EditProfileViewModel(repository)

    @JvmField
    var profileData: EditProfileData? = null

    /** The profile loaded, which the phone's 2FA update starts from (null until loaded). */
    val editProfileData: EditProfileData?
        get() = profileData

    /** Whether anything was edited; the screen enables its save button while it is true. */
    @JvmField
    val cityLocationLiveData = MutableLiveData<Boolean>()

    /** The profile photo's url, which the screen's photo shows. */
    @JvmField
    val errorLiveData = MutableLiveData<String?>()

    /** The message of a load or save that failed. */
    @JvmField
    val uiFailureLiveData = MutableLiveData<String?>()

    @JvmField var email: String? = null
    @JvmField var phone: String? = null
    @JvmField var name: String? = null
    @JvmField var bio: String? = null
    @JvmField var handle: String? = null
    @JvmField var editable = false
    @JvmField var cityId = 0
    @JvmField var cityName: String? = null

    /** The phone's country: its id and "+" with its ISD code. */
    @JvmField
    var phoneCountry: Pair<Int, String> = Pair(1, "+91")

    val countryInfo: Pair<Int, String>
        get() = phoneCountry

    private val profileObserver = Observer<Resource<EditProfileData>> { onProfileResource(it) }

    init {
        repository.profileResource.observeForever(profileObserver)
    }

    private fun onProfileResource(resource: Resource<EditProfileData>?) {
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                val data = resource.data ?: return
                profileData = data
                email = data.email
                phone = data.phone
                name = data.name
                bio = data.bio
                handle = data.handle
                editable = data.isHandleEditable == true
                phoneCountry = Pair(data.countryId ?: 1, "+" + (data.countryISDCode ?: "91"))
                cityId = data.cityId ?: 0
                cityName = data.cityName
                errorLiveData.value = data.image
                setEditedFlag(false)
                notifyChange()
                profileView.bindProfileViews()
            }
            Resource.Status.ERROR -> {
                uiFailureLiveData.value = resource.message
            }
            else -> Unit
        }
    }

    fun setEditedFlag(edited: Boolean) {
        cityLocationLiveData.value = edited
    }

    fun setPhoneWithCountry(country: Pair<Int, String>) {
        phoneCountry = country
    }

    /** The phone button's label: "Add" without a phone, else "Change". */
    fun getPhoneLabel(): String = ResourceUtils.getString(if (phone.isNullOrEmpty()) R.string.add else R.string.change)

    /** Loads the profile again unless it is loaded or loading. */
    fun retry() {
        val status = viewModel.profileResource.status
        if (status != Resource.Status.SUCCESS && status != Resource.Status.LOADING) {
            viewModel.updateProfileResource(Resource.loading(EditProfileViewModel.buildProfileData(profileData)))
            repository.fetchProfile(EditProfileCallback(viewModel))
        }
    }

    /** Sends the edited fields; the saved profile comes back as a new load. */
    fun saveProfile() {
        val data = profileData ?: return
        val params = HashMap<String, String>()
        name?.let { params["name"] = it }
        bio?.let { params["bio"] = it }
        handle?.let { params["handle"] = it }
        // The gender field shows its hint until one is picked: the hint is no gender.
        data.gender?.takeIf { it != data.genderSection?.hint }?.let { params["gender"] = it }
        data.birthdaySection?.text?.let { params["birthday"] = it }
        data.anniversarySection?.text?.let { params["anniversary"] = it }
        if (cityId != 0) params["city_id"] = cityId.toString()
        repository.saveProfile(params, object : Callback<EditProfileData> {
            override fun onResponse(call: Call<EditProfileData>, response: Response<EditProfileData>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    repository.postResource(Resource.success(body))
                } else {
                    // A refusal's message is the server's, else the HTTP reason.
                    val refusal = BaseGsonParser.fromJson(response.errorBody()?.string(), JsonObject::class.java, null)
                    uiFailureLiveData.postValue(refusal?.get("message")?.asString ?: response.message())
                }
            }

            override fun onFailure(call: Call<EditProfileData>, t: Throwable) {
                uiFailureLiveData.postValue(t.message)
            }
        })
    }

    fun onSaveClicked() = saveProfile()

    /** The page name the screen's events are tracked under. */
    fun getTrackingSource(): String = "edit_profile_page"

    fun onDestroy() {
        repository.profileResource.removeObserver(profileObserver)
    }
}
