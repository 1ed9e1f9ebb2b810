package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

/** The page data of the dine bottom sheet (shown under the tag "DineBottomSheet"). */
open class ZDineBottomSheetData : java.io.Serializable
