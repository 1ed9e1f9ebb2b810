package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

/** The money tab: its header animation ([lottieAnimationData]) plays in [lottieView]. */
class MoneyTabsFragmentV2 : Fragment() {

    var lottieView: ZLottieAnimationView? = null

    /** The header animation, as the tab's data gives it. */
    var lottieAnimationData: AnimationData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        lottieView = ZLottieAnimationView(inflater.context).also { root.addView(it) }
        return root
    }
}
