package com.daldelia.quickdelivery.ui.screens.pdp

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository

/** A product's variants sheet's state, over the store's product listings. */
class VariantViewModel(val repository: ProductListingRepository) : ViewModel()
