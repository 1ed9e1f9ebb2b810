package com.zomato.android.zcommons.filters.utils

/** Told of the filters a page applies; implementations add the calls they take. */
interface FilterListener
