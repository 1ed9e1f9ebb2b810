package com.library.zomato.ordering.data

import java.io.Serializable

/** What a bookmark request sends for a dish. */
open class BoomarkRequestConfig : Serializable
