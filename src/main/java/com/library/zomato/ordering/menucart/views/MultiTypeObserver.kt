/*
 * Routes each value a LiveData emits to one of many screens, views or view models, chosen by the
 * integer given at construction. The instance keeps only `target` and `type` and holds no state
 * between calls, so each `onChanged` acts on the current value alone. Each branch casts `target`
 * to the class it expects and `o` to its payload type, so pairing a `type` with the wrong target
 * throws `ClassCastException`. Any `type` outside 0 to 28, negatives included, falls to the
 * credit-line wallet branch at the end.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MultiTypeClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.TypedOnClickListener
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModel
import com.library.zomato.ordering.menucart.views.rvdialog.GenericPopupDialogData
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.TypedEditorActionListener
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.offerwall.view.MultiTypeEditorActionListener
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.OrderingActionHandler
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.CardEditorActionListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.CardKeyListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.CardTextWatcher
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.android.zcommons.utils.ZButtonUtils
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.RefreshGenericCartAction
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.address.v2.rv.AddressAnimatedItemView
import com.zomato.library.locations.address.v2.rv.AddressContainerItemView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import com.zomato.ui.lib.utils.AnimationUtility
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletUiState
import payments.zomato.paymentkit.ui.utils.PaymentUiUtils

/**
 * Observer shared by several screens; [type] selects which handler receives the observed value.
 */
class MultiTypeObserver(
    val target: Any,
    val type: Int
) : Observer<Any?> {

    /**
     * Runs on every emission. Most branches cast `o` with a nullable cast and treat null as "hide"
     * or "do nothing". Branches 2, 3, 5, 7, 21, 22, 24 and 27 use non-null casts, so a null there
     * throws. Branches 13, 14, 18 and 19 ignore the value and use the emission only as a trigger.
     */
    override fun onChanged(o: Any?) {
        when (type) {
            0 -> {
                val targetObj = target as CartFragment
                // A null popup is allowed and simply shows nothing.
                val data = o as GenericPopupData?
                val context = targetObj.context
                // The context, fragment manager and activity are all null once the fragment is
                // detached. Reading them first lets the check below drop emissions that arrive
                // while the fragment is detached.
                val fragmentManager = targetObj.fragmentManager
                val activity = targetObj.activity
                // The dialog is shown only when all four are present and the activity is not
                // finishing. Otherwise the value is dropped without any retry.
                if (data != null && context != null && fragmentManager != null && activity != null
                    && !activity.isFinishing
                ) {
                    // A new dialog is created and shown with the same tag on every non-null
                    // emission. Two quick emissions therefore add two dialog fragments.
                    val dialogFragment = RvDialogFragment()
                    dialogFragment.dialogData = GenericPopupDialogData(data)
                    dialogFragment.show(fragmentManager, "RvDialogFragmentTag")
                }
            }
            1 -> {
                // Replaces the whole list rather than merging into it.
                val targetObj = target as CartOosRecommendationFragment
                // If the adapter exists, this list must be non-null. The `!!` below throws on null
                // after `clear()` has already emptied the adapter. With a null adapter, the safe
                // call skips both calls and the argument is never evaluated.
                val items = o as List<UniversalRvData>?
                targetObj.adapter?.clear()
                targetObj.adapter?.addItems(items!!)
            }
            2 -> {
                val targetObj = target as ChangeCustomizationFragment
                // The non-null cast means a null emission throws here.
                val data = o as CustomizationHelperData
                val itemId = data.itemId
                // Customization is updated only for data that names an item. A null, empty or
                // whitespace-only id is ignored.
                if (!itemId.isNullOrBlank()) {
                    targetObj.getPresenter().updateCustomization(data)
                }
            }
            3 -> {
                val targetObj = target as EDVFragment
                val count = o as Int
                // Posts `FragmentIntRunnable` with the count and 0, to run 200 ms later on the
                // fragment's view. When the view is null, as before creation or after destruction,
                // nothing is posted and the count is lost.
                targetObj.view?.postDelayed(FragmentIntRunnable(targetObj, count, 0), 200L)
            }
            4 -> {
                val targetObj = target as MenuCustomizationFragment
                // The error text is shown in red 500 unless the text data sets its own colour. A
                // null `TextData` is passed through to `setTextSnippetData` unchanged.
                AtomicUiUtils.setTextSnippetData(
                    targetObj.errorMsgView,
                    ZTextData.create(
                        23,
                        o as TextData?,
                        defaultTextColor = R.color.sushi_red_500
                    )
                )
            }
            5 -> {
                val targetObj = target as MenuSearchFragment
                // The pair holds a String first and an Int second. The call below passes them in
                // reverse order, quantity before id, as `onQuantityChanged` takes them.
                val pair = o as Pair<String, Int>
                (targetObj.menuViewModel as? MenuFragmentViewModel)?.onQuantityChanged(pair.second, pair.first)
            }
            6 -> {
                val targetObj = target as MenuStoriesItemFragment
                // A null value is ignored, and in that case the stories listener is not notified
                // either.
                if (o != null) {
                    val selectedItems = targetObj.cartRepo?.selectedItems
                    // The reduced payload is used only when the repo exists and its selection is
                    // empty. A null repo or a non-empty selection forwards the original value. If
                    // `o` is not a `MenuItemPayload`, the reduced payload gets a null id.
                    if (selectedItems != null && selectedItems.isEmpty()) {
                        // Nothing selected yet: pass only the item id with a zero quantity
                        targetObj.storiesAddClicked(MenuItemPayload((o as? MenuItemPayload)?.id, 0))
                    } else {
                        targetObj.storiesAddClicked(o)
                    }
                    // Runs after either path, so the listener hears about every non-null emission.
                    targetObj.storiesListener?.onStoryItemUpdated()
                }
            }
            // The non-null cast means a null category throws.
            7 -> (target as MenuFragmentViewModel).onCategorySelected(o as DynamicCartCategoryData)
            8 -> {
                // Merges partial voucher updates into rows already shown; it never adds rows. A
                // null or empty list does nothing.
                val activity = target as PromoActivity
                val vouchers = o as List<Voucher>?
                if (vouchers != null && vouchers.isNotEmpty()) {
                    for (voucher in vouchers) {
                        // `-1` marks "not found". The new `PromoVHData` here is only a placeholder
                        // and is never written to the adapter.
                        var pair = android.util.Pair<Int, CustomRecyclerViewData>(-1, PromoVHData(voucher, true))
                        // Rows are matched only when the adapter is a `PromoAdapter`. With any
                        // other adapter, no voucher is found and nothing changes.
                        if (activity.recyclerView.adapter is PromoAdapter) {
                            val items: List<CustomRecyclerViewData> =
                                (activity.recyclerView.adapter as PromoAdapter).getCurrentItems()
                            if (items.isNotEmpty()) {
                                for (i in items.indices) {
                                    val item = items[i]
                                    if (item is PromoVHData) {
                                        val existingVoucher = item.voucher
                                        // A row matches only when both codes are equal and
                                        // non-null, so an incoming voucher with a null code never
                                        // matches. The first matching row wins.
                                        if (existingVoucher != null && existingVoucher.voucherCode != null
                                            && existingVoucher.voucherCode == voucher.voucherCode
                                        ) {
                                            // Example: rows are [header, promo A, promo B] and the
                                            // incoming code equals B's. The loop stops at i = 2,
                                            // and row 2 is updated in place.
                                            pair = android.util.Pair(i, item)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // An incoming voucher with no matching row is skipped.
                        if (pair.first != -1) {
                            val position = pair.first
                            val promoData = pair.second as PromoVHData
                            if (promoData.voucher != null) {
                                // Bottom container and apply button are replaced only when the
                                // update carries them, so a null in the update keeps the existing
                                // value.
                                if (voucher.bottomContainer != null) {
                                    promoData.voucher?.bottomContainer = voucher.bottomContainer
                                }
                                if (voucher.applyButton != null) {
                                    promoData.voucher?.applyButton = voucher.applyButton
                                }
                                // Unlike the two fields above, the fetched flag is always copied,
                                // even when it is false.
                                promoData.voucher?.isAdditionalInfoFetched = voucher.isAdditionalInfoFetched
                                // The same mutated row object is handed back to the adapter at its
                                // original position.
                                activity.recyclerView.adapter.updateItem(position, promoData)
                            }
                        }
                    }
                }
            }
            9 -> {
                val targetObj = target as ReviewResolutionBottomSheet
                // A null button hides the action button entirely.
                val buttonData = o as ButtonData?
                if (buttonData == null) {
                    targetObj.getActionButton().visibility = View.GONE
                } else {
                    // The button is disabled and made non-clickable before it is redrawn.
                    targetObj.getActionButton().isEnabled = false
                    targetObj.getActionButton().isClickable = false
                    val group = targetObj.getActionButton() as? ViewGroup
                    // A new `ButtonData` is built so the emitted one is left unchanged. Text, size
                    // and type are copied, and the background is forced to grey 500.
                    val disabledButtonData = ButtonData()
                    disabledButtonData.text = buttonData.text
                    disabledButtonData.size = buttonData.size
                    disabledButtonData.type = buttonData.type
                    disabledButtonData.bgColor = ColorData("grey", "500")
                    ZButtonUtils.setButtonData(group, disabledButtonData)
                    // The button is made visible only after its disabled look has been applied.
                    targetObj.getActionButton().visibility = View.VISIBLE
                }
            }
            10 -> {
                val data = o as ShareData?
                (target as FullScreenVideoPlayer1Activity).shareButton?.apply {
                    // The share button is shown only when share data exists. The share data itself
                    // is not bound here.
                    visibility = if (data != null) View.VISIBLE else View.GONE
                }
            }
            // The nullable overlay data is passed straight to the overlay, null included.
            11 -> (target as FullScreenVideoPlayer2Activity).overlay.setItem(o as NitroOverlayData?)
            12 -> {
                val activity = target as TvShowDetailActivity
                // The subtitle is set and the fall-down animation replays on every emission,
                // including a null one.
                AtomicUiUtils.setTextSnippetData(activity.bottomSheetSubtitle1, o as ZTextData?)
                activity.bottomSheetSubtitle1.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.item_animation_fall_down
                    )
                )
            }
            // The value is ignored. Each emission triggers a refresh if the view model exists.
            13 -> (target as ZomatoAwardsFragment).viewModel?.onRefresh()

            14 -> {
                (target as GiftCardBalanceFragment).also {
                    // The current list is cleared before the fetch is started, so old rows are
                    // gone before new results are bound.
                    it.rvList?.clear()
                    it.mViewModelFactory.value.fetchBalance()
                }
            }

            15 -> {
                (target as GiftCardClaimFragment).also {
                    // Builds the whole claim form from the response. The progress view is hidden,
                    // and `initModel.data` is set even when the response is null.
                    val data = o as GiftCardClaimResponseData?
                    it.progressView?.visibility = View.GONE
                    it.initModel?.data = data
                    // A null response stops here, after the progress view has been hidden, and the
                    // form stays unbuilt.
                    if (data != null) {
                        data.headerTitle?.let { headerTitle ->
                            it.mHeaderListener?.onHeaderTitle(headerTitle)
                        }
                        // The card image is bound with a ratio of 2.0.
                        AtomicUiUtils.bindRatioImage(it.cardImage, data.imageData, 2.0f)
                        // Only `FIT_XY` and `CENTER_INSIDE` map directly. Every other scale type,
                        // and a missing one, becomes `CENTER_CROP`.
                        if (data.imageData?.scaleType != null) {
                            it.cardImage?.scaleType = when (data.imageData?.scaleType) {
                                ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
                                ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                                else -> ImageView.ScaleType.CENTER_CROP
                            }
                        } else {
                            it.cardImage?.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        it.infoCard?.setData(data.infoViewData)
                        // The card-number format string drives the layout. Each 'X' becomes one
                        // digit box, each '-' becomes a dash view, and any other character adds
                        // nothing.
                        val textFieldFormat = data.textField?.format
                        if (textFieldFormat != null) {
                            val resultString = data.textField?.text?.text
                            // Counts the boxes first, because the box width below depends on the
                            // total count.
                            textFieldFormat.forEach { char ->
                                if (char == 'X') {
                                    it.editTextCount += 1
                                }
                            }
                            // Each box gets the device width divided by 1.2 times the box count,
                            // truncated. Example: format "XXXX-XXXX" has 8 boxes, so on a 1080 px
                            // screen 1080 / 9.6 = 112.5 and each box is 112 px wide.
                            it.perEditTextWidth = (ViewUtils.getDeviceWidth() /
                                    (it.editTextCount * 1.2)).toInt()
                            // `textFormatIndex` is the position in the format string, dashes
                            // included, and is passed to `getTextField` as the field's position.
                            textFieldFormat.forEachIndexed { textFormatIndex, char ->
                                if (char == 'X') {

                                    // The prefilled text is read one character per 'X', in order,
                                    // through editTextIndex. Boxes past the end of a shorter text
                                    // are left empty.
                                    val editText = it.getTextField(
                                        textFormatIndex,
                                        it.perEditTextWidth, resultString?.getOrNull(
                                            it.editTextIndex++
                                        )
                                    )
                                    if (editText != null) {
                                        it.cardEditTexts.add(editText)
                                    }

                                    it.textFieldContainer?.addView(editText)

                                } else if (char == '-') {

                                    it.textFieldContainer?.addView(it.createDashView())

                                }
                            }
                            // Wires listeners to each box. Every box gets its own watcher, key
                            // listener and editor-action listener.
                            it.cardEditTexts.forEachIndexed { textFieldIndex, textField ->
                                val textWatcher = CardTextWatcher(
                                    it,
                                    it.cardEditTexts, it.editTextCount,
                                    false
                                )

                                val onKeyListener = CardKeyListener(
                                    it,
                                    it.cardEditTexts
                                )

                                val editorActionListener = CardEditorActionListener(
                                    it,
                                    it.cardEditTexts
                                )

                                // These indexes count positions in `cardEditTexts`, not in the
                                // format. For "XX-XX" the boxes sit at format positions 0, 1, 3
                                // and 4 but get list indexes 0 to 3.
                                textWatcher.mCardEditTextIndex = textFieldIndex
                                onKeyListener.mCardEditTextIndex = textFieldIndex
                                editorActionListener.mCardEditTextIndex = textFieldIndex
                                textField.setTextWatcher(textWatcher)
                                textField.editText.setOnKeyListener(onKeyListener)
                                textField.editText.setOnEditorActionListener(editorActionListener)
                                // The card-number boxes accept numeric input.
                                textField.editText.inputType = InputType.TYPE_CLASS_NUMBER
                                // Only the last box can show the Done key, and only when
                                // `isGivenCardNumberEmpty()` returns true. Every other box shows
                                // Next.
                                textField.editText.imeOptions =
                                    if (textFieldIndex == it.editTextCount - 1 && it.isGivenCardNumberEmpty())
                                        EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                                textField.editText.setOnEditorActionListener(MultiTypeEditorActionListener(it, 1))
                            }
                        }

                        // The PIN field is built the same way in its own container and lists, with
                        // three differences. Its count grows while the boxes are created, it
                        // reuses the card boxes' width, and it is never prefilled.
                        val pinFieldFormat = data.pinField?.format
                        // `infoResult` is the value of the last statement in the block, the safe
                        // call on `info`. It is non-null only when a PIN format exists and the
                        // info view exists.
                        val infoResult = if (pinFieldFormat != null) {
                            pinFieldFormat.forEachIndexed { textFormatIndex, char ->
                                if (char == 'X') {

                                    it.editTextCountPin += 1
                                    val editText = it.getTextField(textFormatIndex, it.perEditTextWidth, null)

                                    if (editText != null) {
                                        it.cardEditTextPins.add(editText)
                                    }

                                    it.textFieldContainerPin?.addView(editText)

                                } else if (char == '-') {

                                    it.textFieldContainerPin?.addView(it.createDashView())

                                }
                            }

                            // Wires each PIN box the same way as the card boxes, but the watcher
                            // is built with `true` and the list of PIN boxes.
                            it.cardEditTextPins.forEachIndexed { textFieldIndex, textField ->
                                val textWatcher = CardTextWatcher(
                                    it,
                                    it.cardEditTextPins, it.editTextCountPin,
                                    true
                                )

                                val onKeyListener = CardKeyListener(
                                    it,
                                    it.cardEditTextPins
                                )

                                val editorActionListener = CardEditorActionListener(
                                    it,
                                    it.cardEditTextPins
                                )

                                editorActionListener.mCardEditTextIndex = textFieldIndex
                                textWatcher.mCardEditTextIndex = textFieldIndex
                                onKeyListener.mCardEditTextIndex = textFieldIndex
                                textField.editText.setOnKeyListener(onKeyListener)
                                textField.setTextWatcher(textWatcher)
                                textField.editText.setOnEditorActionListener(editorActionListener)
                                textField.editText.inputType = InputType.TYPE_CLASS_NUMBER
                                // PIN digits are masked with the password transformation while
                                // still using the numeric keyboard.
                                textField.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                                // As with the card boxes, only the last PIN box can show Done, and
                                // only when `isGivenCardNumberEmpty()` returns true.
                                textField.editText.imeOptions =
                                    if (textFieldIndex == it.editTextCountPin - 1 && it.isGivenCardNumberEmpty()) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                                textField.editText.setOnEditorActionListener(TypedEditorActionListener(it, 1))
                            }

                            // The info icon is drawn from a glyph code in red 500.
                            it.info?.let { infoIcon ->
                                AtomicUiUtils.setIconData(
                                    infoIcon,
                                    ZIconData.create(IconData("e843", color = ColorData("red", "500")))
                                )
                            }
                            // The info icon's click handler is `MultiTypeClickListener` with 19.
                            it.info?.setOnClickListener(MultiTypeClickListener(it, 19))
                        } else {
                            null
                        }
                        // The info icon is hidden unless the pin field was set up above
                        if (infoResult == null) {
                            it.info?.visibility = View.GONE
                        }
                        // Only a `CLAIM_NOW` blocker acts, and it runs its click action as soon as
                        // the data arrives, if the fragment has an activity. Every other blocker
                        // type is ignored.
                        data.blockerData?.let { blockerdata ->
                            when (blockerdata.type) {
                                BlockerType.CLAIM_NOW -> {
                                    it.activity?.let { activity ->
                                        OrderingActionHandler.handleAction(blockerdata.clickAction, activity)
                                    }
                                }
                                else -> {}
                            }
                        }

                        // The root is revealed only after the fields, image and info card are
                        // built.
                        it.root?.visibility = View.VISIBLE
                        it.actionButton?.setButtonData(data.expandedButton, R.dimen.dimen_0)
                        it.ExpandedTitle?.let { title ->
                            AtomicUiUtils.setTextData(title, ZTextData.create(33, data.expandedTitle))
                        }
                        it.textFieldTitleOne?.let { title ->
                            AtomicUiUtils.setTextData(title, ZTextData.create(22, data.textField?.title))
                        }
                        it.textFieldTitleTwo?.let { title ->
                            AtomicUiUtils.setTextData(title, ZTextData.create(22, data.pinField?.title))
                        }
                        // The action button's clicks go to `TypedOnClickListener` with 16.
                        it.actionButton?.setOnClickListener(TypedOnClickListener(it, 16))

                        it.bottomText?.let { bottomTextView ->
                            val bottomTextData = ZTextData.create(22, data.bottomText)
                            // The bottom text is rendered as markdown only when it is marked
                            // clickable. A missing bottom text is treated as not clickable.
                            val isClickable = data.bottomText?.isClickable ?: false
                            AtomicUiUtils.setTextData(
                                bottomTextView,
                                bottomTextData,
                                isMarkdown = isClickable,
                                markdownVersion = data.bottomText?.markDownVersion
                            )
                        }
                        // The action button starts greyed out and non-clickable, even though its
                        // click listener was set above.
                        it.actionButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                        it.actionButton?.isClickable = false
                        // One impression is tracked for each non-null response.
                        UiKitTracker.trackEvent(data, "impression", null, null, null)
                        // Focus is cleared from every card and PIN box once all of them exist.
                        for (z in it.cardEditTexts) {
                            z.clearFocus()
                        }
                        for (z in it.cardEditTextPins) {
                            z.clearFocus()
                        }
                    }
                }
            }
            16 -> {
                val targetObj = target as GiftCardCustomisationFragment
                (o as ArrayList<UniversalRvData>?)?.let { targetObj.adapter?.addItems(it) }
            }
            17 -> {
                (target as GiftCardLandingPageFragment).also {
                    // `result` is the value of the setter call, so it is null when the data is
                    // null or when `bottomButton` is null.
                    val result = (o as ButtonData?)?.let { buttonData ->
                        it.buttonContainer?.visibility = View.VISIBLE
                        it.bottomButton?.setButtonData(buttonData, R.dimen.dimen_0)
                    }
                    // In either null case the container is hidden, even if it was just made
                    // visible above.
                    if (result == null) {
                        it.buttonContainer?.visibility = View.GONE
                    }
                }
            }
            18 -> {
                (target as GiftCartFragment).also {
                    // The value is ignored. The cart is reloaded, then a profile-updated event is
                    // logged once per emission.
                    it.viewModel?.loadCart()
                    val eventBuilder = JumboCartEvents.EventBuilder()
                    eventBuilder.eventName = "GiftCardCartProfileUpdated"
                    Jumbo.logEvent(eventBuilder.build())
                }
            }
            19 -> {
                (target as HomeListGenericHeaderFragment).getViewModel().fetchData(null)
            }
            20 -> {
                (target as GenericListingFragment).viewModel?.handleActionItem(o as ActionItemData?)
            }
            21 -> {
                (target as GenericCartFragment).also { fragment ->
                    val event = o as CommonsEvent
                    // Uses the non-short-circuit `and`, so both activity checks are evaluated. A
                    // null activity counts as not alive.
                    val isFragmentAlive = fragment.isAdded
                            && fragment.activity?.run { !isFinishing and !isDestroyed } ?: false
                    // Events that arrive while the fragment is detached or its activity is
                    // finishing or destroyed are dropped.
                    if (!isFragmentAlive) {
                        return@also
                    }
                    (event.payload as? RefreshGenericCartAction)?.let { action ->
                        val viewModel = fragment.mViewModel
                        // Only sub-cart entries whose request body is `SelectedTicketItemsData`
                        // are gathered. With a null map, an empty list is still stored under
                        // "order" before the refresh.
                        val selectedTickets = ArrayList<Any>()
                        val subCartMap = action.subCartMap
                        if (subCartMap != null) {
                            for (entry in subCartMap.entries) {
                                val requestBodyData = entry.value.requestBodyData
                                if (requestBodyData is RefreshGenericCartData.SelectedTicketItemsData) {
                                    selectedTickets.add(requestBodyData)
                                }
                            }
                        }
                        viewModel.requestParams.put("order", selectedTickets)
                        // The cart is refreshed only after "order" holds the new selection, so the
                        // request carries it.
                        viewModel.refreshCart(true)
                    }
                    (event.payload as? RefreshGenericCartData)?.let {
                        // A `RefreshGenericCartData` payload takes a separate path. It is handed
                        // to `refreshGCPageRequest` with null, 0, true and an empty string.
                        fragment.mViewModel.refreshGCPageRequest(it, null, 0, true, "")
                    }
                }
            }
            22 -> {
                (target as ResPageV2Fragment).also { fragment ->
                    val event = o as CommonsEvent
                    (event.payload as? RefreshResPageV2ActionData)?.let {
                        val params = LinkedHashMap<String, String>()
                        // A null restaurant id is sent as an empty string, not left out of the
                        // params.
                        params["res_id"] = it.resId ?: ""
                        fragment.mViewModel.fetchPageData(params, true)
                    }
                }
            }
            23 -> {
                // Shows a success or failure snippet, then schedules a follow-up. With no data,
                // the layout is hidden.
                val fragment = target as ZPayDiningStatusFragment
                val data = o as ZAnimatedSnippetDataType1?
                if (data != null) {
                    fragment.parentLayout?.visibility = View.VISIBLE
                    fragment.snSuccessFailVoucher?.setData(data)
                    // The background is set only when the data has a colour, with transparent as
                    // the fallback colour.
                    fragment.parentLayout?.let { layout ->
                        data.bgColor?.let { bgColor ->
                            layout.setBackgroundColor(
                                bgColor.getColor(
                                    layout.context,
                                    ContextCompat.getColor(layout.context, android.R.color.transparent)
                                )
                            )
                        }
                    }
                    // The Lottie size comes from the animation's width and height, which are
                    // strings in dp. Example: "120" becomes `dpToPx(120)`, while "abc" or null
                    // falls back to the `size_200` dimension.
                    fragment.snSuccessFailVoucher?.let { snippet ->
                        val width = data.animatedImage?.animationData?.width?.toIntOrNull()
                            ?.let { AtomicUiUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.size_200)
                        val height = data.animatedImage?.animationData?.height?.toIntOrNull()
                            ?.let { AtomicUiUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.size_200)
                        snippet.snippetContainer.lottieAnimationView.layoutParams =
                            LinearLayout.LayoutParams(width, height)
                    }
                    // `MultiTypeRunnable` with 8 is posted after `duration` milliseconds, or right
                    // away when no duration is set.
                    val posted = fragment.parentLayout?.let { layout ->
                        layout.postDelayed(MultiTypeRunnable(8, fragment, layout), data.duration?.toLong() ?: 0L)
                    }
                    // `posted` is non-null whenever the parent layout exists, so the snippet stays
                    // visible and the hide below is skipped.
                    if (posted != null) {
                        return
                    }
                }
                // Reached only with null data or a null parent layout. In the second case this
                // call does nothing.
                fragment.parentLayout?.visibility = View.GONE
            }
            24 -> {
                (target as HCRewardsFragment).also { fragment ->
                    val event = o as CommonsEvent
                    // A payload of another type yields a null model.
                    val model = (event.payload as? TriviaRefreshPagesModel)
                    // Only a payload for this page's type triggers a reload. Because two nulls
                    // compare equal, a non-matching payload also reloads with a null post body
                    // when `initModel` or its `pageType` is null.
                    if (model?.pageType == fragment.initModel?.pageType) {
                        // The post body is updated before `getData()` so the reload uses the new
                        // body.
                        fragment.initModel?.postBody = model?.postBody
                        fragment.mViewModel?.getData()
                    }
                }
            }
            25 -> {
                val itemView = target as AddressContainerItemView
                // States 0 and 1 both use a red 500 rounded background with a 10 dimen radius. Any
                // other state, or null, leaves the background unchanged.
                val state = o as Int?

                when (state) {
                    // State 0 draws a stroked rounded background with red 500 for both colour
                    // arguments.
                    0 -> {
                        val color = ResourceUtils.getColor(R.color.sushi_red_500)
                        ViewUtils.setRoundedStrokeBackground(
                            ResourceUtils.getDimension(R.dimen.dimen_10),
                            color,
                            ResourceUtils.getColor(R.color.sushi_red_500),
                            itemView.container
                        )
                    }
                    // State 1 draws a plain rounded fill in red 500.
                    1 -> {
                        val color = ResourceUtils.getColor(R.color.sushi_red_500)
                        ViewUtils.setRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.dimen_10),
                            color,
                            itemView.container
                        )
                    }
                }
            }
            26 -> {
                val itemView = target as AddressAnimatedItemView
                val isVisible = o as Boolean?

                if (isVisible == true) {
                    // The subtitle is made visible first so the fade-in starts from a shown view.
                    itemView.subtitleText.visibility = View.VISIBLE
                    AnimationUtility.fadeInWithDelay(itemView.subtitleText)
                } else {
                    // False and null both hide the subtitle without any animation.
                    itemView.subtitleText.visibility = View.GONE
                }
            }
            27 -> {
                (target as BaseFeedPostFragment).also { fragment ->
                    val zsnippetType11 = o as UniversalRvData

                    // index is the last adapter position. The list is scrolled there only when the
                    // layout manager is a GridLayoutManager and its last completely visible position
                    // is below that position.
                    val index = fragment.mAdapter.itemCount - 1
                    // The scroll uses the last position from before the overlay is removed and the
                    // new item is inserted.
                    val layoutManager = fragment.mRecyclerView.layoutManager as? GridLayoutManager
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() < index) {
                        AtomicUiUtils.scrollToPosition(index, fragment.mRecyclerView)
                    }

                    // A trailing overlay row, if any, is removed before the insert position is
                    // found.
                    if (fragment.mAdapter.getItem(fragment.mAdapter.itemCount - 1) is UniversalOverlayData) {
                        fragment.mAdapter.removeItem(fragment.mAdapter.itemCount - 1)
                    }
                    var lastElementInPostIndex = fragment.mAdapter.dataList.lastIndex

                    // Walk back to the last post snippet so the new item is inserted right after it
                    while (true) {
                        // A null item stops the walk and resets the target to the last index, so
                        // the new item is appended at the end.
                        if (fragment.mAdapter.getItem(lastElementInPostIndex) == null) {
                            lastElementInPostIndex = fragment.mAdapter.dataList.lastIndex
                            break
                        }
                        if (fragment.mAdapter.getItem(lastElementInPostIndex) is FeedSnippetType11Data) {
                            break
                        }
                        lastElementInPostIndex -= 1
                    }
                    // Example: items are [post, post, footer], so `lastIndex` is 2. The footer is
                    // skipped, the walk stops at 1, and the item is inserted at 2, before the
                    // footer.
                    lastElementInPostIndex += 1
                    fragment.mAdapter.addItem(lastElementInPostIndex, zsnippetType11)
                }
            }
            28 -> {
                (target as ReviewDisplayFragment).also { fragment ->
                    (o as Boolean?)?.let {
                        // A null flag leaves the no-content view unchanged.
                        NoContentView.updateState(fragment.noContentView, it)
                    }
                }
            }
            else -> {
                (target as CreditLineWalletSignUpActivity).also { activity ->
                    val state = o as CreditLineWalletUiState?

                    when (state) {

                        is CreditLineWalletUiState.Success -> {

                            // On success, the root and the status bar are both painted red 100.
                            activity.rootLayout?.background = ColorDrawable(activity.resources.getColor(R.color.sushi_red_100))
                            // The system-bar background flag is added first because
                            // `statusBarColor` only takes effect when the window draws its system
                            // bar backgrounds.
                            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            activity.window.statusBarColor = activity.resources.getColor(R.color.sushi_red_100)

                            // The no-content view is hidden before the amounts are shown.
                            activity.noContentView.visibility = View.GONE

                            val creditLimitAmountText = activity.creditLimitAmountText
                            creditLimitAmountText.text = state.data.creditLimitAmount
                            // Each text is styled after its content is set.
                            PaymentUiUtils.styleText(creditLimitAmountText)

                            val gracePeriodMessageText = activity.gracePeriodMessageText
                            gracePeriodMessageText.text = state.data.gracePeriodMessage
                            PaymentUiUtils.styleText(gracePeriodMessageText)
                        }

                        // Error and Loading are matched by equality, while Success is matched by
                        // type because it carries data.
                        CreditLineWalletUiState.Error -> {
                            activity.noContentView.setErrorState(activity)
                        }

                        // Only `showLoading()` is called here. A null state, or any other state,
                        // changes nothing on screen.
                        CreditLineWalletUiState.Loading -> activity.noContentView.showLoading()

                        else -> {}
                    }
                }
            }
        }
    }
}
