/*
 * Builds the consent screen in code: a vertical layout with a hidden loader above the consent
 * button, whose taps go to a DispatchingClickListener bound to this activity. Other code reaches
 * the views through the accessors, and handleClickAction passes an action on to
 * OrderingClickActionHandler.
 */
package com.application.zomato.loginConsent

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.language.DispatchingClickListener
import com.library.zomato.ordering.utils.OrderingClickActionHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Asks the user to accept the login terms; the consent button runs its click action. */
class LoginConsentActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading either view before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loader: ProgressBar
    private lateinit var consentButton: ZButton

    /** Screen tracking, made on first use. */
    val trackerDelegate: Lazy<String> = lazy { "LoginConsentActivity" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts GONE, so only the button shows until the loader is made visible.
        loader = ProgressBar(this).apply { visibility = View.GONE }
        consentButton = ZButton(this).apply { setOnClickListener(DispatchingClickListener(this@LoginConsentActivity, 2)) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(loader)
            addView(consentButton)
        })
    }

    fun loaderView(): View = loader

    fun actionButton(): ZButton = consentButton

    /**
     * Returns the same button as actionButton.
     */
    fun getConsentButton(): ZButton = consentButton

    fun handleClickAction(action: ActionItemData?) {
        // The action is passed as given, null included, with this activity as its context.
        OrderingClickActionHandler.handleClickAction(action, this)
    }
}
