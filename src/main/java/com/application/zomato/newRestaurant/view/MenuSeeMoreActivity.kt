package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.language.DispatchingClickListener

/** The menu's "see more" page: a toolbar whose back arrow closes the page (unless it is closing already). */
class MenuSeeMoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 3))
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(toolbar) })
    }
}
