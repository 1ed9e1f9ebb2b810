package com.library.zomato.ordering.crystalrevolution.postorderpayment

/** What the post-order payment sheet shows: the payment went through, or it failed and may be retried. */
enum class BottomSheetState {
    TYPE_SHOW_SUCCESS,
    TYPE_SHOW_FAILURE,
}
