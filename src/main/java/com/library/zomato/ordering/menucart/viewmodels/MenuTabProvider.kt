/*
 * Exposes a menu tab view model from any implementing type.
 */
package com.library.zomato.ordering.menucart.viewmodels

interface MenuTabProvider {
    val tabViewModel: MenuTabFragmentViewModelImpl
}
