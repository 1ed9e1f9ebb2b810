package com.zomato.android.book.helpers

/** The booking screens' dialog buttons: positive dismisses, negative cancels (the ordering kit's listener). */
typealias DialogDismissListener = com.library.zomato.ordering.menucart.views.DialogDismissListener
