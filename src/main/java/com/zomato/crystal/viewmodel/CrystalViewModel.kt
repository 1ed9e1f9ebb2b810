/*
 * Declares the full view-model contract of the crystal screen by merging the map, bottom-sheet and
 * events interfaces and adding order-status, polling, picture-in-picture, app-update, invoice,
 * video, toolbar and header members. Some members are declared twice: bottomSheetMode and
 * handleActionItemClick come from two parents, and pageId is declared again here. Each still needs
 * only one implementation, and bottomSheetMode is narrowed to a non-null Int. Apart from
 * onItemVisible, which has an empty default body, every member is abstract, so an implementer
 * supplies all the rest.
 */
package com.zomato.crystal.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.TipRatingItemConfig
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View

import kotlin.Pair

interface CrystalViewModel : CrystalMapViewModel, CrystalBottomSheetViewModel, CrystalEventsViewModel {

    val closeCrystalEventLiveData: LiveData<CommonsResult<Boolean>>
    val crystalResponseLiveData: LiveData<CrystalResponseV2>
    val orderStatusContainerLiveData: LiveData<HeaderData?>
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>?>

    fun handleBottomSheetDrag()

    /**
     * [percentage] (0 to 100) of the trackable snippet [item] shows in the sheet's list, as the list
     * scrolls; a model that tracks impressions keeps it, none by default.
     */
    fun onItemVisible(item: UniversalRvData, percentage: Float) {}
    fun handleIfAnchorHeightHasChanged(anchorHeight: Int)
    fun setFabVisible(isVisible: Boolean)

    fun setRefreshEnabled(enabled: Boolean)
    fun onPipStateChanged(pipState: CrystalActivityV2.PIPState?)

    @Throws(InitializationException::class)
    fun checkForUpdate(updateResultLauncher: com.google.android.play.core.appupdate.a_2?): Boolean
    fun blockRefresh(isBlocked: Boolean)
    fun onActiveOrderChanged(activeOrderUpdateObject: ActiveOrder?)
    val pollingLiveData: MutableLiveData<Boolean>
    fun onRatingChanged(data: TipRatingItemConfig?, stillUpdating: Boolean?)
    fun trackVideoEvent(identifier: String, playTimeMS: Long, url: String?)

    val shouldEnablePollingLD: LiveData<Boolean>
    val isPollingEnabled: Boolean
    fun onSnippetHeightChanged(change: Int)
    fun trackPollEvent(pollNumber: Long, orderIds: String?, isPollingEnabled: Boolean)
    fun onUpdateDownloaded()

    fun calculatePeekHeightIfBottomSheetExpanded()

    val headerLiveData: MutableLiveData<*>
    val loadingLiveData: MutableLiveData<Boolean>
    val deliveryLiveData: MutableLiveData<*>
    val titleLiveData: MutableLiveData<String?>
    val subtitleLiveData: MutableLiveData<String?>

    val mapPaddingLiveData: MutableLiveData<*>

    fun showTooltip(tooltipData: TooltipActionData, view: View?)

    val tooltipLiveData: MutableLiveData<TooltipActionData?>
    val bottomSheetHeightLiveData: MutableLiveData<Int?>
    val showToolbarShimmerLiveData: LiveData<Boolean>
    val ratingLiveData: MutableLiveData<*>

    val infoLiveData: MutableLiveData<String?>
    val headerData: HeaderData?

    fun setMapMode(pointMode: Boolean)
    fun updateBottomSheetState(state: Int)
    fun updateBaseFragmentContainerheight(height: Int)
    fun updateGoogleMapPadding(top: Int?, bottom: Int?)
    fun setHeaderVisible(visible: Boolean?)

    fun onResumeFragment()

    val iconLiveData: MutableLiveData<IconData?>
    val backgroundLiveData: MutableLiveData<*>
    val isFullScreen: Boolean

    fun setIconVisibility(iconData: IconData?, isShow: Boolean)

    /**
     * Narrows the Int? declared in CrystalBottomSheetViewModel and CrystalEventsViewModel; Kotlin
     * allows the narrower val type, and every implementation must return a non-null value.
     */
    override val bottomSheetMode: Int

    /**
     * Because of the star projection, nothing can be added through this type, and elements read
     * back as Any?.
     */
    val snippetList: ArrayList<*>
    val nonMapAndImageStateEvent: LiveData<CommonsResult<Pair<Boolean, Boolean>>>

    /**
     * Both the list and its entries are nullable, so observers must handle a null list as well as
     * null items.
     */
    val itemsLiveData: MutableLiveData<List<UniversalRvData?>?>
    val sheetStateLiveData: MutableLiveData<Int?>
    /**
     * Typed Void?, so only null can be sent and the event signals without data;
     * invoiceDownloadEvent below works the same way.
     */
    val refreshEvent: SingleLiveEvent<Void?>
    val shimmerLiveData: MutableLiveData<Boolean>
    val showShimmerLiveData: LiveData<Boolean>
    /**
     * It is exposed as MediatorLiveData, so holders of this interface can attach sources with
     * addSource.
     */
    val closeLiveData: MediatorLiveData<Boolean>

    val toolbarLiveData: MutableLiveData<*>
    val closeIconLiveData: MutableLiveData<IconData?>
    val compositeLiveData: MediatorLiveData<*>
    val combinedStateLiveData: MediatorLiveData<*>

    /**
     * Restates CrystalMapViewModel's pageId with the same type.
     */
    override val pageId: String

    fun onResumeResponseFragment()
    fun onRetry()
    fun onTimelineItemClicked(data: ActionItemData?, identifier: String?, dataWrapper: InstructionsV2View.Listener?)
    fun onRefreshCompleted()
    val invoiceDownloadEvent: SingleLiveEvent<Void?>
    fun onVideoSoundToggled(isSoundOn: Boolean)
    fun onInfoClicked()
    fun onRetryClicked()
    /**
     * PollTrackingRunnable reads this on each tick: when it is false, the tick adds no
     * pollDataTrackingList entry and skips refreshPage(false, null).
     */
    val isOrderActive: Boolean
    val isInPipMode: Boolean

    val invoiceLiveData: MutableLiveData<Pair<Boolean, Boolean>?>

    /**
     * This is the only var in this interface, so holders can swap the invoice helper or set it to
     * null.
     */
    var invoiceHelper: DownloadInvoiceHelper?

    val videoStateLiveData: MutableLiveData<Boolean>

    val videoLiveData: MutableLiveData<CommonsResult<String>?>
    fun onMapReady()
    fun onDestroyView()

    fun onPollingTick()
    fun onPollStopped()
    fun hideShimmer()
    fun onSupportClicked(supportUrl: String?)
    val footerLiveData: MutableLiveData<*>
    val ctaLiveData: MutableLiveData<*>
    val trackingLiveData: MutableLiveData<*>

    /**
     * These star-projected streams can be read only as Any? and cannot be set without a cast; the
     * same holds for the other MutableLiveData<*> members above.
     */
    val progressBarLiveData: MutableLiveData<*>
    val bannerLiveData: MutableLiveData<*>
    val notificationLiveData: MutableLiveData<*>
    val fabVisibilityLiveData: MutableLiveData<*>
    val refreshEnabledLiveData: MutableLiveData<*>
    val mapModeLiveData: MutableLiveData<*>
    val headerVisibilityLiveData: MutableLiveData<*>
    val videoSoundLiveData: MutableLiveData<*>
}
