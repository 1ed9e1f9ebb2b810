package com.zomato.ui.lib.utils.rv.viewrenderer

/** A change payload: the row's content is stale (shown from a cache while fresh data loads), or fresh again. */
data class SnippetStatePayload(val isStale: Boolean)
