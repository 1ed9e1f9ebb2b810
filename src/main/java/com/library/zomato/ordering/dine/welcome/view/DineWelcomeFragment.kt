/*
 * Builds the welcome page's views in code in onCreateView; callers then fill the disclaimer and
 * the two buttons, so setDisclaimer and setupButtons need those views to exist first. onCreate
 * reads the init model from the "init_model" argument and gets this fragment's view model. Button
 * taps hand their click actions to the parent fragment or activity that implements Interaction.
 * onProceedClicked instead posts the primary action through the view model's action LiveData.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import java.io.Serializable

/**
 * The dine welcome page: header, carousel, disclaimer and two buttons. Its buttons go to
 * [interaction] (the host when it implements [Interaction]); the proceed step to the view model.
 */
class DineWelcomeFragment : Fragment() {

    /**
     * Implemented by the parent fragment or host activity, and receives the tapped button's click
     * action, which may be null.
     */
    interface Interaction {
        fun onWelcomeButtonClicked(clickAction: ActionItemData?)
    }

    var pageData: ZDineWelcomePageData? = null
    var initModel: Serializable? = null
    var viewModel: DineWelcomeViewModelImpl? = null

    /**
     * All of these are assigned in onCreateView, and reading any of them before then throws.
     */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var headerTitle: ZTextView
    lateinit var headerSubtitle: ZTextView
    lateinit var logo: ZRoundedImageView
    lateinit var viewPager: CarouselGalleryView
    lateinit var disclaimer: ZTextView
    lateinit var primaryButton: ZButton
    lateinit var secondaryButton: ZButton

    /**
     * Looked up on each tap, parent fragment first, so a tap does nothing when neither the parent
     * nor the activity implements Interaction.
     */
    val interaction: Interaction?
        get() = (parentFragment as? Interaction) ?: (activity as? Interaction)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable("init_model")
        // The view model is scoped to this fragment, so the same instance comes back when a
        // configuration change recreates the fragment.
        viewModel = ViewModelProvider(this)[DineWelcomeViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        logo = ZRoundedImageView(context).also { column.addView(it) }
        headerTitle = ZTextView(context).also { column.addView(it) }
        headerSubtitle = ZTextView(context).also { column.addView(it) }
        viewPager = CarouselGalleryView(context).also { column.addView(it) }
        disclaimer = ZTextView(context).also { column.addView(it) }
        primaryButton = ZButton(context).also { column.addView(it) }
        secondaryButton = ZButton(context).also { column.addView(it) }
        val root = FrameLayout(context)
        root.addView(column)
        // The overlay is added after the column, so it draws above the page content.
        overlay = NitroOverlay<NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    fun setDisclaimer(data: TextData?) {
        disclaimer.setTextData(data)
        disclaimer.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /**
     * Each listener keeps the ButtonData passed here, and a null button is hidden.
     */
    fun setupButtons(primary: ButtonData?, secondary: ButtonData?) {
        primaryButton.setButtonData(primary)
        primaryButton.setOnClickListener { interaction?.onWelcomeButtonClicked(primary?.clickAction) }
        primaryButton.visibility = if (primary == null) View.GONE else View.VISIBLE
        secondaryButton.setButtonData(secondary)
        secondaryButton.setOnClickListener { interaction?.onWelcomeButtonClicked(secondary?.clickAction) }
        secondaryButton.visibility = if (secondary == null) View.GONE else View.VISIBLE
    }

    /** Proceeds with the page's primary action. */
    fun onProceedClicked() {
        // This does nothing when the page data, its primary button or that button's action is
        // null, because handleAction ignores a null action.
        viewModel?.handleAction(pageData?.primaryButtonData?.clickAction)
    }
}
