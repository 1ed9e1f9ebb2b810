package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ActionClickListener

/** The screen where the user picks the contact an order is placed for (the contact sheet over it); its back button closes it. */
class OrderForSomeOneActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Toolbar(this).apply {
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(ActionClickListener(this@OrderForSomeOneActivity, 12))
        })
        if (savedInstanceState == null) OrderForSomeOneFragment().show(supportFragmentManager, OrderForSomeOneFragment::class.java.simpleName)
    }
}
