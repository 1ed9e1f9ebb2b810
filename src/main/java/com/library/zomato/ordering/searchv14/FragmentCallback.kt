package com.library.zomato.ordering.searchv14

/** Created and kept by the search page for its lifetime; the page calls nothing on it yet. */
class FragmentCallback(val fragment: SearchV14Fragment)
