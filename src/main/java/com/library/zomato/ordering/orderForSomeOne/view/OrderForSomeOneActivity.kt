package com.library.zomato.ordering.orderForSomeOne.view

import androidx.appcompat.app.AppCompatActivity

/** The screen where the user picks the contact an order is placed for; its back button closes it. */
class OrderForSomeOneActivity : AppCompatActivity()
