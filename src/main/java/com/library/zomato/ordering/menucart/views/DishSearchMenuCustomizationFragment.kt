package com.library.zomato.ordering.menucart.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCustomisationHost
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModelInterface
import com.library.zomato.ordering.menucart.viewmodels.UiActionRunnable
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The customisation sheet of an item picked from the dish search. It opens at its full height (90%
 * of the screen) and reads the item from, and adds it to, its host's shared menu model.
 */
class DishSearchMenuCustomizationFragment : BaseMenuCustomizationFragment() {

    override var viewModel: MenuCustomisationViewModelInterface? = null

    private var menuHost: MenuCustomisationHost? = null

    override fun getRenderers(): List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> = emptyList()

    override fun injectDependencies(context: Context) {
        menuHost = (context as? ViewModelHolder)?.get(MenuCartRepo::class.java) as? MenuCustomisationHost
    }

    override fun initViewModel() {
        val host = menuHost ?: return
        viewModel = MenuCustomisationViewModel(
            MenuCustomisationRepository(
                customizationHelperData.position,
                host,
                customizationHelperData.customisationType,
                true,
                customizationHelperData
            )
        )
    }

    /** Once laid out, the sheet opens at its full height (UiActionRunnable, action 3). */
    override fun refreshAfterLayout() {
        mView.post(UiActionRunnable(this, 3))
    }
}
