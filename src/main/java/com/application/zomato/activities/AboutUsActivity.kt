package com.application.zomato.activities

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.webview.ui.WebViewActivity

/** The about-us page; its links open in the web view. */
class AboutUsActivity : AppCompatActivity() {

    /** The toolbar's back arrow: leaves the page. */
    fun onViewClicked() {
        onBackPressed()
    }

    /** The page's action: opens the link it was started with ("url", titled by "title") in the web view. */
    fun handleActionClick() {
        val url = intent?.getStringExtra("url") ?: return
        startActivity(WebViewActivity.newIntent(this, intent?.getStringExtra("title"), url))
    }

    /** The page's model as its layout binds it: its action opens the page's link. */
    val binding = AboutUsBinding(AboutUsViewModel { handleActionClick() })

    class AboutUsBinding(val viewModel: AboutUsViewModel)

    class AboutUsViewModel(private val onAction: () -> Unit) {
        fun onActionClicked() = onAction()
    }
}
