package com.library.zomato.ordering.searchv14

/**
 * The "v18" variant of the search results page (pageConfig.pageType "v18"); it keeps the v14
 * page's action handling and back icon.
 */
class SearchV18Fragment : SearchV14Fragment()
