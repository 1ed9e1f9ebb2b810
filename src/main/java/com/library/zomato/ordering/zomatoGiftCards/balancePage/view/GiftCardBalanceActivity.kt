/*
 * Hosts both gift card pages. It picks the claim or the balance fragment from the intent's page
 * type and init model. It also receives their header calls, putting titles on the toolbar and
 * showing the balance page's button in its header slot.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Hosts the gift card pages: the claim page for the page type "claim_page", else the balance page. */
class GiftCardBalanceActivity : ZToolBarActivity(), GiftCardBalanceFragment.Listener, GiftCardClaimFragment.HeaderListener {

    var headerButton: ZButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_balance)
        headerButton = findViewById(R.id.header_button)
        setupToolbar(null)
        // On recreation the fragment manager restores the existing fragment, so no second one is
        // added.
        if (savedInstanceState != null) return
        val initModel = intent.getSerializableExtra(EXTRA_INIT_MODEL)
        val fragment = if (intent.getStringExtra(EXTRA_PAGE_TYPE) == PAGE_CLAIM) {
            // A missing init model, or one of the other page's type, falls back to an empty model
            // instead of failing the cast.
            GiftCardClaimFragment.newInstance(initModel as? GiftCardClaimFragment.InitModel ?: GiftCardClaimFragment.InitModel())
        } else {
            GiftCardBalanceFragment.newInstance(initModel as? GiftCardBalanceFragment.InitModel ?: GiftCardBalanceFragment.InitModel())
        }
        // replace keeps a single page in the container, even if one is already there.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /** The page's header button: its click runs the button's action. */
    override fun setButtonData(buttonData: ButtonData) {
        headerButton?.setButtonData(buttonData)
        headerButton?.visibility = View.VISIBLE
        // The click listener is set again on each call, so only the latest button's action runs.
        headerButton?.setOnClickListener { ActionItemResolver.resolveActionItem(buttonData.getClickAction(), this) }
    }

    /**
     * A null title passes null on to the toolbar.
     */
    override fun setTitleData(titleData: TextData?) = setToolbarTitle(titleData?.text)

    override fun onHeaderTitle(title: String) = setToolbarTitle(title)

    companion object {
        const val EXTRA_INIT_MODEL = "init_model"
        const val EXTRA_PAGE_TYPE = "page_type"
        const val PAGE_CLAIM = "claim_page"

        fun newIntent(context: Context, initModel: Serializable?, pageType: String?): Intent =
            Intent(context, GiftCardBalanceActivity::class.java)
                .putExtra(EXTRA_INIT_MODEL, initModel)
                .putExtra(EXTRA_PAGE_TYPE, pageType)
    }
}
