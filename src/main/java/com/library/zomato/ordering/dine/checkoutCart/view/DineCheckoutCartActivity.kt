/*
 * Builds the dining checkout cart's screen in code: a vertical column with a toolbar on top and a
 * frame that takes all the remaining height. The cart fragment goes into that frame and gets the
 * activity's intent extras as its arguments. The frame's generated view id is saved and restored,
 * so after recreation the restored fragment finds a container with the same id. The fragment is
 * added only on a fresh start.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.application.zomato.language.DispatchingClickListener

/** The dining checkout cart's screen: a toolbar (back closes it) over the cart's fragment, which fills the rest. */
class DineCheckoutCartActivity : AppCompatActivity() {

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 25))
        // Reuses the saved id when there is one, because the fragment manager puts a restored
        // fragment back into the view with its old container id; a newly generated id would leave
        // it with no container.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Only on a first launch: after recreation the fragment manager restores the fragment
        // itself, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, DineCheckoutCartFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "dine_checkout_cart_container_id"
    }
}
