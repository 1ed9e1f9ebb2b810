package com.library.zomato.ordering.dine.history.orderDetails.view

import androidx.appcompat.app.AppCompatActivity

/** A past dine-in order's details; its back button goes back. */
class DineHistoryOrderActivity : AppCompatActivity()
