package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

/** The gift card pages' header (title and buttons), the same as the balance page's. */
typealias HeaderData = com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData
