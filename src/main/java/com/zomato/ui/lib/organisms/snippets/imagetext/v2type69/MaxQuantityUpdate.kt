package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** Payload for the feed's item snippets: item [id] may be added at most [maxQuantity] times. */
class MaxQuantityUpdate(val id: String?, val maxQuantity: Int)
