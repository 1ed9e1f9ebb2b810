/*
 * Wraps a blank-state search response so that running it passes the response to the suggestion
 * fragment's handleBlankStateResponse.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

class BlankStateTask(
    val suggestionFragment: AutoSuggestionV14Fragment,
    val response: SearchBlankStateAPIResponse
) : Runnable {

    override fun run() {
        suggestionFragment.handleBlankStateResponse(response)
    }
}
