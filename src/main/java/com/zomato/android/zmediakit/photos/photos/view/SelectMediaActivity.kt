package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The media picker screen; its view model is built from the intent's extras. */
class SelectMediaActivity : AppCompatActivity() {

    lateinit var viewModel: SelectMediaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SelectMediaViewModel(intent?.extras ?: Bundle())
    }
}
