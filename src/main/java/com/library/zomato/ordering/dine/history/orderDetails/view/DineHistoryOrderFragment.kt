package com.library.zomato.ordering.dine.history.orderDetails.view

import androidx.fragment.app.Fragment

/** The page of a past dine-in order's details (DineHistoryOrderActivity's); its click actions run on its activity. */
class DineHistoryOrderFragment : Fragment()
