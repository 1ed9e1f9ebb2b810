package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.utils.ZUtilKT

/** Shared pieces of the search repositories. */
open class BaseSearchResultsRepoImpl {
    companion object {
        /** A JSON post body's keys as request params; a malformed body gives none. */
        @JvmStatic
        fun getPostBodyParams(postBody: String): HashMap<String, Any?> = ZUtilKT.parsePostBody(postBody)
    }
}
