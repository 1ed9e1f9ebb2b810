/*
 * Shows or hides the cart checkout button and keeps the cart list in step with it. A true value
 * may animate the button in and, on a full-page cart, reloads the list. Any other value hides the
 * button and scrolls the list to the top.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

import com.zomato.android.zcommons.utils.ViewAnimatorUtils

class CheckoutButtonAction(private val fragment: BaseCartFragment) : Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        fragment.cartButton?.let { cartButton ->
            val shouldShow = b ?: false
            cartButton.views.let { views ->
                if (shouldShow && cartButton.animationEnabled) {
                    // Animating needs both the per-button cooldown since lastAnimatedAt and a
                    // global permit for this key; if either check fails, the button is hidden
                    // rather than shown without animation.
                    if (ViewAnimatorUtils.hasCooldownElapsed(cartButton.lastAnimatedAt) &&
                        ViewAnimatorUtils.canAnimate("cart_checkout_button")
                    ) {
                        // Stamped before starting so the next cooldown counts from this run.
                        cartButton.lastAnimatedAt = System.currentTimeMillis()
                        cartButton.animator = ViewAnimatorUtils.startAnimation(
                            container = views.container,
                            type = ViewAnimatorUtils.defaultType,
                            delayMillis = ViewAnimatorUtils.defaultDelayMillis,
                            key = "cart_checkout_button",
                            message = cartButton.buttonData?.messageText
                        )
                    } else {
                        views.container.visibility = View.GONE
                    }
                } else {
                    views.container.visibility = View.GONE
                }
            }
        }
        // A null value counts as false, so it scrolls to the top. A true value outside full_page
        // mode leaves the list untouched.
        if (b == true && fragment.viewModel?.cartConfigMode == CartConfigMode.full_page) {
            fragment.viewModel?.cartUpdateLiveData?.value?.let {
                it.list?.let { list ->
                    fragment.recyclerAdapter.clear()
                    fragment.recyclerAdapter.setItems(list)
                }
            }
        } else if (b != true) {
            fragment.recyclerView.scrollToPosition(0)
        }
    }
}
