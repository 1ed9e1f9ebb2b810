// Stands in for the shrunk member names of RecyclerView's item animator that the gift card flow's runnable calls.
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.recyclerview.widget.RecyclerView

/** ItemAnimator.m: whether animations run, [listener] being told when they end. */
fun RecyclerView.ItemAnimator.m(listener: RecyclerView.ItemAnimator.ItemAnimatorFinishedListener?): Boolean =
    isRunning(listener)
