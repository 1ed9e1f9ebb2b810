package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.user.profile.repository.ProfileRepository
import com.application.zomato.user.profile.repository.ProfileRequestParams
import com.application.zomato.user.profile.repository.ProfileResponse
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.CommonsResult
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The profile page: loads the user's page (header, tabs, notification count) and tells the page
 * what to show through its streams; one-shot requests (open a link or a screen, a sheet, a
 * dialog, a toast, a snackbar, a reload) come as [CommonsResult] events.
 */
class ProfileViewModel(val requestParams: ProfileRequestParams, val trackingData: TrackingData?) :
    ViewModel(), ViewPager.OnPageChangeListener {

    class Factory(private val requestParams: ProfileRequestParams, private val trackingData: TrackingData?) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(requestParams, trackingData) as T
    }

    val repository = ProfileRepository(requestParams)

    val headerData = MutableLiveData<UserProfileHeaderViewModel?>()
    val headerViewModel: UserProfileHeaderViewModel?
        get() = headerData.value
    val profileImageData = MutableLiveData<ImageData?>()
    val overlayData = MutableLiveData<NitroOverlayData>()
    val isRefreshing = MutableLiveData(false)
    val toolbarEvent = MutableLiveData<Any?>()
    val notificationCount = MutableLiveData(0)

    /** The tabs to page through. */
    val pageData = MutableLiveData<List<ProfileResponse.Tab>>()
    /** The tab to move to. */
    val pageEvent = MutableLiveData<CommonsResult<Int>>()
    /** A deeplink to open. */
    val navigationEvent = MutableLiveData<CommonsResult<String>>()
    /** A screen to open: "edit_profile". */
    val openScreenEvent = MutableLiveData<CommonsResult<String>>()
    /** Actions to run (as a sheet's buttons do). */
    val bottomSheetEvent = MutableLiveData<CommonsResult<ActionItemData>>()
    val actionSheetEvent = MutableLiveData<CommonsResult<ActionItemData>>()
    /** Messages to confirm or show in a dialog. */
    val confirmationEvent = MutableLiveData<CommonsResult<String>>()
    val dialogEvent = MutableLiveData<CommonsResult<String>>()
    val errorToastEvent = MutableLiveData<CommonsResult<String>>()
    val toastEvent = MutableLiveData<CommonsResult<String>>()
    val messageEvent = MutableLiveData<CommonsResult<String>>()
    val snackbarEvent = MutableLiveData<CommonsResult<String>>()
    /** Asks the page to load again. */
    val reloadEvent = MutableLiveData<CommonsResult<Boolean>>()
    /** Opens the bookmarks of the user whose id it carries. */
    val bookmarkEvent = MutableLiveData<CommonsResult<Int>>()

    var selectedTab = 0
        private set

    private var deeplinkHandled = false

    val isOwnProfile: Boolean
        get() = repository.getUserId() == PreferencesManager.getUserId()

    /** Loads the page; the first load shows the loading overlay, later ones the pull-to-refresh spinner. */
    fun fetchData() {
        if (repository.profile == null) overlayData.value = DineUtils.getLoadingOverlayData() else isRefreshing.value = true
        requestParams.userFetcher.fetchProfile(repository.getUserId()) { profile, error ->
            isRefreshing.postValue(false)
            if (profile == null) {
                if (repository.profile == null) {
                    overlayData.postValue(DineUtils.getErrorOverlayData { reloadEvent.value = CommonsResult(true) })
                }
                errorToastEvent.postValue(CommonsResult(error ?: ""))
                return@fetchProfile
            }
            repository.profile = profile
            overlayData.postValue(NitroOverlayData())
            val header = profile.header?.apply {
                isOwnProfile = this@ProfileViewModel.isOwnProfile
                actions = object : UserProfileHeaderViewModel.HeaderActions {
                    override fun onProfileHeaderClicked() {
                        if (canEdit() && !isUpdating) openScreenEvent.value = CommonsResult("edit_profile")
                    }

                    override fun onBookmarksClicked() {
                        bookmarkEvent.value = CommonsResult(repository.getUserId())
                    }
                }
                listener = object : UserProfileHeaderViewModel.HeaderListener {
                    override fun onHeaderClicked() = actions!!.onProfileHeaderClicked()
                }
                // The header's action button edits the own profile, as a tap on the header does.
                interaction = object : UserProfileHeaderViewModel.HeaderInteraction {
                    override fun onActionClicked() = actions!!.onProfileHeaderClicked()
                }
            }
            headerData.postValue(header)
            profileImageData.postValue(header?.imageUrl?.let { ImageData(it) })
            toolbarEvent.postValue(profile.user?.get_name())
            pageData.postValue(profile.tabs.orEmpty())
            notificationCount.postValue(profile.notificationCount ?: 0)
            if (!deeplinkHandled && !requestParams.deeplink.isNullOrEmpty()) {
                deeplinkHandled = true
                navigationEvent.postValue(CommonsResult(requestParams.deeplink))
            }
        }
    }

    /** A push came in: one more unread notification. */
    fun onPushReceived() {
        notificationCount.value = (notificationCount.value ?: 0) + 1
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        selectedTab = position
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
