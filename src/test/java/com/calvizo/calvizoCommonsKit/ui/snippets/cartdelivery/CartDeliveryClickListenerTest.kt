/*
 * Two click paths for snippet buttons. In the first, CartDeliverySnippet forwards a button tap to
 * its listener together with the very data object it was given and the button's clickAction. In
 * the second, CartDeliveryClickListener acts on a RestaurantRatingViewHolder: it resets the rating
 * bar to 0, then calls onItemClicked, then updateSelection with an empty item list, and hides the
 * feedback and info views. The recorded events capture both the order of these calls and the
 * rating at the moment of the tap.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.crystal.view.snippets.viewholder.RestaurantRatingViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Snippet button taps: the delivery instruction goes to the cart's listener; the rating reset clears the stars first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartDeliveryClickListenerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun instructionButtonHandsItsInstructionAndActionToTheListener() {
        // Every call is recorded, so the size check also catches a tap being forwarded twice.
        val calls = ArrayList<Pair<CartDeliveryInstructionData?, ActionItemData?>>()
        val snippet = CartDeliverySnippet(context, listener = object : CartDeliverySnippet.CartDeliverySnippetListener {
            override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData?, action: ActionItemData?) {
                calls += data to action
            }
        })
        val action = ActionItemData()
        val data = CartDeliveryInstructionData(button = ButtonData().apply { clickAction = action })
        snippet.setData(data)
        snippet.binding.button.performClick()
        assertEquals(1, calls.size)
        // assertSame checks identity, so the listener must receive the object passed to setData
        // and not a copy.
        assertSame(data, calls[0].first)
        assertSame(action, calls[0].second)
    }

    @Test
    fun ratingResetClearsTheStarsBeforeTheTapIsForwarded() {
        val events = ArrayList<String>()
        // lateinit is needed because the listener reads holder, which is assigned only after the
        // constructor returns; the listener runs only later, on the click.
        lateinit var holder: RestaurantRatingViewHolder
        holder = RestaurantRatingViewHolder(LinearLayout(context), object : RestaurantRatingViewHolder.Listener {
            override fun onItemClicked(action: ActionItemData?, data: RestaurantRatingSnippetData) {
                // Reading the rating inside the callback shows whether the reset happened before
                // the tap was forwarded.
                events += "click at ${holder.ratingBar.getRating()}"
            }
            override fun updateSelection(selected: Any?, items: ArrayList<Any?>, position: Int) {
                events += "selection ${items.size}"
            }
        })
        // A non-zero starting rating makes a reset visible as 0.
        holder.ratingBar.setRating(4)
        val view = View(context)
        CartDeliveryClickListener(holder, RestaurantRatingSnippetData(), view, ButtonData()).onClick(view)
        // The expected order is the click first, at rating 0, and then a selection update with
        // zero items.
        assertEquals(listOf("click at 0", "selection 0"), events)
        assertEquals(View.GONE, holder.feedbackView.visibility)
        assertEquals(View.GONE, holder.infoView.visibility)
    }
}
