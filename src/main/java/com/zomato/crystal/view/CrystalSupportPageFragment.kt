package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.crystal.repository.CrystalRepositoryImpl
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl

/**
 * The order tracking page's support page: the order's page loaded from the server, which a refresh
 * event loads again or answers with the actions it carries.
 */
class CrystalSupportPageFragment : Fragment() {

    var viewModel: CrystalFragmentV2VMImpl? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = arguments?.getString(CrystalFragmentV2.ARG_ORDER_ID).orEmpty()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(CrystalRepositoryImpl(), orderId) as T
        })[CrystalFragmentV2VMImpl::class.java]
        if (savedInstanceState == null) refreshPage(true)
    }

    /** Loads the page again; [showLoader] shows the loader while it loads. */
    fun refreshPage(showLoader: Boolean) {
        viewModel?.refreshPage(showLoader, null)
    }
}
