package com.zomato.crystal.data

/** A screen that can host the order tracking page (the menu-and-cart screen is one). */
interface CrystalFragmentData
