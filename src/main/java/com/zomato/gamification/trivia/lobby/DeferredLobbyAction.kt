/*
 * Packs one of two deferred actions into a Runnable, chosen by the constructor used: a Lottie
 * teardown for the trivia lobby, or a restaurant rating submission. Both constructors fill the
 * same fields with different objects. The run method casts them back according to kind, so each
 * field's meaning depends on which constructor built the action.
 */
package com.zomato.gamification.trivia.lobby

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import kotlin.jvm.internal.Ref

internal class DeferredLobbyAction : Runnable {
    /**
     * Set to 0 by the lobby constructor and to 1 by the rating constructor; run sends any non-zero
     * value to the rating branch.
     */
    private final val kind: Int
    private final val extra: Any?
    private final val target: Any?
    private final val listenerRef: Ref.ObjectRef<*>
    private final val payload: Any?
    private final val owner: Any?


    constructor(owner: TriviaLobbyAnimator, lottie: ZLottieAnimationView, listenerRef: Ref.ObjectRef<*>, closeOverlay: Function0<Unit>, composition: LottieTask<LottieComposition>) : super() {
        kind = 0
        this.owner = owner
        target = lottie
        this.listenerRef = listenerRef
        payload = closeOverlay
        extra = composition
    }

    constructor(impl: RestaurantAdapterInteractionImpl, compact: StrippedRestaurantCompact, rating: Ref.DoubleRef, userReviewId: Ref.ObjectRef<*>, triggerIdentifier: String) : super() {
        kind = 1
        owner = impl
        target = compact
        payload = rating
        listenerRef = userReviewId
        extra = triggerIdentifier
    }

    override fun run() {
        when (kind) {
            0 -> {
                val lobbyAnimator = owner as TriviaLobbyAnimator
                val lottie = target as ZLottieAnimationView
                val closeOverlay = payload as Function0<Unit>
                val composition = extra as LottieTask<LottieComposition>
                // Passing null removes every pending callback and message on the animator's shared
                // main-thread handler, so nothing it queued earlier runs after this teardown.
                lobbyAnimator.mainHandler.removeCallbacksAndMessages(null)
                lottie.k()
                // The listener is read from the ref when run executes, not when the action was
                // built, so one stored later is still removed; a null element skips the removal.
                val listener = listenerRef.element as LottieListener<LottieComposition>?
                if (listener != null) {
                    composition.removeListener(listener)
                }
                // The overlay callback runs last, after the handler and the composition listener
                // have been cleared.
                closeOverlay()
                return
            }
            else -> {
                val interactionImpl = owner as RestaurantAdapterInteractionImpl
                val restaurant = target as StrippedRestaurantCompact
                // The rating and the review id are both read from their refs at run time; the
                // review id may be null, and no rating is submitted when the navigation
                // interaction is absent.
                val rating = payload as Ref.DoubleRef
                val triggerName = extra as String
                val interaction = interactionImpl.getNavigationInteraction()
                if (interaction != null) {
                    interaction.submitRating(restaurant.getResId(), rating.element, listenerRef.element as String?, triggerName)
                }
                return
            }
        }
    }


}
