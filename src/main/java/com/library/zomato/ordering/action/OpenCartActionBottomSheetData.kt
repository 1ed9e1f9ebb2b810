package com.library.zomato.ordering.action

import java.io.Serializable

/** A bottom sheet that the cart shows when it opens, one of the cart's server data. */
class OpenCartActionBottomSheetData : Serializable
