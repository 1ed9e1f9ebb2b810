/*
 * Hosts the FAQ fragment in a single container and takes its footer button taps. The fragment
 * finds this activity as its Interaction in onAttach.
 */
package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.login.DispatchingClickListener2
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The membership's questions-and-answers screen: it hosts [GoldFaqFragment], and its buttons' actions resolve from it. */
class GoldFAQActivity : AppCompatActivity(), GoldFaqFragment.Interaction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fixed id lets the fragment manager find the container again when the activity is
        // recreated.
        val container = FrameLayout(this).apply { id = com.application.zomato.R.id.fragment_container }
        setContentView(container)
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack two copies.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().add(container.id, GoldFaqFragment()).commitNow()
        }
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        // Hands the tapped button to DispatchingClickListener2 with kind 2 and this activity,
        // invoking onClick directly with no view.
        DispatchingClickListener2(2, buttonData, this).onClick(null)
    }
}
