package com.daldelia.quickdelivery.ui.screens.cancelorder

/** The cancel-order screen's data source; no first-commit line calls a member of it. */
class CancelOrderRepository
