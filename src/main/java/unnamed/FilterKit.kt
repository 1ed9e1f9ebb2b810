package unnamed

import android.content.Context
import com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel

/**
 * The filter kit's set-up: the app's [communicator], which opens the filter sheet for a page's
 * filters. Pages show no filter sheet (and no filter pills) while none is set.
 */
object FilterKit {

    @JvmStatic
    var communicator: FilterCommunicator? = null

    /** What the app hands the filter kit. */
    interface FilterCommunicator {
        /** Opens the filter sheet over [context] for the filters of [viewModel]. */
        fun openFilterDialog(context: Context, viewModel: BaseSearchFilterViewModel, screenName: String?)
    }
}
