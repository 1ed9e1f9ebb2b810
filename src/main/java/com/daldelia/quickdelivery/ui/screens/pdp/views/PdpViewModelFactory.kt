/*
 * Supplies a PdpViewModel built from the given fragment's init model and viewModelExtras, creating
 * a new PdpRepository on each get call.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

import androidx.core.util.Supplier
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository

class PdpViewModelFactory(private val fragment: PDPBottomSheetFragment) : Supplier<PdpViewModel> {
  override fun get(): PdpViewModel {
    val repository = PdpRepository()
    // The one repository instance fills both repository parameters.
    return PdpViewModel(repository, repository, fragment.provideInitModel(), fragment.viewModelExtras)
  }
}
