package com.library.zomato.ordering.searchv14

/** A tap on the (disabled) search bar: ClickActionListener's type 0 (its mode), on the search page, with its text. */
typealias DisabledClickListener = ClickActionListener
