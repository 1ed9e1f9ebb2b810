/*
 * Runs a paged survey by fetching pages through NpsRepository, keeping the latest response in
 * pageModel and pushing items, progress and loading state to PageCallbacks. Construction fetches
 * defaultPage at once, and each later fetch requests pageModel's page number plus one. The survey
 * id comes from the page model, then the constructor argument, then "consumer". Child rating view
 * models report back through the NpsPageInteraction methods, and updateProgress turns their
 * component states into a fraction added to the count of finished pages. The bindable loading,
 * pageTitle and initialLoad fields notify their fixed ids on every assignment.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.repository.NpsRepository
import com.application.zomato.npsreview.repository.NpsRepository.RepositoryCallback
import com.application.zomato.npsreview.tracking.NpsTracker
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class NpsPageViewModel(private val interaction: PageCallbacks, private val surveyId: String?, private val defaultPage: Int) : ViewModel(), RepositoryCallback, NpsPageInteraction {

    /**
     * Latest page received, null until the first response; page number, total pages and survey id
     * for later fetches and progress all come from it.
     */
    var pageModel: NPSPageModel? = null
    /**
     * Only enableAdvance sets this, and nothing in this class resets it; goToNextPage jumps ahead
     * only while it is true.
     */
    var advanceEnabled = false
    @get:Bindable
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(154)
        }
    /**
     * Must stay declared above the init block, because initializers run in order and fetchPage in
     * init uses the repository.
     */
    private val repository: NpsRepository = NpsRepository(this)
    @get:Bindable
    var pageTitle : String = ""
        private set(title) {
            field = title
            notifyPropertyChanged(606)
        }

    @get:Bindable
    var initialLoad  = true
        set(value) {
            field = value
            notifyPropertyChanged(488)
        }

    private val firstPage = 1


    init {
        fetchPage()
    }

    /**
     * Falls back to 1 before any page has arrived.
     */
    fun getPageNumber(): Int {
        return pageModel?.pageNumber ?: 1
    }

    fun getSurveyId(): String {
        return pageModel?.surveyId ?: "consumer"
    }

    /**
     * With pageModel on page 2 this requests page 3; with no pageModel it requests defaultPage;
     * hashMap carries the answers submitted with the request.
     */
    fun fetchPage(hashMap: HashMap<String, ArrayList<ReviewTagItemData>>? = null) {
        val page = pageModel?.pageNumber?.let {
            it.plus(1)
        } ?: defaultPage

        loading = false

        // Later pages use the overlay loader, while the first page uses the initialLoad binding
        // instead.
        if(page > 1)
            interaction.showLoading()
        else
            initialLoad = true

        val surveyId: String = pageModel?.surveyId ?: surveyId ?: "consumer"
        repository.fetchPage(page, surveyId, hashMap)
    }

    /**
     * Requests the page at totalPages, or page 1 when no page has arrived, and sends no answers.
     */
    fun fetchLastPage() {
        var page = pageModel?.totalPages ?: 1
        interaction.showLoading()
        val surveyId: String = pageModel?.surveyId ?: surveyId ?: "consumer"
        repository.fetchPage(page, surveyId, null)
    }

    override fun onRatingResponse(res: NpsRatingResponseModel) {

    }

    override fun onPageResponse(page: NPSPageModel) {
        interaction.hideLoading()
        loading = false
        initialLoad = false

        // Stored before the null checks below, so a response without page number or total still
        // becomes the current page.
        pageModel = page

        val surveyId = page.surveyId ?: "consumer"
        // A null title keeps the previous one.
        pageTitle = page.pageTitle ?: pageTitle
        val thisPage = page.pageNumber
        val total = page.totalPages
        if(thisPage == null || total == null) return
        // The bar starts at the count of finished pages, so page 3 of 5 shows 2 of 5 parts.
        interaction.setProgress((thisPage - 1).toFloat(), total)
        val items = page.items ?: return
        interaction.showPageItems(items, page.footerButton, surveyId, thisPage, thisPage == total)
        NpsTracker.track("NpsPageShown", surveyId, "$thisPage")
    }

    /**
     * The error code is not used; with no page yet the attempt counts as page 1, so it sets
     * loading instead of calling showError, while after page 1 (attempt 2) it calls showError.
     */
    override fun onError(code: Int) {
        val current = pageModel?.pageNumber ?: 0
        val attempted = current + 1
        interaction.hideLoading()
        if(attempted > firstPage)
            interaction.showError()
        else {
            loading = true
            initialLoad = false
        }
    }

    override fun hideLoading() {
        interaction.hideLoading()
    }

    override fun showLoading() {
        interaction.showLoading()
    }

    //NpsPage Callbacks
    override fun updateProgress(components: List<ComponentState>?, completed: Boolean) {
        //calculate on the basis of components
        //If mandatory value is -1 then no mandatory data if its zero atleast one if >0 how many if -10 then optional
        var mandatory = false

        // States are scanned in order: madotary -1, or a met threshold (0 needs current above 0, a
        // positive value needs current at least that), sets mandatory; other non-positive values
        // only count; an unmet positive threshold clears mandatory and stops. States with total
        // above 0 count toward optional. Example: (1,2,0) then (0,4,-10) gives mandatory true and
        // optional 2, so progress is 0.5 + 0.25 × 0.5 / 2 = 0.625.
        fun componentProgress(components: List<ComponentState>?): Float {
            if (components == null)
                return if (completed) 1f else 0f

            var optional = 0
            mandatory = false
            for (state in components) {
                if (state.madotary == -1) {
                    mandatory = true
                    optional = if (state.total > 0) optional + 1 else optional
                } else if ((state.madotary == 0 && state.current > 0) || (state.madotary > 0 && state.current >= state.madotary)) {
                    mandatory = true
                    optional = if (state.total > 0) optional + 1 else optional
                } else if(state.madotary <= 0 || state.current >= state.madotary)
                    optional = if (state.total > 0) optional + 1 else optional
                else {
                    // an unmet mandatory component stops the count
                    mandatory = false
                    break
                }
            }
            // With nothing counted, progress is all or nothing depending on completed.
            if (optional == 0) return if (completed) 1f else 0f

            var progress = if (mandatory) 0.5f else 0f

            // The remaining half is split evenly among the counted components, but the loop below
            // adds a share for every component whose total is above 0.
            val progressWeight = 0.5f / optional
            for (state in components) {
                if(state.total > 0)
                    progress += ((state.current.toFloat()/state.total.toFloat()) * progressWeight)
            }
            return progress
        }

        var progress = componentProgress(components)

        val page = pageModel
        // Without page number and total the computed progress is dropped.
        if (page?.pageNumber == null || page.totalPages == null) return

        // On page 2 a fraction of 0.625 becomes 1.625 parts.
        progress += (page.pageNumber!! - 1)
        interaction.setProgress(progress, page.totalPages!!)
    }

    override fun enableAdvance() {
        advanceEnabled = true
    }

    override fun submitPage(hashMap: HashMap<String, ArrayList<ReviewTagItemData>>?) {
        val page = pageModel
        // Before any page exists the answers are dropped and the current page is fetched again.
        if (page == null) {
            fetchPage()
            return
        }
        // Missing numbers count as being on the last page, so the owner is told to show it instead
        // of fetching.
        if (page.pageNumber == null || page.totalPages == null || page.pageNumber!! >= page.totalPages!!)
            interaction.showLastPage()

        else
            fetchPage(hashMap)
    }

    override fun hasNextPage(): Boolean {
        val page = pageModel
        return ( page != null && page.pageNumber != null && page.totalPages!=null && page.pageNumber!! < page.totalPages!!)
    }

    override fun showError() {
        interaction.showError()
    }

    /**
     * Jumps straight to the last page through fetchLastPage rather than the next one; with no
     * pageModel that call requests page 1.
     */
    override fun goToNextPage() {
        val page = pageModel
        if (page == null) {
            fetchLastPage()
            return
        }

        if ( page.pageNumber != null && page.totalPages!=null && page.pageNumber!! < page.totalPages!! && advanceEnabled)
            fetchLastPage()
        else
            interaction.showLastPage()
    }

    override fun showFallbackError() {
        interaction.showFallbackError()
    }

    /**
     * Implemented by the screen owner; setProgress gets progress in page units along with the
     * total page count as parts.
     */
    interface PageCallbacks {
        fun showLastPage()
        fun showError()

        fun showLoading()
        fun hideLoading()
        fun showFallbackError()
        fun setProgress(progress: Float, parts: Int)
        fun showPageItems(data: List<@kotlin.jvm.JvmSuppressWildcards ReviewSectionItem>, button: ButtonData?, surveyId: String, pageNumber: Int, lastPage: Boolean)
    }
}
