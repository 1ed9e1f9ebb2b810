package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.activities.ClickActionListener

/** The app-money landing page; its toolbar's back arrow leaves it. */
class ZomatoMoneyLandingPageFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply {
                setNavigationIcon(R.drawable.abc_ic_ab_back_material)
                setNavigationOnClickListener(ClickActionListener(this@ZomatoMoneyLandingPageFragment, 14))
            })
        }
    }
}
