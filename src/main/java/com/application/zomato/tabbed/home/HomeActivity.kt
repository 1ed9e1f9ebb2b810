package com.application.zomato.tabbed.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * The launcher screen. The home part fills it in.
 */
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
