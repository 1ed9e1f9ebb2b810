package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.utils.OrderingActionHandler
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardCustomisationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The gift card customisation page: a collapsing header showing the card (its animation, or the
 * card's image when the animation does not load) over an overlay.
 */
class GiftCardCustomisationFragment : Fragment() {

    var appBarLayout: AppBarLayout? = null
    var headerImage: ZRoundedImageView? = null
    var headerOverlay: View? = null

    /** The header's back icon, title and button (bound from the page's header data); none without the page's view. */
    val headerIcon: com.zomato.ui.atomiclib.atom.ZIconFontTextView?
        get() = view?.findViewById(R.id.gift_card_header_icon)
    val headerTitle: com.zomato.ui.atomiclib.atom.ZTextView?
        get() = view?.findViewById(R.id.gift_card_header_title)
    val headerButton: com.zomato.ui.atomiclib.atom.ZButton?
        get() = view?.findViewById(R.id.gift_card_header_button)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_customisation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.gift_card_app_bar)
        headerImage = view.findViewById(R.id.gift_card_header_image)
        headerOverlay = view.findViewById(R.id.gift_card_header_overlay)
        actionButton = view.findViewById(R.id.gift_card_action_button)
        adapter = UniversalAdapter(emptyList())
        view.findViewById<RecyclerView>(R.id.gift_card_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GiftCardCustomisationFragment.adapter
        }
    }

    override fun onDestroyView() {
        appBarLayout = null
        headerImage = null
        headerOverlay = null
        super.onDestroyView()
    }

    /** Shows the card's image in the header, under its overlay. */
    fun setHeaderImage(imageData: ImageData?) {
        headerImage?.visibility = View.VISIBLE
        headerOverlay?.visibility = View.VISIBLE
        ViewUtils2.bindImageData(headerImage, imageData)
    }

    /** The page's bottom button; the view model hands it its data (ResultObserver, case 7). */
    var actionButton: ZButton? = null

    /** The page's rows, below the header. */
    var adapter: UniversalAdapter? = null

    /** A tap on the bottom button runs its click action. */
    fun handleButtonClick(buttonData: ButtonData?) {
        OrderingActionHandler.handleAction(buttonData?.clickAction, activity)
    }

    /** Opens the purchase's next page; the host activity gives it, and without one nothing opens. */
    interface FragmentNavigation {
        fun openFragment(fragment: Fragment, tag: String)
    }

    val fragmentNavigation: FragmentNavigation?
        get() = activity as? FragmentNavigation

    /** The page's colour and header data; none once the page is detached. */
    val viewModel: GiftCardCustomisationViewModel?
        get() = if (isAdded) androidx.lifecycle.ViewModelProvider(this)[GiftCardCustomisationViewModel::class.java] else null

    /** The toolbar row over the header, and the page-coloured layer that fades in behind it as the header collapses. */
    val toolbarContainer: View?
        get() = view?.findViewById(R.id.gift_card_toolbar_container)
    val toolbarOverlay: View?
        get() = view?.findViewById(R.id.gift_card_toolbar_overlay)

    /** The toolbar's back icon and button: the header's own. */
    val toolbarIcon: com.zomato.ui.atomiclib.atom.ZIconFontTextView?
        get() = headerIcon
    val toolbarButton: ZButton?
        get() = headerButton

    /** The card's animation in the header, once the header plays one; it pauses while the header is collapsed. */
    var lottieView: com.zomato.ui.atomiclib.animation.ZLottieAnimationView? = null

    /** How far the header is collapsed, 0 (expanded) to 1. */
    var scrollFraction: Float = 0f

    /** The header is fully open again: its animation goes on. */
    fun onAppBarExpanded() {
        lottieView?.takeIf { !it.isAnimating }?.resumeAnimation()
    }

    /** LIGHT: a light status bar (dark icons), over the page colour; DARK: light icons, over the header's card. */
    fun setStatusBarTheme(theme: com.zomato.ui.lib.utils.CurrentStatusBar) {
        val window = activity?.window ?: return
        androidx.core.view.WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            theme == com.zomato.ui.lib.utils.CurrentStatusBar.LIGHT
    }
}
