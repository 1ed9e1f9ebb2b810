package com.daldelia.quickdelivery.service.database.cart

import com.calvizo.calvizoCommonsKit.models.product.Product

/** A product that a cart action adds to (or takes from) the quick-delivery cart. */
data class CartActionItem(val product: Product)
