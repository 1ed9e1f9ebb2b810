/*
 * Routes each observed value to one of several UI updates on a search fragment, chosen by a
 * selector that is fixed at construction. Selectors 0 to 3 cast the fragment to SearchV14Fragment.
 * They apply, in order, a tab snippet update, the applied-filter count, a billboard banner or the
 * whole header state. Any other selector casts the fragment to AutoSuggestionV14Fragment and
 * forwards a tab snippet. The fragment and the value are cast with a plain as, so pairing a
 * selector with the wrong fragment or value type throws. Selector 3 writes many fragment fields,
 * such as colors, status bar style, action data and flags, and its later steps read some of them
 * back, so its step order matters.
 */
package com.library.zomato.ordering.searchv14

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.library.zomato.ordering.home.BounceBackHelper
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.math.abs

/**
 * Shared observer for the search fragments; [selector] picks which observed value is handled.
 */
class SearchStateObserver(val fragment: LazyStubFragment, val selector: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // Selector is a val, so each observer instance always takes the same branch for every
        // value it receives.
        when(selector) {
            0 -> {
                val f = fragment as SearchV14Fragment
                val event = it as CommonsEvent
                // The event is cast hard, but its payload uses as?, so a payload of another type
                // reaches addOrUpdateTabSnippetItem as null.
                val data = event.value as? AddOrUpdateTabSnippetItemActionData
                BounceBackHelper.addOrUpdateTabSnippetItem(f.getUniversalAdapter(), data)
            }
            1 -> {
                val f = fragment as SearchV14Fragment
                // A null count is passed on unchanged, and nothing happens when the fragment has
                // no search bar.
                val count = it as Int?
                f.searchBar?.setAppliedFiltersCount(count)
            }
            2 -> {
                val f = fragment as SearchV14Fragment
                val data = it as SnippetResponseData?
                val item = (data?.snippetData as? SnippetItemListResponse)?.itemList?.let {
                    ListUtils2.getItemAt(0, it) as UniversalRvData?
                } as? V2ImageTextSnippetDataType53
                if (item == null) Unit else {
                    // The fade transition is started before the visibility changes below, so those
                    // changes are animated together.
                    f.billBoardContainer?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }
                    f.darkStatusBar = CurrentStatusBar.LIGHT
                    f.billBoardContainer?.setVisibility(View.VISIBLE)
                    f.bannerSnippet?.setVisibility(View.VISIBLE)
                    f.bannerSnippet?.setData(item)
                    f.backImageView?.setVisibility(View.GONE)
                    f.bannerGenericHeaderSnippet?.setVisibility(View.GONE)
                    // A gradient takes precedence over the flat bgColor. The flat color is applied
                    // only when a context exists and bgColor resolves to a color.
                    val gradient = item.gradientColorData
                    if (gradient != null) {
                        f.billBoardContainer?.let {
                            ViewUtils2.setGradientBackground(it, gradient, 0,
                                GradientDrawable.Orientation.LEFT_RIGHT, 0, null, 26)
                        }
                    } else {
                        f.context?.let { ViewUtils2.getColorFromData(it, item.bgColor)?.toInt()?.let { color ->
                            f.billBoardContainer?.setBackgroundColor(color)
                        } }
                    }
                }
            }
            3 -> {
                val f = fragment as SearchV14Fragment
                val data = it as AutoSuggestionStateProviderData?
                f.blackColor = f.context?.let { context ->
                    ViewUtils2.getColorFromData(context, data?.textColor)?.toInt()
                } ?: ResourceUtils.getColor(R.color.sushi_black)
                // textColor is resolved again here. The check is true only when it equals the
                // sushi_white color value, so white text selects the DARK style, and any other
                // result, including an unresolved color, selects LIGHT.
                val isBlackColor = f.context?.let { context ->
                    ViewUtils2.getColorFromData(context, data?.textColor)?.toInt()
                } == ResourceUtils.getColor(R.color.sushi_white)
                if (isBlackColor) {
                    f.lightStatusBar = CurrentStatusBar.DARK
                } else {
                    f.lightStatusBar = CurrentStatusBar.LIGHT
                }
                // whiteColorAlt falls back to sushi_white in the same way that blackColor falls
                // back to sushi_black.
                f.whiteColorAlt = f.context?.let { context ->
                    ViewUtils2.getColorFromData(context, data?.bgColor)?.toInt()
                } ?: ResourceUtils.getColor(R.color.sushi_white)
                // The overlay is recolored only when the absolute vertical offset equals
                // appBarTotalScrollRange. For example, offset -300 with range 300 recolors it,
                // while offset -120 keeps its current color.
                if (abs(f.verticalOffset) == f.appBarTotalScrollRange) {
                    f.billBoardOverlayView?.setBackgroundColor(f.whiteColorAlt)
                }
                f.updateHeaderColor(f.blackColor)
                // The status bar style is pushed only when it differs from the stored one, so a
                // repeated value causes no extra update.
                if (f.lightStatusBar != f.statusBar) {
                    f.statusBar = f.lightStatusBar
                    f.updateStatusBarStyle(f.statusBar)
                }

                if (data != null && data.leftIcon != null) {
                    // The left icon font changes only for a non-empty code; otherwise the
                    // previously set font stays.
                    if (!data.leftIcon!!.code.isNullOrEmpty()) {
                        data.leftIcon!!.code?.let { f.locationSnippet?.setLeftActionIconFont(it) }
                    }
                }

                var actionItem = data?.leftIcon?.clickAction

                if (data != null && data!!.leftIcon != null
                    && data!!.leftIcon!!.clickAction != null
                ) {
                    actionItem = data!!.leftIcon!!.clickAction
                    f.actionItemData = actionItem
                }

                // After these steps, actionItemData holds the left icon's click action. It is null
                // when the data, the icon or its action is missing, which clears any action left
                // from an earlier value.
                if(actionItem == null) {
                    f.actionItemData = null
                }

                // Positions in rightIcons are fixed: index 0 drives the navigation icon, index 1
                // the second action and index 2 the third.
                val iconDataObjects: List<*>? = data?.rightIcons

                if (iconDataObjects != null) {
                    val iconData0 = ListUtils2.getItemAt(0, iconDataObjects) as? NavigationIconData
                    // A missing first entry, or one that is not NavigationIconData, leaves the
                    // navigation icon as it was.
                    if(iconData0!=null) f.updateNavigationIcon(true, iconData0)
                }

                // The second action stays visible only when it has an icon and a click action
                var secondActionShown = false
                if (iconDataObjects != null) {
                    val iconData1 = ListUtils2.getItemAt(1, iconDataObjects)
                    if (iconData1 != null) {
                        val icon = (iconData1 as? NavigationIconData)?.takeIf {
                            !it.code.isNullOrEmpty()
                        }
                        if (icon != null) {
                            f.locationSnippet?.apply {
                                icon.code?.let { setSecondActionIconFont(it) }
                            }
                            f.locationSnippet?.setSecondActionVisibility(true)
                            val clickAction = icon.clickAction
                            val snippet = f.locationSnippet
                            if (clickAction != null && snippet != null) {
                                snippet.setSecondActionClickListener(SearchBottomClickAction(f, clickAction, 1))
                                secondActionShown = true
                            }
                        }
                    }
                }
                // The hide runs last, so an action made visible above is hidden again when it has
                // no click action or there is no snippet.
                if (!secondActionShown) {
                    f.locationSnippet?.setSecondActionVisibility(false)
                }

                // Same rule for the third action
                var thirdActionShown = false
                if (iconDataObjects != null) {
                    val iconData2 = ListUtils2.getItemAt(2, iconDataObjects)
                    if (iconData2 != null) {
                        val icon = (iconData2 as? NavigationIconData)?.takeIf {
                            !it.code.isNullOrEmpty()
                        }
                        if (icon != null) {
                            f.locationSnippet?.apply {
                                icon.code?.let {  setThirdActionIconFont(it) }
                            }
                            f.locationSnippet?.setThirdActionVisibility(true)
                            // isPaginationEnabled mirrors shouldShowIconOnScroll and defaults to
                            // false. When it is true, the third action starts hidden even though
                            // it was just made visible.
                            f.isPaginationEnabled = icon.shouldShowIconOnScroll ?: false
                            if(icon.shouldShowIconOnScroll==true) {
                                f.locationSnippet?.setThirdActionVisibility(false)
                            }
                            else {
                                f.locationSnippet?.setThirdActionVisibility(true)
                            }
                            val clickAction = icon.clickAction
                            val snippet = f.locationSnippet
                            if (clickAction != null && snippet != null) {
                                snippet.setThirdActionIconFontClickAction(ThirdActionClickListener(f, clickAction))
                                thirdActionShown = true
                            }
                        }
                    }
                }
                // As with the second action, a third icon without a click action ends up hidden,
                // overriding the visibility set above.
                if (!thirdActionShown) {
                    f.locationSnippet?.setThirdActionVisibility(false)
                }

                // A null data object or a null flag counts as not set, so only an explicit true
                // hides the underline or the title.
                f.locationSnippet?.setLocationUnderlineVisible(data?.shouldHideUnderline != true)

                f.locationSnippet?.setTitleVisibility(data?.shouldShowHeaderOnScroll != true)

                // colorStart changes only when bgColor resolves to a color; otherwise it keeps its
                // earlier value.
                data?.backButtonConfig?.bgColor?.let { bgColor ->
                    f.locationSnippet?.apply {
                        setIconBgColor(leftActionIconFontView, bgColor, null)
                    }
                    f.context?.let { c ->
                        ViewUtils2.getColorFromData(c, bgColor)?.let {
                            f.colorStart = it.toInt()
                        }
                    }
                }
                if (data != null) {
                    data!!.backButtonConfig?.let { config ->
                        if (config.shouldHideBackButton == true) {
                            f.locationSnippet?.setLeftActionVisibility(false)
                        } else {
                            f.context?.let { c ->
                                ViewUtils2.getColorFromData(c, config.color)
                                    ?.let {
                                        f.locationSnippet?.setLeftActionColor(it.toInt())
                                        f.tertiaryWhiteColor = it.toInt()
                                    }
                            }
                        }
                    }
                }

                // A title with neither a suffix icon nor a font is set as plain text; otherwise
                // the whole title object is passed. Empty or missing text leaves the previous
                // title in place.
                if (!data?.title?.text.isNullOrEmpty()) {
                    if (data?.title?.suffixIcon == null && data?.title?.font == null) f.locationSnippet?.setTitle(data?.title?.text) else f.locationSnippet?.setTitle(data?.title)
                }

                // The subtitle is always set, so a missing subtitle is passed on as null.
                f.locationSnippet?.setSubtitle(data?.subtitle)
                // isFirstLoad is read below when shouldHideLocation is true, so it must be set
                // before that branch.
                f.isFirstLoad = data?.shouldShowHeaderOnScroll ?: false

                // The top of the visible display frame is stored as statusBarHeight. A zero top,
                // including the case where there is no window, keeps the value stored earlier.
                val heightValue = Rect()
                val window = f.activity?.window
                if (window != null) {
                    val view = window.decorView
                    if (view != null) {
                        view.getWindowVisibleDisplayFrame(heightValue)
                    }
                }
                if (heightValue.top != 0) {
                    f.statusBarHeight = heightValue.top
                }
                val hideHeader = data?.shouldHideHeader == true
                val layoutParams: ViewGroup.LayoutParams? = f.toolbar?.layoutParams
                val toolbarParams = layoutParams as? ViewGroup.MarginLayoutParams

                // With the header hidden, the toolbar shrinks to statusBarHeight, which is why
                // that field is updated first; otherwise the toolbar wraps its content. The params
                // are changed in place, and the parent's relayout applies the new height.
                toolbarParams?.apply {
                    if (hideHeader) {
                        toolbarParams.height = f.statusBarHeight
                    } else {
                        toolbarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    f.toolbar?.apply {
                        parent?.requestLayout()
                    }
                }
                // With the header hidden, the location branch is skipped entirely and
                // isFragmentVisible keeps its previous value.
                if (hideHeader) {
                    f.containerLayout?.setVisibility(View.GONE)
                } else {
                    if (data?.shouldHideLocation == true) {
                        // When the location is hidden, isFirstLoad decides whether the inner
                        // container still shows. The dashed underline is hidden in both cases.
                        if (f.isFirstLoad) {
                            f.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.setVisibility(View.VISIBLE)
                            f.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.setVisibility(View.GONE)
                        } else {
                            f.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.setVisibility(View.GONE)
                            f.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.setVisibility(View.GONE)
                        }
                        f.isFragmentVisible = false
                    } else {
                        f.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.setVisibility(View.VISIBLE)
                        f.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.setVisibility(if (data?.shouldHideUnderline == true) View.GONE else View.VISIBLE)
                        // isFragmentVisible is true only when no title object was sent.
                        f.isFragmentVisible = data?.title == null
                    }
                    f.containerLayout?.setVisibility(View.VISIBLE)
                }

                val bgGradientColor = data?.bgGradientColor
                val toolbar = f.toolbar
                if (bgGradientColor != null && toolbar != null) {
                    ViewUtils2.setGradientBackground(toolbar, bgGradientColor, 0,
                        GradientDrawable.Orientation.LEFT_RIGHT, 0, null, 26)
                } else {
                    // Without a gradient the toolbar background is cleared, so a gradient from an
                    // earlier value does not remain.
                    f.toolbar?.apply { background = null }
                }
            }
            else -> {
                // Any selector outside 0 to 3 targets the auto-suggestion fragment. Tab snippet
                // changes are forwarded only while it is active; values that arrive while it is
                // inactive are dropped.
                val f = fragment as AutoSuggestionV14Fragment
                val enumVal = it as BaseTabSnippet?
                if (f.isActive) {
                    f.searchViewInteraction?.onTabSnippetChanged(enumVal)
                }
            }
        }
    }
}
