/*
 * Declares the bottom-sheet side of the crystal screen's view model: LiveData streams that the
 * sheet's UI observes for its list, gradients, loader, scrolling, carousels and player, plus
 * callbacks for carousel, audio, video, rating and action events. It holds no logic.
 * CrystalViewModel merges it with the map and events interfaces, so one implementation backs all
 * three. Members repeated in CrystalEventsViewModel, handleActionItemClick and bottomSheetMode,
 * resolve to a single implementation there.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionDataWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.snippets.SnippetResponseData

interface CrystalBottomSheetViewModel {

    // Bottom Sheet
    val refreshLiveData: MutableLiveData<Boolean>
    val toastLiveData: MutableLiveData<CommonsResult<String>>
    val showFailureToast: LiveData<CommonsResult<Boolean>>
    val bottomSheetTopGradientData: MutableLiveData<GradientColorData>
    /**
     * This is the one settable property here, so implementations must expose a public setter as
     * well as a getter.
     */
    var bottomSheetHeight: Int
    val modifyBottomSheetHeight: MutableLiveData<Boolean>
    /**
     * With Void as the type it carries no payload: observers only learn that an event fired, and
     * they receive null.
     */
    val calculateRvChildVisibilityPercentEvent: LiveData<Void>
    val mediatorLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    val updateAdapterLiveData: MutableLiveData<Int>
    val scrollToPositionLiveData: MutableLiveData<Int>
    val notifyItemChangeOnAdapter: LiveData<CommonsResult<UniversalRvData>>
    /**
     * It is star-projected, so code holding this interface can read values only as Any? and cannot
     * set them without a cast; errorLiveData below is typed the same way.
     */
    val sectionLiveData: MutableLiveData<*>
    val tipRiderEvent: LiveData<CommonsResult<OpenTipCartAction>>
    val nativeAlertDialogEventLiveData: LiveData<CommonsResult<AlertActionData>>
    val showLoaderLiveData: MutableLiveData<Boolean>
    val updateGradientHeightWithSlideOffsetLD: MutableLiveData<Float>
    val carouselActionLiveData: LiveData<ActionItemData>
    /**
     * It accepts a null response but must return a non-null list, so an implementation has to
     * yield a list, such as an empty one, for null input.
     */
    fun convertToRvData(responseData: SnippetResponseData?): List<UniversalRvData>
    fun calculatePeekHeight(): Int
    fun collapseBottomSheet()
    fun onVideoCarouselPositionChange(identifier: String?, scroll: Boolean, delay: Long)
    fun onCarouselGalleryUpdated(id: String, items: ArrayList<Any?>)
    fun updateCarouselItems(id: String?, carouselItems: ArrayList<Any?>, currentSelectedItem: Int)
    val currentBottomsheetState: Int
    fun updateCarousalGalleryCurrentItemId(carouselId: String?, autoScroll: Boolean?)
    fun trackPageView(identifier: String)
    /**
     * It is nullable here and in CrystalEventsViewModel; CrystalViewModel narrows it to a non-null
     * Int, so implementers of that interface must always return a value.
     */
    val bottomSheetMode: Int?
    val playerLiveData: MutableLiveData<Pair<Boolean?, String?>>
    val rvScrollLiveData: MutableLiveData<Boolean>
    val visibilityLiveData: MutableLiveData<Int>
    val timelineLiveData: MutableLiveData<List<UniversalRvData>>
    val progressLiveData: MutableLiveData<Boolean>
    val scrollLiveData: MutableLiveData<Int>
    val snippetLiveData: MutableLiveData<SnippetResponseData>
    fun onDishRatingUpdated(data: DishRatingSnippetData)
    val gradientLiveData: MutableLiveData<Pair<Int, Int?>>
    val errorLiveData: MutableLiveData<*>
    val animationLiveData: MutableLiveData<Int>
    fun updateItemGradientHeight(data: UniversalRvData, height: Float)
    fun handleActionItemClick(
        action: ActionItemData?,
        data: UniversalRvData?,
        interactionType: RVType?,
        dataWrapper: ActionDataWrapper?
    ): Boolean
    fun refreshPage(reset: Boolean, postRefreshData: RefreshCrystalPageData?)
    fun showErrorMessage(errorType: Int, message: String?)
    fun onAudioItemSelected(identifier: String)
    fun trackAudioViewClickEvent(identifier: String)
    fun dismissBottomSheet()
    fun toggleCarouselAutoScroll(pageId: ActionItemData?)
    fun setVideoMuted(mute: Boolean?)

    val isBottomSheetExpanded: Boolean

    /** Opens the instructions sheet of [type] (an InstructionBottomSheetType value) on [instructions]. */
    fun openInstructionBottomSheet(type: String, instructions: MutableList<Any?>)
}
