/*
 * Turns each integer view type of the location search list into a RecyclerView holder. Most types
 * get a BoundViewHolder pairing a view with the binder or view model that fills it; type 5 gets an
 * OverlayViewHolder. Taps inside the rows go out through two channels: LocationSearchInteraction
 * for page-level events such as refresh, dismiss, search opening and adding an address, and
 * LocationActionListener for raw view clicks, icon taps, dismisses and bottom sheets. Both are
 * nullable and are called through ?., so a row built without them still renders but its taps do
 * nothing. The address-sharing snippet (type 11) also gets a handler that holds this adapter and
 * edits its items and notifications directly.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.library.locations.search.recyclerview.data.PinnedLocationItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.AddressSharingInfoViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.CurrentLocationViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.ErrorItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.ImageItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.PinnedLocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.PromoViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.SeeMoreButtonViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSearchSnippetViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.library.locations.search.recyclerview.views.AddressSharingInfoView
import com.zomato.library.locations.search.recyclerview.views.CurrentLocationView
import com.zomato.library.locations.search.recyclerview.views.ErrorItemView
import com.zomato.library.locations.search.recyclerview.views.ImageItemView
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.recyclerview.views.PromoItemView
import com.zomato.ui.android.overlay.OverlayViewHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.BoundViewHolder
import com.zomato.ui.atomiclib.utils.rv.ItemBinder
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class LocationSearchAdapter(
    val interaction: LocationSearchInteraction?,
    val actionListener: LocationActionListener? = null,
) : RecyclerViewAdapter<RecyclerItem>() {
    companion object {
        /**
         * Zero. It is the lowest valid adapter position checked in AddressSharingInfoInteraction
         * and the zero top padding used for type 11.
         */
        const val NO_VALUE = 0
    }

    /**
     * Page callbacks. A few have defaults that funnel into others, so implementers only need
     * onLocationSelected and onRefresh for those paths.
     */
    interface LocationSearchInteraction : RestaurantInteraction {
        fun getAddressFormSource(): AddressFormSource
        fun onUseCurrentLocationClicked(source: String)
        fun onSearchQueryChanged(query: String)
        fun onItemPositionChanged(position: Int)
        fun onLocationSelected(item: LocationItemData)
        /** A tap on a place row picks that place. */
        fun onLocationItemClicked(item: LocationItemData?) {
            // A null item is dropped without any callback.
            item?.let { onLocationSelected(it) }
        }
        /** A tap on a pinned place picks that place. */
        fun onPinnedLocationClicked(item: LocationItemData) = onLocationSelected(item)
        fun onLocationEdited(item: LocationItemData)
        fun onLocationDeleted(item: LocationItemData)
        fun onRefresh()
        fun onLocationPermissionChanged(isToRemove: Boolean, isEnableFlow: Boolean)
        fun onLocationActionSelected(item: LocationItemData, actionType: String)
        fun onDismissed()
        fun onLocationRemoved(item: LocationItemData)
        fun onAddressSelected(formData: String)
        fun onAddAddress()
        fun onSearchOpened()
        fun onImpressionTracked()
        fun onLocationShared(item: LocationItemData)

        /** The page's reload, under the name the refresh tap calls. */
        fun refreshFragment() = onRefresh()
    }

    /** Told of a search query typed or set on the page. */
    fun interface SearchQueryChangeListener {
        /**
         * This is the single abstract method, so the getter below can build the listener from a
         * method reference. The getter makes a new wrapper on every read and returns null when
         * interaction is null.
         */
        fun onSearchQueryChanged(query: String)
    }

    /** The page's search queries go to its interaction. */
    val queryChangeListener: SearchQueryChangeListener?
        get() = interaction?.let { SearchQueryChangeListener(it::onSearchQueryChanged) }

    /**
     * Passed on to LocationItemView and the pinned row. It is also called directly for clicks on
     * the see-more (6), top snippet (7, 10), address-sharing (9) and show-more (16) rows, and for
     * the type 9 dismiss.
     */
    interface LocationActionListener {
        fun onViewClicked(view: View)
        fun onIconClicked(iconData: ZIconFontTextView)
        fun onDismiss()
        fun showBottomSheet(data: GenericBottomSheetData)
    }

    /**
     * Each branch builds a fresh view and its binder; no data is bound here. An unknown type
     * yields an empty View with no binder instead of throwing.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BoundViewHolder<*, *> =
        when (viewType) {
            // A section header inflated from location_header_v2; SectionHeaderViewHolder fills its
            // title.
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.location_header_v2, parent, false)
                BoundViewHolder(view, SectionHeaderViewHolder(view))
            }

            1 -> {
                val vm = LocationItemVM()
                // The view gets the interaction and the listener directly, plus a lambda that
                // forwards to onRefresh. LocationItemVM is the binder.
                val view =
                    LocationItemView(
                        parent.context,
                        null,
                        { interaction?.onRefresh() },
                        actionListener,
                        interaction,
                    )
                BoundViewHolder(view, vm)
            }

            4 -> {
                // The promo view's dismiss callback ends in onDismissed, while the view model's
                // callback opens search.
                val view =
                    PromoItemView(parent.context, null) { interaction?.onDismissed() }
                val vm =
                    PromoViewModel { interaction?.onSearchOpened() }
                BoundViewHolder(view, vm)
            }

            6 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.location_see_more_button_layout, parent, false)
                        .apply {
                            // The whole inflated row is clickable and passes itself to
                            // onViewClicked, so the listener must tell rows apart by the view it
                            // gets.
                            setOnClickListener { view ->
                                actionListener?.onViewClicked(view)
                            }
                        }
                BoundViewHolder(view, SeeMoreButtonViewModel(view))
            }

            7 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.location_item_top_snippet, parent, false)
                val vm = TopSnippetViewModel(view)
                view.setOnClickListener { clickedView ->
                    actionListener?.onViewClicked(clickedView)
                }
                BoundViewHolder(view, vm)
            }

            // Types 7 and 10 differ only in layout and view model; both send their root view to
            // onViewClicked.
            10 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.location_item_top_snippet_v2, parent, false)
                val vm = TopSearchSnippetViewModel(view)
                view.setOnClickListener {
                    actionListener?.onViewClicked(view)
                }
                BoundViewHolder(view, vm)
            }

            // Image and error rows (8 and 3) take no callbacks at all.
            8 -> {
                val view =
                    ImageItemView(
                        parent.context,
                    )
                val vm = ImageItemVM()
                BoundViewHolder(view, vm)
            }

            3 -> {
                val view =
                    ErrorItemView(
                        parent.context,
                    )
                val vm = ErrorItemVM()
                BoundViewHolder(view, vm)
            }
            // Type 5 bypasses BoundViewHolder and uses OverlayViewHolder directly.
            5 -> OverlayViewHolder(parent.context, 1)
            15 -> {
                val vm = PinnedLocationItemVM()
                val view = PinnedLocationItemData(parent.context, null, 0, interaction, actionListener)
                BoundViewHolder(view, vm)
            }

            9 -> {
                // Unlike type 11, this address-sharing row does not remove itself. The view's
                // dismiss goes to actionListener.onDismiss, and clicks reach onViewClicked through
                // the view model.
                val view =
                    AddressSharingInfoView(parent.context, null) { actionListener?.onDismiss() }
                val vm =
                    AddressSharingInfoViewModel(
                        View.OnClickListener { clickedView ->
                            actionListener?.onViewClicked(clickedView)
                        },
                    )
                BoundViewHolder(view, vm)
            }
            12 -> {
                val view =
                    NitroZSeparator(parent.context).apply {
                        layoutParams =
                            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Margins are given as dimension resource ids, not pixels; one side is
                        // passed as null.
                        setZSeparatorType(0)
                        setSeparatorColor(ResourceUtils.getColor(R.color.z_color_separator))
                        val spacing = R.dimen.sushi_spacing_base
                        ViewUtils2.setMarginsRes(this, spacing, spacing, spacing, null)
                    }
                val viewHolder = _COROUTINE.a_2()
                BoundViewHolder(view, viewHolder)
            }
            11 -> {
                // Pixels, unlike the resource ids given to setMarginsRes. Used for the container
                // padding below.
                val spacing = ResourceUtils.getDimenPixels(R.dimen.sushi_spacing_base)
                val view =
                    ZImageTextSnippetType33(parent.context)
                val viewHolder = AddressSharingInfoViewHolder(view)
                // The holder is built before the interaction because AddressSharingInfoInteraction
                // needs it to read the row's current position when dismissed. apply then returns
                // the holder itself.
                BoundViewHolder<LocationRowData, AddressSharingInfoViewHolder>(view, viewHolder).apply {
                    val interaction = AddressSharingInfoInteraction(this@LocationSearchAdapter, this)
                    view.setInteraction(interaction)
                    // Layout params are set in code because the view is constructed directly
                    // rather than inflated into the parent.
                    view.layoutParams =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    // The padding order is left, top, right, bottom: no top padding and base
                    // spacing on the other three sides, so a 16px spacing would give (16, 0, 16,
                    // 16). The snippet layout must contain snippet_container, or this call fails.
                    view.findViewById<LinearLayout>(R.id.snippet_container)
                        .setPadding(spacing, NO_VALUE, spacing, spacing)
                }
            }
            14 -> {
                val view =
                    ZSeparator(parent.context).apply {
                        // The height and colour set here are only starting values.
                        // SeparatorViewHolder sets both again on every bind, falling back to these
                        // same defaults.
                        layoutParams =
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                            )
                        setSeparatorColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
                    }.apply {
                        val spacing = R.dimen.sushi_spacing_base
                        ViewUtils2.setMarginsRes(this, spacing, null, spacing, null)
                    }
                BoundViewHolder(view, SeparatorViewHolder(view))
            }
            2 -> {
                // Current-location row: the view's callback opens search, and the view model's
                // callback adds an address.
                val view =
                    CurrentLocationView(parent.context, null) { interaction?.onSearchOpened() }
                val vm =
                    CurrentLocationViewModel { interaction?.onAddAddress() }
                BoundViewHolder(view, vm)
            }
            16 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_show_more_addresses, parent, false)
                val titleView = view.findViewById<ZTextView>(R.id.title)
                // Sets the gap between the title's compound drawable and its text, in pixels.
                titleView.compoundDrawablePadding =
                    ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, parent.context)
                view.setOnClickListener { clickedView ->
                    actionListener?.onViewClicked(clickedView)
                }
                // Only the title view is bound; the click listener stays on the whole row.
                BoundViewHolder(view, TitleViewHolder(titleView))
            }
            else -> BoundViewHolder<Any?, ItemBinder<Any?>>(View(parent.context), null)
        }
}
