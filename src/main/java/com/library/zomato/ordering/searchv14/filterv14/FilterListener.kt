package com.library.zomato.ordering.searchv14.filterv14

/** Told when the search filters change. */
interface FilterListener
