/*
 * Implements an androidx Function that turns an input, usually a Resource, into a result for one
 * of several view models. Most branches read the Resource status and, as a side effect, push
 * overlay, text or event values into the view model's fields, then return the resource, its
 * payload or a derived value. Each branch casts the view model to its own class, so a code paired
 * with the wrong class throws ClassCastException, and any code outside 0 to 7 falls to the
 * CardCVVViewModel branch. Error overlays hand refresh listeners back to the same view model,
 * ViewClickDispatcher codes 0 and 5 among them.
 */
package com.application.zomato.user.cover.viewmodel

import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.r0
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeMultiClickListener
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.library.zomato.ordering.watch.tvShowDetailPage.WatchDetailViewModel
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.ui.atomiclib.data.AlertData

import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.ui.atomiclib.init.AtomicLibInit

import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel
import payments.zomato.paymentkit.common.PaymentEventWrapper
import payments.zomato.paymentkit.paymentszomato.utils.AmountUtils
import payments.zomato.paymentkit.tracking.PaymentTracker

// The type selects which view model's resource result is mapped.
class ViewModelResultMapper(val viewModel: ViewModel, val type: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        when (this.type) {
            0 -> {
                val this_ = viewModel as CoverPhotosViewModel
                // Code 0 expects a Resource whose data, if present, is a CoverPhotosResponse; the
                // same resource is returned unchanged after the side effects.
                val resourceRes = input as Resource<*>
                val response = resourceRes.data
                when (resourceRes.status) {
                    Resource.Status.SUCCESS -> {
                        val newData = ArrayList<ImageSelectionData>()
                        val coverPhotosResponse = response as CoverPhotosResponse?
                        val list = coverPhotosResponse?.getCoverPhotos()
                        // A null response or photo list leaves newData empty, so the adapter is
                        // still reset, to an empty list.
                        if (list != null) {
                            for (photo in list) {
                                newData.add(
                                    ImageSelectionData(
                                        photo.getId(),
                                        photo.getUrl(),
                                        photo.isSet()
                                    )
                                )
                            }
                        }
                        val nitroOverlayData = NitroOverlayData()
                        nitroOverlayData.setOverlayType(0)
                        // Overlay and loaded flag are posted, so they reach observers later on the
                        // main thread, while setItems updates the adapter at once.
                        this_.overlayLiveData.postValue(nitroOverlayData)
                        this_.dataLoaded.postValue(true)
                        this_.getImagesAdapter().setItems(newData)
                    }
                    Resource.Status.ERROR -> {
                        val coverPhotosResponse = response as CoverPhotosResponse?
                        val list = coverPhotosResponse?.getCoverPhotos()
                        // With no photos to show, the error overlay gets a HomeMultiClickListener
                        // built with code 2 as its refresh listener.
                        if (CollectionUtils.isEmpty(list)) {
                            val nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.setSizeType(1)
                            nitroOverlayData.setOverlayType(1)
                            nitroOverlayData.setNcvRefreshClickListener(HomeMultiClickListener(this_, 2))
                            this_.overlayLiveData.postValue(nitroOverlayData)
                        } else {
                            // When photos are present, the no-content type follows connectivity (1
                            // online, 0 offline) and the refresh listener is ViewClickDispatcher
                            // code 0, which calls fetchCoverPhotos again.
                            val noContentViewData = NoContentViewData()
                            val nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.setSizeType(1)
                            nitroOverlayData.setOverlayType(1)
                            noContentViewData.type = if (NetworkUtils.isNetworkConnected()) 1 else 0
                            nitroOverlayData.setNoContentViewData(noContentViewData)
                            nitroOverlayData.setNcvRefreshClickListener(ViewClickDispatcher(this_, 0))
                            this_.overlayLiveData.postValue(nitroOverlayData)
                        }
                    }
                    Resource.Status.LOADING -> {
                        val coverPhotosResponse = response as CoverPhotosResponse?
                        val list = coverPhotosResponse?.getCoverPhotos()
                        // The loading overlay is posted only when no photos exist, so a reload
                        // over existing photos keeps them on screen without that overlay.
                        if (CollectionUtils.isEmpty(list)) {
                            val nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.setSizeType(1)
                            nitroOverlayData.setOverlayType(2)
                            this_.overlayLiveData.postValue(nitroOverlayData)
                        }
                    }
                    else -> {
                    }
                }
                return resourceRes
            }
            1 -> {
                // Code 1 ignores its input and rebuilds one tab per combo group from the view
                // model's current state; a missing combo state, combo item or group list yields an
                // empty list.
                val this_ = viewModel as EDVFragmentViewModel
                val newData = ArrayList<EDVTabData>()
                val currentGroupPosition = this_.getCurrentGroupPosition()
                val comboSelectionState = this_.comboSelectionState
                if (comboSelectionState != null) {
                    val comboItem = comboSelectionState.comboItem
                    if (comboItem != null) {
                        val groupList = comboItem.getGroups()
                        if (groupList != null) {
                            for ((index, element) in groupList.withIndex()) {
                                val group = element as ZMenuGroup
                                // A non-null entry at the group's index in selectedItems means
                                // that group already has a chosen item.
                                val anyItemAdded = comboSelectionState.selectedItems.get(index) != null
                                val isSelected = this_.selectedTabPosition.getValue() == index
                                val title = group.getComboSelectionDetails().getTitle()
                                // Title priority is added, then selected, then default; a group
                                // that has an item and is also the selected tab shows the added
                                // title.
                                val tabTitle = when {
                                    anyItemAdded -> title.getAddedTitle()
                                    isSelected -> title.getActiveTitle()
                                    else -> title.getDefaultTitle()
                                }
                                // The description shows the chosen item's name for filled groups
                                // and the title's subtitle otherwise.
                                val description = when {
                                    anyItemAdded -> {
                                        val selectedItems = comboSelectionState.selectedItems
                                        val item = if (selectedItems != null) {
                                            selectedItems.getOrNull(index) as ZMenuItem?
                                        } else {
                                            null
                                        }
                                        CollectionUtils.emptyIfNull(item?.getName())
                                    }
                                    else -> title.getSubtitle()
                                }
                                val icon = when {
                                    anyItemAdded -> ResourceUtils.getString(R.string.icon_font_check)
                                    else -> ""
                                }
                                // The checked color is read from the combo's navigation details
                                // for each tab and is null when those details are missing.
                                val checkedColor = this_.getComboDetails()?.getGroupNavigationDetails()?.getCheckedColor()
                                // Example with current group 1 and selected tab 0: tab 0 is
                                // inactive because it is selected, tab 1 is active, and tab 2 is
                                // active only once it has an item.
                                val isActive =
                                    !isSelected && (anyItemAdded || index == currentGroupPosition)
                                // Unlike the title, the navigation text puts selection ahead of an
                                // added item; it is null when combo details or navigation details
                                // are missing.
                                val activeText = this_.getComboDetails()?.getGroupNavigationDetails()?.let { groupNavigationDetails ->
                                    when {
                                        isSelected -> groupNavigationDetails.getActive()
                                        anyItemAdded -> groupNavigationDetails.getSelected()
                                        else -> groupNavigationDetails.getDefault()
                                    }
                                }
                                newData.add(
                                    EDVTabData(
                                        index,
                                        tabTitle,
                                        description,
                                        icon,
                                        checkedColor,
                                        activeText,
                                        isActive,
                                        isSelected
                                    )
                                )
                            }
                        }
                    }
                }
                // Tabs come back in group order, each carrying its group's position as its index.
                return CommonsResult(newData)
            }
            2 -> {
                // Code 2 delegates the whole mapping to
                // UserPreferenceViewModelImpl.handlePreferenceResponse and returns its result.
                return UserPreferenceViewModelImpl.handlePreferenceResponse(
                    viewModel as UserPreferenceViewModelImpl,
                    input as Resource<*>
                )
            }
            3 -> {
                val this_ = viewModel as WatchDetailViewModel
                val resourceNull = input as Resource<*>
                // Code 3 mutates and returns the single overlayData instance each time, so values
                // set in one state, such as the error refresh listener, stay on it in later states
                // unless overwritten. The when has no else, so it compiles only because these
                // three statuses cover every Resource.Status.
                return when (resourceNull.status) {
                    Resource.Status.SUCCESS -> {
                        this_.overlayData.setOverlayType(0)
                        this_.overlayData
                    }
                    Resource.Status.ERROR -> {
                        this_.overlayData.setOverlayType(1)
                        this_.overlayData.setSizeType(1)
                        this_.overlayData.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                        this_.overlayData.setNcvRefreshClickListener(HomeMultiClickListener(this_, 6))
                        this_.overlayData
                    }
                    Resource.Status.LOADING -> {
                        this_.overlayData.setOverlayType(2)
                        this_.overlayData.setProgressBarType(1)
                        this_.overlayData.setSizeType(1)
                        this_.overlayData
                    }
                }
            }
            4 -> {
                val this_ = viewModel as GenericListingViewModel
                val resourceNull = input as Resource<*>
                // Code 4 returns the GenericListingResponse payload, possibly null, whatever the
                // status; SUCCESS with a null payload changes nothing.
                when (resourceNull.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resourceNull.data as GenericListingResponse?
                        if (response != null) {
                            val overlay = this_.overlayLiveData
                            val nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.setOverlayType(0)
                            overlay.setValue(nitroOverlayData)
                            // The header prefers the top-level title and falls back to the title
                            // inside the nested listing data.
                            this_.headerLiveData.setValue(
                                response.getHeaderTitle() ?: response.getGenericListingResponseData()?.getHeaderTitle()
                            )
                            this_.bottomButtonLiveData.setValue(response.getBottomButton())
                            // The setValue updates reach observers immediately while the postValue
                            // ones are queued to the main thread, so overlay, header, button and
                            // items land before pull-to-refresh, polling and blocker items.
                            this_.pullToRefreshLiveData.postValue(response.getGenericListingResponseData()?.getPullToRefreshModel())
                            this_.pollingLiveData.postValue(response.getGenericListingResponseData()?.getPollingData())
                            this_.blockerItemsLiveData.postValue(response.getBlockerItems())
                            this_.itemsLiveData.setValue(
                                GenericListingCurator().curate(response, null)
                            )
                            // The UI provider sees the response only after the items have been
                            // set; a missing provider skips this step.
                            AtomicLibInit.providers?.getUiProvider()?.handleResponse(response)
                        }
                    }
                    Resource.Status.ERROR -> {
                        val overlay = this_.overlayLiveData
                        val nitroOverlayData = NitroOverlayData()
                        // Online errors retry through ViewClickDispatcher code 5, which calls
                        // fetchData; offline errors use no-content type 0 with a different refresh
                        // listener.
                        if (NetworkUtils.isNetworkConnected()) {
                            nitroOverlayData.setNcvType(1)
                            nitroOverlayData.setNcvRefreshClickListener(ViewClickDispatcher(this_, 5))
                        } else {
                            nitroOverlayData.setNcvType(0)
                            nitroOverlayData.setNcvRefreshClickListener(r0(this_, 11))
                        }
                        // This error overlay uses size type 5, while the loading overlay and the
                        // other branches here use size type 1.
                        nitroOverlayData.setSizeType(5)
                        nitroOverlayData.setOverlayType(1)
                        overlay.setValue(nitroOverlayData)
                    }
                    Resource.Status.LOADING -> {
                        val overlay = this_.overlayLiveData
                        val nitroOverlayData = NitroOverlayData()
                        nitroOverlayData.setOverlayType(2)
                        nitroOverlayData.setSizeType(1)
                        nitroOverlayData.setProgressBarType(1)
                        overlay.setValue(nitroOverlayData)
                    }
                    else -> {
                    }
                }
                return resourceNull.data as GenericListingResponse?
            }
            5 -> {
                val this_ = viewModel as CrystalFragmentV2VMImpl
                val resourceNull = input as Resource<*>
                // Code 5 publishes the payload as an alert event and ends loading on SUCCESS,
                // raises errorEvent on ERROR, and ignores LOADING; the payload is returned as
                // AlertData in every case.
                when (resourceNull.status) {
                    Resource.Status.SUCCESS -> {
                        this_.alertDataEvent.setValue(CommonsResult(resourceNull.data))
                        this_.updateLoadingState(false, null)
                    }
                    Resource.Status.ERROR -> {
                        this_.errorEvent.setValue(CommonsResult(true))
                    }
                    else -> {
                    }
                }
                return resourceNull.data as AlertData?
            }
            6 -> {
                val this_ = viewModel as TriviaLobbyViewModel
                // Code 6 ignores the status: whatever timestamp the payload carries, including
                // null when there is no payload, replaces the stored serverTimestamp and is
                // returned.
                val response = (input as Resource<*>).data as TriviaServerStatusResponseData?
                val currentServerTimestamp = response?.getCurrentServerTimestamp()
                this_.serverTimestamp = currentServerTimestamp
                return currentServerTimestamp
            }
            7 -> {
                val this_ = viewModel as ADCBTouchPointsViewModel
                val res = input as Resource<*>
                // Code 7 returns false on SUCCESS and true on ERROR or LOADING.
                return when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS resource must carry TouchPointData; a null payload throws here
                        // before any field is set.
                        val response = res.data!! as TouchPointData
                        this_.touchPointData = response
                        // Each text field updates its LiveData only when the response provides it,
                        // so missing fields keep their previous values.
                        response.getTitle()?.let { this_.titleLiveData.setValue(it) }
                        response.getSubtitle()?.let { this_.subtitleLiveData.setValue(it) }
                        response.getDisplayBalance()?.let { this_.displayBalanceLiveData.setValue(it) }
                        response.getTouchPointsSectionMessage()?.let {
                            this_.touchPointsSectionMessageLiveData.setValue(it)
                        }
                        response.getCardSectionMessage()?.let { this_.cardSectionMessageLiveData.setValue(it) }
                        response.getMinLimitMessage()?.let { this_.minLimitMessageLiveData.setValue(it) }
                        response.getTermsMessage()?.let { this_.termsMessageLiveData.setValue(it) }
                        response.getBalance()?.let { balance ->
                            val sliderLimit = AmountUtils.parseAmount(balance)
                            val paymentRequest = this_.paymentRequest
                            // Steps are the payable amount, total minus credits, capped at the
                            // balance and divided by five with integer division: amount 100,
                            // credits 20, balance 50 gives min(80, 50) = 50 and 50 / 5 = 10; a cap
                            // of 52 also gives 10.
                            this_.maxPointsStepsLiveData.setValue(
                                (AmountUtils.parseAmount(paymentRequest.getAmount()) - AmountUtils.parseAmount(paymentRequest.getCredits()))
                                    .coerceAtMost(sliderLimit)
                                    .toInt() / 5
                            )
                            // A missing or non-numeric initial charge becomes 0; both this and the
                            // step count are set only when a balance is present.
                            this_.initialChargeLiveData.setValue(
                                response.getInitialChargeToTouchPoints()?.toIntOrNull() ?: 0
                            )
                        }
                        false
                    }
                    Resource.Status.ERROR -> {
                        PaymentTracker.trackEvent("SDKADCBErrorInTouchPointsAPI")
                        // On error a recache config emits closeEvent; otherwise the selected
                        // amount is reset to zero.
                        if (this_.touchPointsConfig.isRecache()) {
                            this_.closeEvent.setValue(PaymentEventWrapper(Unit))
                        } else {
                            this_.selectedAmountLiveData.setValue(0.0f)
                        }
                        true
                    }
                    Resource.Status.LOADING -> true
                }
            }
            else -> {
                val this_ = viewModel as CardCVVViewModel
                val res = input as Resource<*>
                // ERROR hides the loader and shows the error before passing the resource on;
                // SUCCESS passes it unchanged and LOADING maps to null, so downstream sees null
                // while loading.
                return when (res.status) {
                    Resource.Status.ERROR -> {
                        this_.showLoader.setValue(false)
                        this_.showError.setValue(true)
                        res
                    }
                    Resource.Status.SUCCESS -> res
                    Resource.Status.LOADING -> null
                }
            }
        }
    }
}
