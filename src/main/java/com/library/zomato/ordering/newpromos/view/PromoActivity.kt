package com.library.zomato.ordering.newpromos.view

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.newpromos.repo.model.PromoAutoPaymentRequestModel

/**
 * The promo page of the cart: the user picks a promo or a payment offer, and the page finishes
 * with the pick (a SelectedOfferModel) as its result.
 */
open class PromoActivity : AppCompatActivity() {

    /** Picks a payment method for a promo by itself. */
    class AutoPaymentHelper {
        /**
         * The payment SDK that would pick the method can't be had here (a plain stand-in): no
         * method is picked and the cart stays unpaid.
         */
        fun triggerAutoPaymentMethodSelectionFlow(activity: Activity, requestModel: PromoAutoPaymentRequestModel) {
        }
    }

    val paymentsHelper = AutoPaymentHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = com.application.zomato.R.id.fragment_container })
        // The promo page, handed the "init_model" that the intent carries.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(com.application.zomato.R.id.fragment_container,
            com.library.zomato.ordering.offerwall.view.PromoFragmentV2().apply { arguments = intent.extras }).commit()
    }

    /** The page's loader, error view (with its retry button) and content, one shown at a time. */
    class PromoViewHelper(root: android.view.ViewGroup) {
        class ErrorView(val root: android.view.View, val retryButton: android.view.View)

        val content: android.view.View = android.widget.FrameLayout(root.context).also { root.addView(it) }
        val loader: android.view.View = android.widget.ProgressBar(root.context).apply { visibility = android.view.View.GONE }.also { root.addView(it) }
        val errorView: ErrorView = run {
            val retry = com.zomato.ui.atomiclib.atom.ZButton(root.context).apply { setText(com.application.zomato.R.string.retry) }
            val errorRoot = android.widget.LinearLayout(root.context).apply {
                visibility = android.view.View.GONE
                addView(retry)
            }
            root.addView(errorRoot)
            ErrorView(errorRoot, retry)
        }

        fun showLoading() {
            loader.visibility = android.view.View.VISIBLE
            content.visibility = android.view.View.GONE
            errorView.root.visibility = android.view.View.GONE
        }

        fun hideLoading() {
            loader.visibility = android.view.View.GONE
        }

        fun showContent() {
            content.visibility = android.view.View.VISIBLE
            errorView.root.visibility = android.view.View.GONE
        }
    }

    lateinit var viewHelper: PromoViewHelper

    /** Whether the promos are loading; the page follows it (the shared observer, kind 26). */
    val loadingLD = androidx.lifecycle.MutableLiveData<Boolean>()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val content = findViewById<android.view.ViewGroup>(android.R.id.content)
        viewHelper = PromoViewHelper(content.getChildAt(0) as? android.view.ViewGroup ?: content)
        loadingLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 26))
    }

    /** The page's list of promos. */
    val recyclerView: PromoRecyclerView by lazy { PromoRecyclerView(this) }

    /** Loads the promos again (the error view's retry): the page's promo list fetches its cards anew. */
    fun loadPromos() {
        supportFragmentManager.fragments.filterIsInstance<com.library.zomato.ordering.offerwall.view.PromoFragmentV2>()
            .forEach { it.viewModel.getPromosV2Data() }
    }
    /** The model of the promo page shown, which applies a typed code. */
    lateinit var promoViewModel: com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel

    /** The box the code is typed in. */
    lateinit var promoCodeInput: com.zomato.ui.android.nitro.editText.PromoEditText

    /** Where the page was opened from, tracked with an applied code: the position, source and section. */
    var promoPosition: Int = 0
    var promoSource: String? = null
    var promoSection: String? = null
    var promoTrackingData: String? = null

    fun getTrackingData(): String? = promoTrackingData
}
