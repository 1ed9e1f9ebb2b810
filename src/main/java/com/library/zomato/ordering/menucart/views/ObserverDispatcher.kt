/*
 * Routes each value emitted to an androidx `Observer` to one of many screens, view holders or view
 * models, so one class can stand in for many small observer lambdas. The constructor fixes two
 * read-only fields: `caseId`, which picks a branch of `onChanged`, and `target`, which that branch
 * casts to the one type it drives. The branch also casts the emitted value to the type it expects,
 * then updates views, adapters or view models, or starts activities on the target. A caller has to
 * pair each `caseId` with a target of the matching type, because the mismatch only shows up as a
 * cast failure on the first emission.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchAutoCompleteData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.models.PostCommentPayload
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.library.zomato.ordering.menucart.viewmodels.MenuCartPresenter
import com.zomato.library.locations.address.v2.rv.AddressTagHolder
import com.zomato.commons.events.CommonsEvent
import com.zomato.reviewsFeed.feedback.helpers.PostbackParamsHelper

/**
 * Shared observer whose behaviour on each change is chosen by [caseId]; [target] is the object it acts on.
 */
class ObserverDispatcher(val target: Any?, val caseId: Int) : Observer<Any?> {

    /**
     * The suppression covers casts to generic types such as `Pair<Intent, Int>` and
     * `List<UniversalRvData>`. Type arguments are erased at runtime, so a wrong element type is
     * not caught here but fails later where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Each branch casts `target` with a hard `as`, so a wrong pairing throws
        // `ClassCastException`. Any `caseId` outside 0 to 28, including a negative one, falls into
        // the final `else` branch.
        when(caseId) {
            // The emitted value is ignored here, so any emission hides the progress, even a null
            // one.
            0 -> {
                val baseFragment = target as CartFragment
                baseFragment.hideProgress()
            }
            1 -> {
                val cartFullPageFragment = target as CartFullPageFragment
                // A null or differently typed value makes this non-null cast throw, so the source
                // must always emit real floating-view data.
                val tabFloatingViewData = t as TabFloatingViewData
                cartFullPageFragment.bindFloatingView(cartFullPageFragment.cartFloatingViewContainer, tabFloatingViewData)
            }
            2 -> {
                val changeCustomizationFragment = target as ChangeCustomizationFragment
                val data = t as CustomizationHelperData
                val itemId = data.itemId
                // A blank id, such as "" or "   ", skips the update entirely, so placeholder
                // customization data never reaches the view model.
                if (itemId.isNotBlank()) {
                    changeCustomizationFragment.getViewModel().updateCustomization(data)
                }
            }
            3 -> {
                val menuCartActivity = target as MenuCartActivity
                // The safe cast means a null or non-String value shows no toast instead of
                // crashing.
                val data = t as? String
                data?.let {
                    Toast.makeText(menuCartActivity, data, Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                val menuCustomizationFragment = target as MenuCustomizationFragment
                // Anything that is not a Boolean, null included, counts as false, and the progress
                // view is then removed from the layout with GONE.
                val show = t as? Boolean ?: false
                menuCustomizationFragment.progressView.visibility = if (show) View.VISIBLE else View.GONE
            }
            5 -> {
                val menuCartPresenter = target as MenuCartPresenter
                val data = t as FavoriteCategoryData
                // The three fields are passed positionally as count, category id and the added
                // flag, so their order must match the presenter's parameter order.
                menuCartPresenter.updateFavoriteCategory(data.count, data.catId, data.isAdded)
            }
            6 -> {
                val offerItemSelectionSheetFragment = target as OfferItemSelectionSheetFragment
                val list = t as List<UniversalRvData>?
                val activityInner = offerItemSelectionSheetFragment.activity
                // Nothing is touched once the host activity is gone or finishing, which avoids
                // updating or dismissing a sheet whose window is going away.
                if (activityInner != null && !activityInner.isFinishing) {
                    // A null or empty list closes the sheet rather than showing it blank. Because
                    // the dismissal allows state loss, it still works after the host has saved its
                    // instance state.
                    if (list != null && list.isNotEmpty()) {
                        offerItemSelectionSheetFragment.adapter?.setData(list)
                    } else {
                        offerItemSelectionSheetFragment.dismissAllowingStateLoss()
                    }
                }
            }
            7 -> {
                val promoActivity = target as PromoActivity
                // The pair holds the intent to launch and the request code that comes back in the
                // activity's result callback.
                val pair = t as Pair<Intent, Int>
                // The launch is dropped if the activity is finishing or destroyed, so a late
                // emission cannot start a screen from a dead host.
                if (!promoActivity.isFinishing && !promoActivity.isDestroyed) {
                    promoActivity.startActivityForResult(pair.first, pair.second)
                }
            }
            8 -> {
                val orderScheduleSelectorFragment = target as OrderScheduleSelectorFragment
                // The value is ignored and each emission triggers a fresh fetch. The null-safe
                // chain passes null for the URL and post body when `initModel` or its action data
                // is missing, and the third argument is always null.
                orderScheduleSelectorFragment.viewModel?.fetchScheduleData(orderScheduleSelectorFragment.initModel?.actionData?.url, orderScheduleSelectorFragment.initModel?.actionData?.postBody, null)
            }
            9 -> {
                val autoSuggestionV14Fragment = target as AutoSuggestionV14Fragment
                // The value is a loading/success/error resource, and the request type read next
                // decides whether the adapter is replaced, appended to or only shows a loading
                // footer.
                val resource = t as Resource<List<UniversalRvData>>?
                val autoSuggestionRequestType = (autoSuggestionV14Fragment.viewModel?.getAutoSuggestionRequestType())
                // A null resource, or any other status, falls to the empty `else` branch and
                // changes nothing.
                when (resource?.status) {
                    Resource.Status.LOADING -> {
                        autoSuggestionV14Fragment.searchCallback?.setLoading(true)
                        val adapter = autoSuggestionV14Fragment.adapter
                        when (autoSuggestionRequestType) {
                            RequestType.NORMAL -> {
                                // For a fresh query, old suggestions are cleared as soon as
                                // loading starts. The item-count check skips clearing an adapter
                                // that is already empty.
                                if (adapter != null && adapter.itemCount > 0) {
                                    adapter.clearData()
                                }
                            }
                            RequestType.LOAD_MORE -> {
                                adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            }
                            RequestType.FILTER -> {
                                // Filter requests reuse the load-more footer but pass a progress
                                // payload, so the footer shows a spinner instead of the default
                                // loading view.
                                adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS())
                            }
                            else -> {

                            }
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        val list = resource?.data

                        autoSuggestionV14Fragment.searchCallback?.setLoading(false)
                        autoSuggestionV14Fragment.nitroOverlay?.setOverlayType(0)
                        val adapter = autoSuggestionV14Fragment.adapter
                        // The load-more footer is closed before the new rows are bound, so a
                        // following load-more can start again.
                        adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        // Clearing the layout animation stops the new rows from replaying the
                        // list's entry animation on every result.
                        autoSuggestionV14Fragment.searchRecyclerView.layoutAnimation = null
                        when (autoSuggestionRequestType) {
                            RequestType.NORMAL -> {
                                if (list != null) {
                                    autoSuggestionV14Fragment.adapter?.setData(list)
                                    // The first-item callback runs only when the list is
                                    // non-empty. For example, three results bind all three and
                                    // report element 0, while an empty list binds nothing extra.
                                    if (list.size > 0) autoSuggestionV14Fragment.onFirstItemLoaded(list[0])
                                }
                            }
                            RequestType.LOAD_MORE -> {
                                // Load-more results are appended to the existing rows rather than
                                // replacing them. Filter successes get only the common steps
                                // above, with no data change.
                                if (list != null) autoSuggestionV14Fragment.adapter?.let { HelperAdapter.appendData(it, list) }
                            }
                            else -> {

                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        autoSuggestionV14Fragment.searchCallback?.setLoading(false)
                        val adapter = autoSuggestionV14Fragment.adapter
                        when (autoSuggestionRequestType) {
                            RequestType.NORMAL -> {
                                // A failed fresh query hides the results area. Load-more and
                                // filter failures instead keep the rows and show an error state in
                                // the footer, and filter failures use their own error payload.
                                autoSuggestionV14Fragment.setResultsVisible(false)
                            }
                            RequestType.LOAD_MORE -> {
                                adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            RequestType.FILTER -> {
                                adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR())
                            }
                            else -> {

                            }
                        }
                    }
                    else -> {

                    }
                }
            }
            10 -> {
                val autoSuggestionTabsFragment = target as AutoSuggestionTabsFragment
                val responseData = t as SearchAutoCompleteData
                // The autocomplete data is handed over unchanged, and the fragment decides how to
                // bind it.
                autoSuggestionTabsFragment.onAutoCompleteDataReceived(responseData)
            }
            11 -> {
                val fullScreenVideoPlayer1Activity = target as FullScreenVideoPlayer1Activity
                val data = t as ZTextData
                val titleView = fullScreenVideoPlayer1Activity.titleTextView
                // In landscape the title is hidden and the new text is not bound. In portrait it
                // is made visible and then filled, so rotating back needs another emission to show
                // current text.
                if (fullScreenVideoPlayer1Activity.isLandscape()) {
                    titleView?.visibility = View.GONE
                } else {
                    titleView?.visibility = View.VISIBLE
                    titleView?.let { ViewUtils2.setTextData(it, data) }
                }
            }
            12 -> {
                val tvShowDetailActivity = target as TvShowDetailActivity
                val data = t as ZTextData
                // The same text goes to both the toolbar and the bottom-sheet title, and only the
                // bottom-sheet title replays the fall-down animation on every emission.
                ViewUtils2.setTextData(tvShowDetailActivity.toolbarTitle, data)
                ViewUtils2.setTextData(tvShowDetailActivity.bottomSheetTitle, data)
                tvShowDetailActivity.bottomSheetTitle.startAnimation(AnimationUtils
                        .loadAnimation(tvShowDetailActivity, R.anim.item_animation_fall_down))
            }
            13 -> {
                val zomatoAwardsFragment = this.target as ZomatoAwardsFragment
                val show = t as Boolean
                // The shimmer card list is built only once, on the first emission that finds it
                // null or empty, and holds a single card. Later emissions reuse the same list.
                if (zomatoAwardsFragment.shimmerItems.isNullOrEmpty()) {
                    val shimmerData = NitroOverlayData().apply {
                        this.setOverlayType(3)
                        this.setSizeType(3)
                        this.setShimmerLayoutID(R.layout.shimmer_zomato_awards_category)
                    }
                    zomatoAwardsFragment.shimmerItems.add(ShimmerCardData(shimmerData))
                }
                // Rows are inserted or removed just after the selected category's position. For
                // example, with the category at position 2, showing inserts the shimmer at 3 and
                // hiding removes the item at 3. When no position is found, nothing changes.
                val pos = zomatoAwardsFragment.getCategoryPosition(zomatoAwardsFragment.viewModel?.getSelectedCategory()?.id)
                if (pos != null) {
                    if (show) {
                        zomatoAwardsFragment.adapter?.addItems(pos.toInt() + 1, zomatoAwardsFragment.shimmerItems)
                    } else {
                        zomatoAwardsFragment.adapter?.removeItem(pos.toInt() + 1)
                    }
                }
            }
            14 -> {
                val giftcardclaimFragment = this.target as GiftCardClaimFragment
                // The value is ignored. A detached fragment returns early, and otherwise the host
                // activity is finished only if it is still alive.
                if (!giftcardclaimFragment.isAdded) return
                val activity = giftcardclaimFragment.activity
                if (!(activity == null || activity.isFinishing || activity.isDestroyed)) {
                    activity.finish()
                }
            }
            15 -> {
                val giftCardLandingPageFragment = this.target as GiftCardLandingPageFragment
                val data = t as HeaderData
                // Header binding is delegated to a static helper that receives the fragment and
                // the header data.
                GiftCardLandingPageFragment.bindHeader(giftCardLandingPageFragment, data)
            }
            16 -> {
                val fragment = this.target as GiftCartFragment
                val data = t as Pair<Intent, Int>?
                if (data == null) return
                if (!fragment.isAdded) return
                val activity = fragment.activity
                if (activity != null && !(activity.isFinishing || activity.isDestroyed)) {
                    fragment.startActivityForResult(data.first, data.second)
                }
            }
            17 -> {
                val feedbackAudioBottomSheetFragment = this.target as AudioInputBottomSheetChatSDKFragment
                // The timer text is set as emitted, so a null string clears the label.
                val time = t as String?
                feedbackAudioBottomSheetFragment.timerText?.text = time
            }

            18 -> {
                val crystalFragmentV2 = this.target as CrystalFragmentV2VMImpl
                val data = t as MqttCrystalTrackingMessagePayload
                // The tracking payload is forwarded unchanged to the static handler together with
                // the target.
                CrystalFragmentV2VMImpl.handleTrackingMessage(crystalFragmentV2, data)
            }
            19 -> {
                val detailsFragment = this.target as ResPageV2Fragment
                val data = t as CommonsEvent
                // The event payload is passed on as a story id only if it is a String, otherwise
                // null. The status is always CLICKED and the final flag is always false.
                StoriesHelper.updateStoryStatus(
                    detailsFragment.getAdapter(),
                    ProgressiveImageView.Status.CLICKED,
                    (data.payload as? String),
                    false
                )
            }
            20 -> {
                val fragment = this.target as ZPayDiningStatusFragment
                val pair = t as Pair<Any?, *>
                // The pair's first element may be null, and then nothing is launched. Its second
                // element becomes the feedback id only when it is an Int, otherwise null.
                val postOrderReviewActionData = pair.first as PostOrderReviewActionData?
                if (postOrderReviewActionData != null) {
                    val resId = pair.second as? Int
                    val additionalParams = PostbackParamsHelper.getParamsMap(postOrderReviewActionData.postbackParams)
                    val initModel = FeedbackInitModel(resId, null, additionalParams)
                    // `requireContext` throws if the fragment is no longer attached, so this
                    // branch expects to run only while the fragment is on screen.
                    val context = fragment.requireContext()
                    fragment.startActivity(FeedbackActivity.newIntent(context, initModel))
                }
            }
            21 -> {
                val fragment = this.target as LocationDeliveryInstructionBottomSheet
                // The check runs only while saving is still off. It looks at the first
                // instructions snippet in the sheet and gathers its audio items and the checkbox
                // data of its checkbox items.
                if (fragment.isSaveEnabled.not()) {
                    val dataList = fragment.bottomSheetData?.items?.map { it.snippetData }
                            ?.filterIsInstance(InstructionsV4Data::class.java)?.firstOrNull()
                    val audioDataList = (dataList?.items?.map { it.data }
                            ?.filterIsInstance(LocationAudioData::class.java) ?: listOf())
                    val checkBoxListData = dataList?.items?.map { it.data }
                        ?.filterIsInstance(ImageTextCheckBox3Data::class.java)
                        ?.mapNotNull { it.checkBoxData } ?: listOf()

                    // `audioData` is true when no audio item has a non-empty upload URL, and
                    // `radioList` is true when no checkbox is checked. With no instructions
                    // snippet, both lists are empty and both flags are true.
                    val audioData = audioDataList.none { it.uploadUrl.isNullOrEmpty().not() }
                    val radioList = checkBoxListData.none { it.isChecked == true }
                    // Save stays disabled, with a grey rounded background, only when there is
                    // neither an uploaded recording nor a checked option. For example, one audio
                    // item with an upload URL is enough to enable it.
                    if (audioData && radioList) {
                        fragment.isSaveEnabled = false
                        fragment.getSaveButton().isEnabled = false
                        fragment.getSaveButton().isClickable = false
                        ViewUtils2.setRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                            ContextCompat.getColor(fragment.getSaveButton().context, R.color.sushi_grey_500),
                            fragment.getSaveButton()
                        )
                    } else {
                        fragment.enableSaveButton()
                    }
                }
            }
            22 -> {
                val addressTagHolder = this.target as AddressTagHolder
                val isChecked = t as Boolean
                // A checked tag shows its indicator, and an unchecked one removes the indicator
                // from the layout.
                addressTagHolder.selectedIndicator.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            23 -> {
                val locationShareAddressActivity = this.target as SaveSharedAddressActivity
                val tagText = t as String?
                locationShareAddressActivity.binding?.title?.text = tagText
            }
            24 -> {
                val writeReviewFragment = this.target as WriteReviewFragment
                val pair = t as Pair<*, Int>
                val galleryPhotoRow = writeReviewFragment.binding?.galleryPhotoRow
                if (galleryPhotoRow != null) {
                    val index = pair.second
                    // The bounds check keeps `removeAt` from throwing on a stale index. For
                    // example, with 3 photos, index 3 is ignored. The photo is removed from the
                    // data before the adapter is told, so the adapter's count matches the data.
                    if (index >= 0 && index < galleryPhotoRow.rowData.photos.size) {
                        galleryPhotoRow.rowData.photos.removeAt(index)
                        galleryPhotoRow.adapter.onItemRemoved(index)
                    }
                }
            }
            25 -> {
                val activity = this.target as ChooseRestaurantActivity
                val show = t as Boolean
                // The Boolean value directly toggles the loader between visible and GONE.
                activity.binding.loaderView.visibility = if (show) View.VISIBLE else View.GONE
            }
            26 -> {
                val baseFeedPostFragment = this.target as BaseFeedPostFragment
                val data = t as NextPageActionSheetData
                val manager = baseFeedPostFragment.childFragmentManager
                val data1 = Bundle()
                // Each emission builds a new sheet whose arguments carry the action data as a
                // Serializable under the "model_data" key. Using the child fragment manager ties
                // the sheet's lifecycle to this fragment.
                data1.putSerializable("model_data", data)
                ActionsBottomSheet().apply {
                    this.arguments = data1
                    this.show(manager, "ActionsBottomSheet")
                }
            }
            27 -> {
                val baseFeedViewModel = this.target as BaseFeedViewModel
                val data = t as CommonsEvent
                data.payload?.let {
                    if (it is PostCommentPayload) {
                        // `postValue` hands the payload over for delivery on the main thread, so
                        // this works even when the event arrives on a background thread. Payloads
                        // of any other type are dropped.
                        baseFeedViewModel.postCommentEvent.postValue(it)
                    }
                }
            }
            28 -> {
                val fragment = this.target as ReviewDisplayFragment
                val pair = t as Pair<Resource<*>, Any?>
                // On an error the content is made invisible but keeps its layout space. Every
                // other status, loading included, shows it.
                if (pair.first.status == Resource.Status.ERROR) {
                    fragment.contentView?.visibility = View.INVISIBLE
                } else {
                    fragment.contentView?.visibility = View.VISIBLE
                }
            }
            else -> {
                val titleViewHolder = this.target as TitleVH
                val showDescription = t as Boolean
                // The transition is started before the visibility change so the change is animated
                // within the root. A true value hides "see all" and a false value shows it.
                TransitionManager.beginDelayedTransition(titleViewHolder.root, titleViewHolder.transition)
                titleViewHolder.seeAllTV.visibility = if (showDescription) View.GONE else View.VISIBLE
            }
        }
    }
}
