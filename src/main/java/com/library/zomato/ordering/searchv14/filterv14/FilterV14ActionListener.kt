package com.library.zomato.ordering.searchv14.filterv14

/** Told of the actions of the search filter sheet. */
interface FilterV14ActionListener
