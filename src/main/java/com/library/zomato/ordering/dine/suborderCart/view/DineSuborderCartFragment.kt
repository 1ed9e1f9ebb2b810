package com.library.zomato.ordering.dine.suborderCart.view

import androidx.fragment.app.Fragment

/** The dine-in sub-order cart; its host opens the table's invoice. */
class DineSuborderCartFragment : Fragment() {

    interface DineSuborderListener {
        fun dineInvoice(resId: Int)
    }
}
