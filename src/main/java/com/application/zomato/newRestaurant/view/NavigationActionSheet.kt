package com.application.zomato.newRestaurant.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The menu page's sheet of navigation actions, shown over the page. */
class NavigationActionSheet : BottomSheetDialogFragment()
