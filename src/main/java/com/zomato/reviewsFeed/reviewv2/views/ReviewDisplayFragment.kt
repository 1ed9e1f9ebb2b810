/*
 * Shows a restaurant's reviews with filter pills, a tag row and load-more paging. onCreateView
 * builds the whole view tree in code and keeps its parts in fields; onViewCreated then builds the
 * view model through its factory, attaches observers to its LiveData and asks for reviews. Each
 * page arrives through buttonLiveData, loses the rows no renderer can draw, and is either appended
 * (load-more) or replaces the list. Tapping a tag pill adds it to the view model's searchable tags
 * and fetches again.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuViewsObserver
import com.library.zomato.ordering.menucart.views.MultiTypeObserver
import com.library.zomato.ordering.menucart.views.ObserverDispatcher
import com.library.zomato.ordering.menucart.views.ResultObserver
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.zStories.ViewClickHandler
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReviewTagsPillData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.SharedMenuModel
import com.zomato.reviewsFeed.review.display.data.ReviewSocialActionData
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel
import com.zomato.ui.android.mvvm.models.ReviewRvData
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.zdatakit.restaurantModals.ReviewTag

/**
 * A restaurant's reviews list (the restaurant's id under "res_id" in its arguments). It creates its
 * [viewModel], whose observers and click handlers read its views (content, about card, the
 * empty page's "clear filters", no-content state, pills), and asks for the first page.
 */
class ReviewDisplayFragment : Fragment(), ReviewDisplayViewModel.ReviewInteraction {

    /**
     * Null until onViewCreated; onTagClicked does nothing while it is null.
     */
    var viewModel: ReviewDisplayViewModel? = null

    /** The list and its header, hidden (keeping its space) when loading fails. */
    var contentView: View? = null

    /** The "about" card shown above the reviews. */
    var aboutContainer: ViewGroup? = null

    var noContentView: NoContentView? = null

    /** Shown on an empty page: the button that clears the filters and tags, and the view beside it. */
    var primaryView: View? = null
    var secondaryView: View? = null

    /** The filter pills and the divider under them. */
    var pillView: HorizontalPillView? = null
    /**
     * Full width and one pixel tall, set in onCreateView.
     */
    var pillsDivider: View? = null

    /** The page's rows that have views: a review's text and the social row under it, and the tag filter's title and pills. */
    val adapter = UniversalAdapter(listOf(ReviewTextVR(), ReviewSocialActionVR(), TextItemVR(), TagsPillVR()))

    /** A tapped tag pill filters the list by that tag, from its first page. */
    fun onTagClicked(tag: ReviewTag) {
        val vm = viewModel ?: return
        // A tag whose id already matches a searchable tag's postKey is ignored, so tapping the
        // same pill twice adds no second entry and sends no second request.
        if (vm.searchableTags.any { it.postKey == tag.tagId }) return
        vm.searchableTags.add(SearchableTag(tag))
        // Passes false like the initial load, unlike the load-more callback's true; unless a
        // load-more is under way, the page that comes back replaces the list.
        vm.fetchReviews(false)
    }

    /**
     * Stacks, top to bottom: pills, divider, content (about card over the list), then the
     * clear-filters button, the secondary frame and the no-content view, the last three hidden at
     * first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        pillView = HorizontalPillView(context).also { root.addView(it) }
        pillsDivider = View(context).also { root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, 1) }
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Starts hidden, taking no space until made visible.
        aboutContainer = FrameLayout(context).also { it.visibility = View.GONE; content.addView(it) }
        content.addView(RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter },
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Height 0 with weight 1 makes the content take whatever height the pills, divider and any
        // visible bottom views leave; hidden views take none.
        contentView = content.also { root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)) }
        primaryView = Button(context).also {
            it.setText(R.string.reviews_clear_filters)
            it.visibility = View.GONE
            it.setOnClickListener(ViewClickHandler(this, 27))
            root.addView(it)
        }
        secondaryView = FrameLayout(context).also { it.visibility = View.GONE; root.addView(it) }
        noContentView = NoContentView(context).also { it.visibility = View.GONE; root.addView(it) }
        return root
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are dropped when the view is destroyed
     * and added again on the next view without piling up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same instance other fragments of that activity
        // get; the factory hands it to the view model.
        val sharedModel = ViewModelProvider(requireActivity()).get(SharedMenuModel::class.java)
        // A missing arguments bundle or a missing "res_id" key both give restaurant id 0.
        val factory = ReviewDisplayViewModel.ReviewViewModelFactory(arguments?.getInt("res_id") ?: 0, arguments, this, sharedModel)
        // Scoped to this fragment, so the same view model and its loaded data survive a
        // configuration change; the factory is used only when none exists yet.
        val vm = ViewModelProvider(this, factory).get(ReviewDisplayViewModel::class.java)
        viewModel = vm
        vm.resourceLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 28))
        vm.aboutLiveData.observe(viewLifecycleOwner, ResultObserver(this, 22))
        vm.filterPillsLiveData.observe(viewLifecycleOwner, WriteReviewObserver(this, 4))
        vm.refreshLiveData.observe(viewLifecycleOwner, MultiTypeObserver(this, 28))
        vm.loadingStateLiveData.observe(viewLifecycleOwner, MenuViewsObserver(this, 22))
        // A page that a load-more asked for is appended; any other replaces the list.
        adapter.setLoadMoreProvider(object : UniversalAdapter.LoadMoreCallback {
            override fun hasMoreData() = vm.hasMore()
            // The data argument is ignored; true marks the request as a load-more.
            override fun onLoadMore(data: Any?) = vm.fetchReviews(true)
        })
        // Only the pair's item list is used; items that none of the four renderers can draw are
        // dropped before reaching the adapter.
        vm.buttonLiveData.observe(viewLifecycleOwner) { (items, _) ->
            val rows = items.filter { item -> adapter.renderers.any { it.canRender(item) } }
            // E.g. with a load-more STARTED and 20 rows shown, a 10-row page is appended for 30
            // rows; after a tag tap the same 10 rows replace the list.
            if (adapter.loadMoreRequestState == UniversalAdapter.LoadMoreRequestState.STARTED) adapter.addData(rows) else adapter.setItems(rows)
            // Set after either path, so the adapter can start the next load-more.
            adapter.updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        }
        // On recreation with a page already held, no request is sent: the new observer receives
        // the held value and rebuilds the list from it.
        if (savedInstanceState == null || vm.buttonLiveData.value == null) vm.fetchReviews(false)
    }

    /**
     * Null while the fragment is not attached.
     */
    override fun getDialogContext(): Context? = context

    private class ReviewTextVR : BaseViewRenderer<ReviewRvData>(ReviewRvData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ReviewTextSnippetForList(parent.context)) {}

        /**
         * Only the review is handed over; a holder whose view is of another type is skipped by the
         * safe cast.
         */
        override fun bindView(item: ReviewRvData?, holder: RecyclerView.ViewHolder?) {
            (holder?.itemView as? ReviewTextSnippetForList)?.originalReview = item?.review
        }
    }

    private class ReviewSocialActionVR : BaseViewRenderer<ReviewSocialActionData>(ReviewSocialActionData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(SocialActionSnippet(parent.context)) {}

        /**
         * The item's review is not read here; the row is set with 0 and 0 and null.
         */
        override fun bindView(item: ReviewSocialActionData?, holder: RecyclerView.ViewHolder?) {
            (holder?.itemView as? SocialActionSnippet)?.let { SocialActionSnippet.setLikeAndCommentData(it, 0, 0, null) }
        }
    }

    private class TextItemVR : BaseViewRenderer<ZTextViewItemRendererData>(ZTextViewItemRendererData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

        override fun bindView(item: ZTextViewItemRendererData?, holder: RecyclerView.ViewHolder?) {
            val view = holder?.itemView as? ZTextView ?: return
            // Prefers the rich zTextData; when it is null, falls back to the plain text, which may
            // be null too.
            item?.data?.zTextData?.let { view.setTextData(it) } ?: view.setTextData(item?.data?.text)
        }
    }

    /** A row of the tags the reviews mention, each drawn as "#text". */
    private inner class TagsPillVR : BaseViewRenderer<ReviewTagsPillData>(ReviewTagsPillData::class.java) {
        /**
         * The pills sit in one horizontal LinearLayout inside a scroll view, so a long tag row
         * scrolls sideways instead of wrapping.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(HorizontalScrollView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL })
            }) {}

        override fun bindView(item: ReviewTagsPillData?, holder: RecyclerView.ViewHolder?) {
            // Returns when the holder's view is not the scroll view with a LinearLayout child
            // built above.
            val row = (holder?.itemView as? HorizontalScrollView)?.getChildAt(0) as? LinearLayout ?: return
            // A recycled holder still has the previous item's pills; without clearing, a reused
            // row would show both sets.
            row.removeAllViews()
            // Entries that are not ReviewTag are skipped; a null tag list adds no pills.
            item?.tags?.filterIsInstance<ReviewTag>()?.forEach { tag ->
                row.addView(ZTextView(row.context, textViewType = 22).apply {
                    // E.g. tag text "pizza" shows as "#pizza" when showHashtag is true, else as
                    // "pizza".
                    text = if (item.showHashtag) "#${tag.text}" else tag.text
                    val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    // Vertical padding is half the horizontal: a base spacing of 16 px gives 16
                    // left and right, 8 top and bottom.
                    setPadding(padding, padding / 2, padding, padding / 2)
                    setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_100))
                    // The same half spacing separates neighbouring pills.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = padding / 2 }
                    // Reaching onTagClicked relies on this class being inner; each pill captures
                    // its own tag.
                    setOnClickListener { onTagClicked(tag) }
                })
            }
        }
    }

    companion object {
        /**
         * The extras become the arguments unchanged; null leaves no arguments, so the restaurant
         * id falls back to 0.
         */
        fun newInstance(extras: Bundle?): ReviewDisplayFragment = ReviewDisplayFragment().apply { arguments = extras }
    }
}
