package com.library.zomato.ordering.dine.tableReview.view

import androidx.appcompat.app.AppCompatActivity

/** The dine-in table review screen; its back button goes back. */
class DineTableReviewActivity : AppCompatActivity()
