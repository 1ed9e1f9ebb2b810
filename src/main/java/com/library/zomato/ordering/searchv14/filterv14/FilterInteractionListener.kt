package com.library.zomato.ordering.searchv14.filterv14

/** Told of taps and impressions of the search filters. */
interface FilterInteractionListener
