package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.daldelia.quickdelivery.ui.screens.feed.viewmodels.FeedViewModel

/** The quick-delivery feed's list page: its list's views ([binding]), its information strip and its view model. */
class FeedFragment : Fragment() {
    var binding: ViewBinding? = null
    var stripBinding: InformationStripBinding? = null

    private val feedViewModel: FeedViewModel by lazy { ViewModelProvider(this)[FeedViewModel::class.java] }

    fun getViewModel(): FeedViewModel = feedViewModel
}
