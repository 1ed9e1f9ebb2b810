/*
 * Binds the login background layout, keeping the background image view and filling the inherited
 * skip button from the same root view.
 */
package com.application.zomato.login

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import eightbitlab.com.blurview.BlurView

class LoginBackgroundViewHolder(rootView: View) : LoginViewHolder(rootView) {
    val backgroundImage: ImageView = rootView.findViewById(R.id.bg_image)
    init {
        // skipButton is inherited from LoginViewHolder and is filled here from the layout.
        skipButton = rootView.findViewById(R.id.skip_button)
        val blurView: BlurView = rootView.findViewById(R.id.blur_view)
        val parentLayout = rootView.findViewById<ConstraintLayout>(R.id.main_root)
    }
}
