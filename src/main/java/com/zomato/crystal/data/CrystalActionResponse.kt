package com.zomato.crystal.data

/** A tracking page action's answer under the name the page's mappers use: the snippets it sends. */
typealias CrystalActionResponse = CrystalActionResponseWrapper.ActionResponse
