package com.library.zomato.ordering.healthy.viewmodel

import androidx.lifecycle.ViewModel

/** The healthy menu sheet's state; its done button is passed on to [customizationListener]. */
class HealthyMenuViewModel(val customizationListener: CustomizationListener) : ViewModel() {

    interface CustomizationListener {
        fun onDoneClicked()
    }
}
