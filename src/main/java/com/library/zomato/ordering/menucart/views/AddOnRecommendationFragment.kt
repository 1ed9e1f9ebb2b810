package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel
import com.library.zomato.ordering.utils.ViewModelHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet of add-ons recommended for an added item; its listener opens an add-on's customisation (argument "customization_helper_data"). */
class AddOnRecommendationFragment : BaseBottomSheetProviderFragment() {

    interface AddOnListener {
        fun addAddOnsItem(data: CustomizationHelperData)
    }

    var adapter: UniversalAdapter? = null

    val recommendationAdapter: UniversalAdapter? get() = adapter

    /** The sheet's view model, made on the screen's shared menu model and the sheet's model. */
    var viewModel: AddOnRecommendationViewModel? = null

    /** Run once the sheet goes away (dismissed by its button, or with too few add-ons to show). */
    var dismissCallback: (() -> Unit)? = null

    /** Whether the sheet's button was tapped (it then closes without counting as a drop-off). */
    var tapHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = arguments?.getSerializable(KEY_MODEL) as? OpenAddOnRecommendationModel ?: return
        val repo = (activity as? ViewModelHolder)?.get(MenuCartRepo::class.java) ?: return
        viewModel = AddOnRecommendationViewModel(repo, model)
    }

    companion object {
        private const val KEY_MODEL = "add_on_recommendation_model"

        @JvmStatic
        fun newInstance(model: OpenAddOnRecommendationModel): AddOnRecommendationFragment =
            AddOnRecommendationFragment().apply { arguments = Bundle().apply { putSerializable(KEY_MODEL, model) } }
    }

    /** Where a customisation picked from the sheet goes: the sheet's helper, for the sheet ([selfRef]). */
    class DataHandler(val selfRef: AddOnRecommendationFragment, val addOnHelper: AddOnHelper = AddOnHelper())

    /** A customised add-on was picked: the sheet's rows are drawn again with it. */
    class AddOnHelper {
        fun onCustomisationResult(result: com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel, fragment: AddOnRecommendationFragment) {
            fragment.adapter?.notifyDataSetChanged()
        }
    }

    var dataHandler: DataHandler? = DataHandler(this)

    val helperData: CustomizationHelperData?
        get() = arguments?.getSerializable("customization_helper_data") as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@AddOnRecommendationFragment.adapter
        }
}
