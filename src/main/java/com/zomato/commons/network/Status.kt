package com.zomato.commons.network

/** The state of a loaded [Resource], under the name its callers import. */
typealias Status = Resource.Status
