/*
 * Runs one of twelve small UI tasks, picked by an integer kind, with two untyped inputs that run
 * casts back. Kinds 0 to 10 each match a fixed case, and any other value is treated as the web
 * view load. Nothing is checked at construction, so a wrong kind or mismatched inputs fail with a
 * ClassCastException only when run executes. OverlayFadeOutListener, for example, builds kind 0 as
 * the end action of a fade.
 */
package com.zomato.gamification.trivia.lobby

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.l_2
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.viewmodel.AddressUpdateData
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantTabListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextType14Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1Snippet
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBase
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.webview.PaymentWebViewHolder
import java.lang.ref.Reference

internal class LobbyTaskRunnable : Runnable {
    private final val kind: Int
    private final val first: Any?
    private final val second: Any?


    constructor(kind: Int, first: Any?, second: Any?) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Each kind is a separate deferred UI task; first and second hold its inputs.
    override fun run() {
        when (kind) {
            0 -> {
                val parent = first as ViewGroup
                val overlay = second as ViewGroup
                // Kind 0 detaches second from first; OverlayFadeOutListener passes the overlay as
                // first and the faded view as second.
                parent.removeView(overlay)
            }
            1 -> {
                val adr = first as AddressUpdateData
                val context = second as AddressFormActivity
                // The first pass copies each changed position's new item from dataList into the
                // adapter list; a position with no item in dataList is skipped and keeps its old
                // entry.
                for (endInfo in adr.changedItems) {
                    val itemData = ListUtils2.getItemAt(endInfo.position, adr.dataList) as UniversalRvData? ?: continue
                    context.adapter?.items?.set(endInfo.position, itemData)
                }
                // Notifications come after all items are replaced, so each rebind reads the new
                // data; the change info goes along as the payload for a partial bind.
                for (info in adr.changedItems) {
                    context.adapter?.notifyItemChanged(info.position, info)
                }
            }
            2 -> {
                val fragment = first as UpdateLocationPromptFragment
                val bottomSheet = second as View
                // Bail out when the fragment is detached or its activity is missing, finishing or
                // destroyed, so no layout is changed on a screen that is going away.
                val safeFragment = if (fragment.isAdded()) fragment else null
                val activity = safeFragment?.activity
                if (activity == null || (if (activity.isFinishing || activity.isDestroyed) false else true).not()) {
                    return
                }
                val height = fragment.crossButtonContainer.measuredHeight
                // The peek height is the cross button container plus the main layout, taken from
                // their last measure pass; for example 48 px and 600 px give 648 px. That value
                // goes both to the parent's sheet behaviour and to the sheet's own height, and
                // from throws if the parent has no BottomSheetBehavior.
                val peekHeight = height + fragment.constraintLayout.measuredHeight
                BottomSheetBehavior.from(bottomSheet.getParent() as View).setPeekHeight(peekHeight)
                ViewUtils.setHeight(bottomSheet, peekHeight)
            }
            3 -> {
                val context = first as RestaurantActivity
                val data = second as BaseTabSnippet?
                val binding = context.restaurantFragment
                // Nothing happens when the restaurant fragment or its tab view is not there.
                if (binding != null) {
                    val tabSnippet = binding.tabSnippetView
                    if (tabSnippet != null) {
                        var data2: BaseTabSnippet? = null
                        // Null data, or data with no items, hides the tabs and the app bar and
                        // shows the collapsing toolbar; otherwise data2 carries the data into the
                        // visible-tabs branch.
                        if (data == null || CollectionUtils.isEmpty((data as BaseTabSnippet).items)) {
                            binding.appBarLayout?.setVisibility(View.GONE)
                            binding.collapsingToolbarLayout?.setVisibility(View.VISIBLE)
                            (tabSnippet as View).setVisibility(View.GONE)
                        } else {
                            data2 = data
                        }
                        if (data2 != null) {
                            binding.appBarLayout?.setVisibility(View.VISIBLE)
                            binding.collapsingToolbarLayout?.setVisibility(View.GONE)
                            tabSnippet.setListener(RestaurantTabListener(binding))
                            tabSnippet.setData(data2)
                            (tabSnippet as View).setVisibility(View.VISIBLE)
                            return
                        }
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            4 -> {
                val moves = first as ArrayList<*>
                val animator = second as BounceBackItemAnimatorV2
                // Each pending move animates the view's translation to 0 over 200 ms, and only on
                // an axis that moved. A move from x 10 to x 50 with no change in y animates
                // translationX alone and hands deltaX 40 to the bounce-back listener.
                for (move in moves) {
                    val moveInfo = move as BounceBackItemAnimatorV2.MoveInfo
                    val holder = moveInfo.holder
                    val view = holder.itemView
                    val deltaX = moveInfo.toX - moveInfo.fromX
                    val deltaY = moveInfo.toY - moveInfo.fromY
                    if (deltaX != 0) {
                        view.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0f)
                    }
                    val animation = view.animate() as ViewPropertyAnimator

                    // The holder is recorded in moveAnimations before the animation starts, so the
                    // animator counts it while it is in flight.
                    animator.moveAnimations.add(holder)
                    animation.setDuration(200L)
                        .setListener(BounceBackAnimatorListener(animator, holder, deltaX, view, deltaY, animation))
                        .start()
                }
                // Once every animation in the batch has started, the batch is emptied and dropped
                // from movesList so it is not processed again.
                moves.clear()
                animator.movesList.remove(moves)
            }
            5 -> {
                val animator = first as ZBaseItemAnimator
                val holders = second as ArrayList<RecyclerView.ViewHolder?>
                // The batch is animated only if it is still queued; if it was already taken out,
                // remove returns false and nothing runs, so this task does not start the same
                // batch twice.
                if (animator.additionsList.remove(holders)) {
                    for (holder in holders) {
                        // Every holder in the batch must be non-null, because a null entry throws
                        // here.
                        animator.animateAddImpl(holder!!)
                        animator.addAnimations.add(holder)
                    }
                    holders.clear()
                }
            }
            6 -> {
                val snippet = first as ZImageTextSnippetType10
                val imageContainerMargin = second as Ref.IntRef
                // Applies the IntRef's value at run time as the image container's left margin,
                // keeping the top and bottom margins; nothing changes if the container is absent
                // or its params hold no margins.
                val params = snippet.imageContainer?.getLayoutParams() as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.setMargins(imageContainerMargin.element, params.topMargin, params.marginEnd, params.bottomMargin)
                    snippet.imageContainer?.setLayoutParams(params)
                }
            }
            7 -> {
                val snippet = first as ImageTextType14Snippet
                val imageContainerMargin = second as Ref.IntRef
                // Same margin update as kind 6, for the type 14 snippet.
                val params = snippet.imageContainer?.getLayoutParams() as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.setMargins(imageContainerMargin.element, params.topMargin, params.marginEnd, params.bottomMargin)
                    snippet.imageContainer?.setLayoutParams(params)
                }
            }
            8 -> {
                val data = first as InfoRailDataType10
                val view = second as InfoRailType10View
                // Stores the view's laid-out height in the data; before layout, getHeight returns
                // 0.
                data.setViewHeight(view.getHeight())
            }
            9 -> {
                val constraintLayout = first as ConstraintLayout
                val snippet = second as TimelineType1Snippet
                // Gives the timeline's RecyclerView the layout's current height, so a 420 px
                // layout makes the list 420 px tall; a missing list or missing params skips the
                // update.
                val layoutHeight = constraintLayout.getHeight()
                val recyclerView = snippet.recyclerView
                if (recyclerView != null) {
                    val layoutParams = recyclerView.getLayoutParams()
                    if (layoutParams != null) {
                        layoutParams.height = layoutHeight
                        recyclerView.setLayoutParams(layoutParams)
                    }
                }
            }
            10 -> {
                val viewPager = first as ViewPagerSnippetBase
                val baseViewPagerSnippetData = second as BaseViewPagerSnippetData
                // Defers a further task, holding the pager and its data, to a later turn of the
                // pager's message queue instead of running it now.
                viewPager.pager.post(l_2(15, viewPager, baseViewPagerSnippetData))
            }
            else -> {
                val holder = first as PaymentWebViewHolder
                val html = second as String
                // The web view is held through a Reference; if the holder has none or the view has
                // been cleared, the string is not loaded.
                val reference = holder.webViewRef as Reference<WebView>?
                if (reference != null) {
                    val webView = reference.get() as WebView?
                    webView?.loadUrl(html)
                }
            }
        }
    }


}
