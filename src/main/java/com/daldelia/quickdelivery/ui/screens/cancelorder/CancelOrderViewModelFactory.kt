package com.daldelia.quickdelivery.ui.screens.cancelorder

/** Builds the cancel-order screen's state over [repository]; no line of the app calls a member of it. */
class CancelOrderViewModelFactory(val repository: CancelOrderRepository)
