package com.daldelia.quickdelivery.ui.screens.productListing.repo

/** The store's product listings, the source that a product's variant sheet reads. */
class ProductListingRepository
