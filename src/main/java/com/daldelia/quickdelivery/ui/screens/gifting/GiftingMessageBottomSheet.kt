package com.daldelia.quickdelivery.ui.screens.gifting

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet where a gift order's message is written; its close button dismisses it. */
class GiftingMessageBottomSheet : BottomSheetDialogFragment()
