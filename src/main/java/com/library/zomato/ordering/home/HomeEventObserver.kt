/*
 * LiveData observer whose behaviour follows kind: it turns cart events into snippet quantity
 * updates, forwards an integer value to a parent callback along with the list identifier, or calls
 * a stored function with the value. The payload type must match kind, because each branch casts it
 * and a mismatch throws ClassCastException.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import com.zomato.commons.events.CommonsEvent
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemQuantityUpdate
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.MaxQuantityUpdate

// kind 0: cart item events, 1: values forwarded to the parent, else: payload is a plain callback
class HomeEventObserver(
    internal val payload: Any,
    internal val kind: Int,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = payload as HomeListFragment
                val data = (t as CommonsEvent).data
                // Event data that is neither an OrderItem nor a max-quantity payload is ignored.
                if (data is OrderItem) {
                    fragment.updateSnippetQuantity(ItemQuantityUpdate(data.item_id, data.quantity))
                } else if (data is MenuItemMaxQuantityAllowedPayload) {
                    fragment.updateSnippetQuantity(MaxQuantityUpdate(data.id, data.maxQuantity))
                }
            }
            1 -> {
                val fragment = payload as HomeListFragment
                // When no ParentCallback is found nothing happens; a non-integer value makes the
                // cast throw.
                fragment.getFromParent(HomeListFragment.ParentCallback::class.java)
                    ?.onValueChanged(t as Int?, fragment.listIdentifier)
            }
            else -> (payload as (Any?) -> Unit).invoke(t)
        }
    }
}
