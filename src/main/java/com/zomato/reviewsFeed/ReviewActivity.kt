package com.zomato.reviewsFeed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeMultiClickListener
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.UiTaskRunnable
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * The reviews page of a restaurant: hosts the [ReviewDisplayFragment] (the extras are its
 * arguments) over a shimmer that shows until the first answer arrives. The list's retry reloads
 * through [restaurantViewModel].
 */
class ReviewActivity : AppCompatActivity(), ReviewPageInteraction {

    /** The page's data loader: reloads the reviews list. */
    var restaurantViewModel: PageLoader? = null

    /** The searchable tags of the list as last reported by the fragment. */
    var searchableTags: ArrayList<SearchableTag> = ArrayList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is added after the shimmer, over it; the shimmer is hidden once reviews load.
        setContentView(ShimmerView(this).apply { id = R.id.res_shimmer_layout })
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                val reviews = f as? ReviewDisplayFragment ?: return
                reviews.noContentView?.setOnRefreshClickListener(HomeMultiClickListener(this@ReviewActivity, 9))
                reviews.viewModel?.loadingLiveData?.observe(reviews.viewLifecycleOwner) { loading ->
                    if (loading == false) v.post(UiTaskRunnable(this@ReviewActivity, 12))
                }
            }
        }, false)
        val fragment = supportFragmentManager.findFragmentByTag(TAG_REVIEWS) as? ReviewDisplayFragment
            ?: ReviewDisplayFragment.newInstance(intent.extras).also {
                supportFragmentManager.beginTransaction().add(android.R.id.content, it, TAG_REVIEWS).commitNow()
            }
        restaurantViewModel = PageLoader(fragment)
    }

    override fun onSearchableTagsChanged(searchableTags: ArrayList<SearchableTag>) {
        this.searchableTags = ArrayList(searchableTags)
    }

    /** Opens the page's "more" options. */
    fun showCaseMore() {
        if (!isFinishing) openOptionsMenu()
    }

    companion object {
        private const val TAG_REVIEWS = "reviews"
    }

    class PageLoader(private val fragment: ReviewDisplayFragment) {
        fun getData() {
            fragment.viewModel?.fetchReviews(false)
        }
    }
}
