package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/** The home's search snippet header, as the home response carries it. */
class SearchSnippetHeaderData : Serializable
