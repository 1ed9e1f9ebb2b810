package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderViewModel
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Makes a generic listing page's rows from its answer. */
class GenericListingCurator {

    /** [response]'s snippets as rows, after the rows already shown ([existing]; none for a fresh page). */
    fun curate(response: GenericListingResponse?, existing: List<UniversalRvData>?): List<UniversalRvData> =
        existing.orEmpty() + HomeListGenericHeaderViewModel.toItems(response?.genericListingResponseData?.results)
}
