package com.library.zomato.ordering.menucart.views

/** The cart as a full page over the menu (the "full_page" cart config mode). */
class CartFullPageFragment : BaseCartFragment()
