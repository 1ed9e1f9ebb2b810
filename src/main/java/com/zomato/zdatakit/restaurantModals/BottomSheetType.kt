package com.zomato.zdatakit.restaurantModals

/** The kind of bottom sheet that the restaurant page shows. */
enum class BottomSheetType
