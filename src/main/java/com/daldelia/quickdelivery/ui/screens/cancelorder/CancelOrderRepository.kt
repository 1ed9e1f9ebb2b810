package com.daldelia.quickdelivery.ui.screens.cancelorder

/** The cancel-order screen's data source; no line of the app calls a member of it. */
class CancelOrderRepository
