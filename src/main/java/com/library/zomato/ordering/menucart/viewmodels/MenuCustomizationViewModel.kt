package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository

/** The customisation sheet's model with the add-ons it recommends ([recommendations]). */
class MenuCustomizationViewModel(repository: MenuCustomisationRepository) : MenuCustomisationViewModel(repository) {

    /** The recommended add-ons; each refresh tells the sheet to ask for them again. */
    class Recommendations {
        private val refreshes = MutableLiveData(0)

        val refreshEvent: LiveData<Int> get() = refreshes

        fun refresh() {
            refreshes.value = (refreshes.value ?: 0) + 1
        }
    }

    val recommendations = Recommendations()
}
