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

    /** The header's title and its help button (the header comes from the page's navigation data). */
    var titleView: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var ibtnFaq: com.zomato.ui.atomiclib.atom.ZButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = com.zomato.ui.atomiclib.atom.ZTextView(view.context).also { (view as ViewGroup).addView(it) }
        ibtnFaq = com.zomato.ui.atomiclib.atom.ZButton(view.context).also { (view as ViewGroup).addView(it) }
    }
}
