package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The search results screen: it shows the search fragment that [SearchV14Fragment.newInstance]
 * picks for the [InitModel] it is started with (none: a plain search).
 */
class SearchV14Activity : AppCompatActivity() {

    /** What a search page opens with. */
    class InitModel(
        val searchType: SearchResultType? = null,
        val pageConfig: PageConfig? = null,
        /** The list's height (px); kept as laid out when null or when a bottom-sheet ratio is set. */
        val height: Int? = null,
        val fixHeightRatioForBottomSheet: Float? = null,
        val shouldApplyInsets: Boolean? = null,
        val disableAndHideLocationSnippet: Boolean? = null,
        /** Results fetched before the page opened; shown instead of a first load when it has any. */
        val piggyBackedPreloadedResponse: SearchAPIResponse? = null,
    ) : Serializable

    /** Which page variant to show ("v18" or the default). */
    class PageConfig(val pageType: String? = null) : Serializable

    /** Whether the tabs take the page's colour, as the list scrolls under them. */
    val shoudSetColorTab = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = com.application.zomato.R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val model = intent.getSerializableExtra(KEY_INIT_MODEL) as? InitModel ?: InitModel()
            supportFragmentManager.beginTransaction()
                .add(container.id, SearchV14Fragment.newInstance(model), SearchV14Fragment::class.java.simpleName)
                .commit()
        }
    }

    /** A search chosen on the suggestions page that this page opened is shown in its bar and searched here. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        applySuggestion(this, requestCode, resultCode, data)
    }

    companion object {
        const val KEY_INIT_MODEL = "KEY_SEARCH_INITMODEL"

        /** Shows a search chosen on the suggestions page in the bar of [activity]'s search page, and searches it there. */
        @JvmStatic
        fun applySuggestion(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
            val query = data?.getStringExtra(AutoSuggestionV14Activity.KEY_SEARCH_TEXT)
            if (requestCode != AutoSuggestionV14Activity.REQUEST_SEARCH || resultCode != android.app.Activity.RESULT_OK || query == null) return
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().firstOrNull() ?: return
            fragment.setSearchBarText(query)
            fragment.getViewModel().run { searchKeyword = query; getInitialData() }
        }

        @JvmStatic
        fun start(context: Context, model: InitModel) {
            context.startActivity(Intent(context, SearchV14Activity::class.java).putExtra(KEY_INIT_MODEL, model))
        }
    }
}
