package com.zomato.gamification.trivia.generic

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator

/** A generic trivia page's state: its loaded response's results become list items through [snippetCurator]. */
class TriviaGenericViewModel : ViewModel() {

    /** Turns the page's result snippets into list items. */
    val snippetCurator = SearchResultCurator
}
