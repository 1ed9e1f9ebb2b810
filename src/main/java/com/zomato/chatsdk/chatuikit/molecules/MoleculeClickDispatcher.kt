/*
 * Routes View clicks to one of many UI components by pairing an untyped target with an integer
 * action code. onClick switches on the code, casts target to the type that code expects, and calls
 * into that component's own fields, listeners or interaction callbacks. The constructor pair must
 * agree, because each branch casts without checking and a mismatched target throws at click time.
 * No state is kept between clicks; each branch reads the target's fields as they are when the
 * click happens.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Intent
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.google.android.play.core.appupdate.d_2
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.BubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.snippets.locationsnippetinputtype1.LocationSnippetInputType1View
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.AddressFieldView
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType14ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackRateViewHolder
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Data
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippet
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippet
import com.zomato.zdatakit.interfaces.ReviewActionHandler

/**
 * Shared click listener for several components; [action] selects which
 * component's click handling runs on [target].
 */
class MoleculeClickDispatcher(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * The values run from 0 to 28 with 19 skipped. A new code must not reuse an existing value,
     * because an unmatched value reaches the final branch instead of being ignored.
     */
    companion object {
        const val CLICKABLE_MOLECULE_CLICK = 0
        const val AUDIO_ITEM_STOP_PLAYING = 1
        const val BUBBLE_SNIPPET_CLICK = 2
        const val EXPANDABLE_BANNER_CLICK = 3
        const val CRYSTAL_FRAGMENT_REFRESH_STATUS = 4
        const val DINING_FILTER_CLEAR_ALL = 5
        const val TR_BOOKING_BACK_CLICK = 6
        const val ZOMATO_PAY_V3_CART_RETRY = 7
        const val TRIVIA_TOOLBAR_RIGHT_ICON_CLICK = 8
        const val LOCATION_SNIPPET_INPUT_TYPE1_CLICK = 9
        const val USER_ADDRESS_ADD_ADDRESS = 10
        const val LOCATION_MAP_CURRENT_LOCATION = 11
        const val ADDRESS_FIELD_CLICK = 12
        const val CONSUMER_LOCATION_BOOKMARK = 13
        const val LOCATION_SEARCH_REFRESH = 14
        const val REVIEW_TEXT_SNIPPET_CLICK = 15
        const val FEED_SNIPPET_TYPE14_LEFT_ICON = 16
        const val FEED_SNIPPET_TYPE9_VIEW_LIKES = 17
        const val FEED_SNIPPET_LEFT_ICON = 18
        const val FEEDBACK_RATE_CLICK = 20
        const val NITRO_RESTAURANT_SELECT = 21
        const val RADIO_BUTTON_TYPE4_CLICK = 22
        const val ZSTEPPER_V3_CLICK = 23
        const val RADIO_BUTTON_TYPE3_CLICK = 24
        const val ZTV_SWITCH_SELECT = 25
        const val AUDIO_FAB_CLICK = 26
        const val ACCORDION_TYPE2_CLICK = 27
        const val CALCULATION_SNIPPET_CLICK = 28
    }

    /**
     * v is the view Android reports as clicked. Most branches act only on target; the trivia
     * toolbar and review snippet branches pass the view on.
     */
    override fun onClick(v: View?) {
        when (action) {

            CLICKABLE_MOLECULE_CLICK -> {
                val m = target as ClickableMolecule
                m.onClicked()
            }

            AUDIO_ITEM_STOP_PLAYING -> {
                val vh = target as AudioItemVH
                // Playback is paused through the view model first. The listener is told only when
                // item data is bound, but the pause happens either way.
                vh.viewModel?.pause()
                val data = vh.audioItemData
                if (data != null) {
                    vh.listener?.onPauseRequested(data)
                }
            }

            BUBBLE_SNIPPET_CLICK -> {
                val s = target as BubbleSnippet
                val bubbleData = s.bubbleData
                // Without bound bubble data the click is dropped and the interaction is not
                // called.
                if (bubbleData != null) {
                    s.interaction?.onBubbleClick(bubbleData)
                }
            }

            EXPANDABLE_BANNER_CLICK -> {
                val b = target as ExpandableBanner
                // Handling goes to a helper called on the ExpandableBanner class, which receives
                // the banner instance.
                ExpandableBanner.handleClick(b)
            }

            CRYSTAL_FRAGMENT_REFRESH_STATUS -> {
                val f = target as CrystalFragmentV2
                f.viewModel?.refreshOrder()
            }

            DINING_FILTER_CLEAR_ALL -> {
                val f = target as DiningFilterFragment
                // The clear-all action is tracked first, so it is recorded even when
                // shouldClearFilters returns false.
                f.trackFilterAction(DiningFilterTracker.FilterAction.ClearAll)
                // This stays null unless filters were actually cleared, so the listener then
                // receives null rather than a list.
                var clearedItems: List<FilterObject.FilterItem>? = null
                if (f.shouldClearFilters()) {
                    val filterInteraction = f.filterInteraction
                    if (filterInteraction != null) {
                        // The container's model id takes precedence. The fragment's own modelId is
                        // used only when there is no container or its id is null.
                        val modelId = f.filterContainer?.modelID ?: f.modelId
                        clearedItems = filterInteraction.clearAllFilters(modelId)
                    }
                }
                f.filterListener?.onFilterDialogClearAllClicked(clearedItems)
                // The dialog is dismissed on every path. Allowing state loss lets the dismissal
                // still run after the host has saved its state.
                f.dismissAllowingStateLoss()
            }

            TR_BOOKING_BACK_CLICK -> {
                val f = target as TrBookingFragment
                val interaction = f.interaction
                // A set interaction takes over back handling completely; the activity fallback
                // runs only when none is set.
                if (interaction != null) {
                    interaction.onBackClicked()
                } else if (f.isAdded) {
                    val activity = f.activity
                    // The fragment must be added and its activity neither finishing nor destroyed;
                    // otherwise the click does nothing.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }

            ZOMATO_PAY_V3_CART_RETRY -> {
                val f = target as ZomatoPayV3CartFragment
                // The retry is requested before the container is hidden, and the container is
                // hidden whatever the retry does.
                f.getViewModel().retryPayment()
                f.binding.retryContainer.visibility = View.GONE
            }

            TRIVIA_TOOLBAR_RIGHT_ICON_CLICK -> {
                val t = target as TriviaToolbar
                val interaction = t.interaction
                if (interaction != null) {
                    val view = v!!
                    // A missing toolbar data or icon array gives null through the safe calls, and
                    // only index 0 of the array is looked up.
                    val rightIcon: TriviaButtonData? =
                        t.toolbarData?.rightIconArray?.let { ListUtils2.getOrNull(0, it) }
                    interaction.onRightIconClicked(view, rightIcon)
                }
            }

            LOCATION_SNIPPET_INPUT_TYPE1_CLICK -> {
                val s = target as LocationSnippetInputType1View
                // The data is passed as stored, even when null; only a missing interaction stops
                // the call.
                s.interaction?.onLocationSnippetInputType1Click(s.data)
            }

            USER_ADDRESS_ADD_ADDRESS -> {
                val a = target as UserAddressesActivity
                a.addAddress()
            }

            LOCATION_MAP_CURRENT_LOCATION -> {
                val f = target as LocationMapFragment
                // The event is tracked only when the referenced interaction and its tracker both
                // exist. The location fetch runs either way.
                f.interactionRef?.get()?.getLocationSearchTracker()
                    ?.trackEvent("LocationMapScreenCurrentLocationTapped")
                f.fetchCurrentLocationFromMap()
            }

            ADDRESS_FIELD_CLICK -> {
                val a = target as AddressFieldView
                val viewModel = a.viewModel
                if (viewModel != null) {
                    val identifier = viewModel.addressField?.identifier
                    // The identifier goes through CollectionUtils.toNonNull before reaching the
                    // listener, which is called whenever a view model is bound.
                    viewModel.listener.onAddressFieldClicked(CollectionUtils.toNonNull(identifier))
                }
            }

            CONSUMER_LOCATION_BOOKMARK -> {
                val f = target as ConsumerLocationFragment
                val context = f.context
                if (context != null) {
                    // Logged-in users go to the bookmarks screen and others to login with the
                    // source tag ConsumerLocationBookmark. In both cases the activity starts only
                    // when c_2.i is non-null.
                    if (CommonLib.isUserLoggedIn()) {
                        if (c_2.i != null) {
                            context.startActivity(Intent(context, NitroBookmarksActivity::class.java))
                        }
                    } else if (c_2.i != null) {
                        context.startActivity(ZomatoActivity.getLoginIntent(context, "ConsumerLocationBookmark"))
                    }
                }
                // The fragment callback runs after any navigation, and it also runs when the
                // fragment has no context.
                f.onBookmarkClicked()
            }

            LOCATION_SEARCH_REFRESH -> {
                val s = target as LocationSearchAdapter
                s.interaction?.refreshFragment()
            }

            REVIEW_TEXT_SNIPPET_CLICK -> {
                val a = target as ReviewTextSnippetForList
                val clickListener = a.clickListener
                if (clickListener != null) {
                    // A ReviewActionHandler listener gets the original review instead of the raw
                    // click; any other listener receives the clicked view.
                    if (clickListener is ReviewActionHandler) {
                        clickListener.onReviewClicked(a.originalReview)
                    } else {
                        clickListener.onClick(v)
                    }
                }
            }

            FEED_SNIPPET_TYPE14_LEFT_ICON -> {
                val h = target as FeedSnippetType14ViewHolder
                val data = h.data
                if (data != null) {
                    // The left icon is marked selected before refreshIcons runs, so the refresh
                    // shows the new selection. With no data, the icons are still refreshed.
                    data.selectedIcon = data.leftIcon
                }
                h.refreshIcons()
                // Tracking reads h.data again and passes null when no data is bound. The
                // interaction callback runs after tracking.
                d_2.u_2?.getClickTracker()?.trackClick(h.data?.leftIcon)
                h.interaction?.leftIconClicked()
            }

            FEED_SNIPPET_TYPE9_VIEW_LIKES -> {
                val h = target as FeedSnippetType9ViewHolder
                val interaction = h.interaction
                // Both the interaction and the view model's data must be present. The tracking
                // list is taken from that same data object.
                if (interaction != null) {
                    val snippetData = h.viewModel?.data
                    if (snippetData != null) {
                        interaction.onFeedSnippetType9ViewLikesClicked(
                            snippetData,
                            snippetData.feedPostTrackingDataList
                        )
                    }
                }
            }

            FEED_SNIPPET_LEFT_ICON -> {
                val h = target as FeedSnippetViewHolder
                h.onIconClicked(1)
            }

            FEEDBACK_RATE_CLICK -> {
                val h = target as FeedbackRateViewHolder
                val clickAction = h.data?.clickAction
                // The interaction is called only when the bound data carries a click action.
                if (clickAction != null) {
                    h.interaction?.onClickAction(clickAction)
                }
            }

            NITRO_RESTAURANT_SELECT -> {
                // Only checks the target's type; the click itself does nothing.
                target as NitroRestaurantSnippet
            }

            RADIO_BUTTON_TYPE4_CLICK -> {
                val d = target as RadioButtonType4Data
                // This only tracks the click with the item's data through the library's ui
                // provider; no selection state changes here.
                AtomicLibInit.uiProvider?.getClickTracker()?.trackClick(d.data)
            }

            ZSTEPPER_V3_CLICK -> {
                // Inside this branch, this local v hides the onClick parameter.
                val v = target as ZStepperV3
                v.interaction?.onStepperClicked()
            }

            RADIO_BUTTON_TYPE3_CLICK -> {
                val s = target as RadioButtonType3Snippet
                // The snippet's click is turned into a performClick on its inner radio button, so
                // it behaves like a tap on the button itself.
                s.radioButton.performClick()
            }

            ZTV_SWITCH_SELECT -> {
                val s = target as ZTvSwitch
                // If the right option is already selected, nothing changes and the listener is not
                // called again. Otherwise selection moves from left to right and option 1 is
                // reported.
                if (!s.rightTextView.isSelected) {
                    s.leftTextView.isSelected = false
                    s.rightTextView.isSelected = true
                    s.listener?.onOptionSelected(1)
                }
            }

            AUDIO_FAB_CLICK -> {
                val f = target as AudioFab
                val state = f.state
                // States -1 and 0 start playback, state 1 pauses, and any other value does
                // nothing. For example, state 2 passes this test but fails the check for 1, so no
                // call is made.
                if (state != -1 && state != 0) {
                    if (state == 1) {
                        // The fab's own action is applied before the interaction is told, for
                        // pause here and for play below.
                        f.onAudioAction("pause")
                        f.audioInteraction?.pause()
                    }
                } else {
                    f.onAudioAction("play")
                    f.audioInteraction?.play()
                }
            }

            ACCORDION_TYPE2_CLICK -> {
                val h = target as AccordionType2ViewHolder
                val data = h.getCurrentData()
                // Only collapsible items react. adapterPosition is read at click time, so it
                // reflects any moves since binding.
                if (data != null && data.isCollapsible) {
                    h.interaction?.onAccordionClicked(h.adapterPosition, data)
                }
            }

            CALCULATION_SNIPPET_CLICK -> {
                val s = target as CalculationSnippet
                // s.data is forwarded as it is, whether null or not.
                s.interaction?.onCalculationItemClick(s.data)
            }

            // Any other action, 19 included, is the counter snippet's submit button.
            else -> {
                val c = target as CounterSnippet
                val interaction = c.interaction
                if (interaction != null) {
                    // btnSubmitData is null when the snippet has no data bound, and the
                    // interaction is still called with it.
                    interaction.onCounterSnippetType1ButtonClicked(c.data?.btnSubmitData)
                }
            }
        }
    }
}
