package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** Payload for the feed's item snippets: the cart now holds [quantity] of item [id]. */
class ItemQuantityUpdate(val id: String?, val quantity: Int)
