package com.library.zomato.ordering.views.genericbottomsheet

/** The view model of the generic bottom sheet, told of its video player's events. */
interface GenericBottomSheetVM
