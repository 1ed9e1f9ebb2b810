package com.zomato.dining.search

import java.io.Serializable

/** The page that opened auto-suggestion (its name as the page gives it), handed on to the suggestions page. */
data class AutoSuggestionPageSource(val source: String? = null) : Serializable
