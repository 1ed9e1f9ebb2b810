package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * One scratch card shown large: the card in its container, and a slide hint below it. Scratching
 * the card (a touch that ends on it) reveals it once.
 */
class DetailedScratchCardActivity : AppCompatActivity() {

    /** The screen's views. */
    class Binding(val root: FrameLayout, val cardContainer: FrameLayout?, val cardView: View, val slideView: View?)

    lateinit var binding: Binding

    /** The slide hint's entry animation, started when the hint shows. */
    var slcAnimation: Animation? = null

    /** The card container's move, started when the card settles. */
    var translateAnimation: Animation? = null

    /** Whether the card was scratched open. */
    var isScratched: Boolean = false
        private set

    /** The commons-kit tag whose click handler runs this screen's actions. */
    fun getCurrentTag(): String =
        intent?.getStringExtra(CommonsKitBottomSheetProviderFragment.KEY_COMMONS_KIT_TAG) ?: CommonsKitBottomSheetProviderFragment.DEFAULT_TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val container = FrameLayout(this)
        val size = ViewUtils2.dpToPx(240)
        val card = View(this)
        card.setOnTouchListener(com.library.zomato.ordering.smartmenu.SmartMenuTouchListener(this, 1))
        container.addView(card, FrameLayout.LayoutParams(size, size))
        root.addView(container, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        val slide = View(this).apply { visibility = View.GONE }
        root.addView(slide, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewUtils2.dpToPx(48), Gravity.BOTTOM))
        binding = Binding(root, container, card, slide)
        setContentView(root)
    }

    companion object {
        /** A touch on the card: it is taken, and once it ends on the card the card is scratched open. */
        @JvmStatic
        fun onScratchCardTouch(activity: DetailedScratchCardActivity, event: MotionEvent?): Boolean {
            if (event?.actionMasked == MotionEvent.ACTION_UP && !activity.isScratched) {
                activity.isScratched = true
            }
            return true
        }
    }
}
