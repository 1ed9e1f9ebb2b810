package com.zomato.android.book.checkavailability.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.book.data.BookingItemModelData

/** Table booking's availability screen for the restaurant under "res"; it shows the restaurant it books at. */
class CheckAvailabilityActivity : AppCompatActivity() {

    val restaurant: BookingItemModelData?
        get() = intent.getSerializableExtra("res") as? BookingItemModelData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = restaurant?.name.orEmpty() })
    }
}
