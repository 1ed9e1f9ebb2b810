package com.library.zomato.ordering.menucart.viewmodels

/** The view model the menu's pages share; the menu fragment hands it out by this type. */
interface MenuSharedViewModel
