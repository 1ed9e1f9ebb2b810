package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomizationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.repo.MenuCustomisationHost
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModelInterface
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The customisation sheet of a menu item, opened by the menu and cart screen. It reads the item
 * from, and adds it to, the screen's shared menu model (its host's [MenuCartRepo]).
 */
open class MenuCustomizationFragment : BaseMenuCustomizationFragment() {

    companion object {
        @JvmStatic
        fun newInstance(customizationHelperData: CustomizationHelperData): MenuCustomizationFragment =
            MenuCustomizationFragment().apply { arguments = createArgs(customizationHelperData) }
    }

    override var viewModel: MenuCustomisationViewModelInterface? = null

    private var menuHost: MenuCustomisationHost? = null

    /** Where the sheet's group rows hand their radio button and checkbox clicks. */
    val radioButtonClickListener = RadioButtonSelectListener(this)
    val checkboxClickListener = CheckboxGroupClickListener(this)

    /** The sheet's rows: the dish's header, with its bookmark, share and AR buttons. */
    @Suppress("UNCHECKED_CAST")
    override fun getRenderers(): List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> = listOf(
        object : ViewRenderer<MenuCustomisationHeaderData, MenuCustomisationHeaderViewHolder>(MenuCustomisationHeaderData::class.java) {
            override fun createViewHolder(parent: ViewGroup) = MenuCustomisationHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.menu_customisation_header, parent, false), menuCustomisationListener
            )

            override fun bindView(item: MenuCustomisationHeaderData?, holder: MenuCustomisationHeaderViewHolder?) {
                if (item != null) holder?.bindHeaderData(item)
            }
        },
        object : ViewRenderer<CustomizationViewHolder.GroupData, CustomizationViewHolder>(CustomizationViewHolder.GroupData::class.java) {
            override fun createViewHolder(parent: ViewGroup) = CustomizationViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.menu_customisation_choice, parent, false), groupClickListener
            )

            override fun bindView(item: CustomizationViewHolder.GroupData?, holder: CustomizationViewHolder?) {
                val chosen = customisationViewModel()?.groupSelections?.get(item?.zMenuGroup)
                holder?.bind(item, chosen?.contains(item?.let { it.zMenuGroup?.items?.indexOf(it.zMenuItem) }) == true, (menuHost as? MenuCartRepo)?.currency)
            }
        },
    ) as List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /** A tapped choice is chosen in its group: alone in a group of one choice at a time, else ticked on or off. */
    val groupClickListener = object : CustomizationViewHolder.Listener {
        override fun onGroupClicked(groupData: CustomizationViewHolder.GroupData) {
            val group = groupData.zMenuGroup ?: return
            val position = group.items.indexOf(groupData.zMenuItem)
            if (group.max == 1) radioButtonClickListener.onRadioButtonClicked(group, position)
            else checkboxClickListener.onCheckboxClicked(group, position, null)
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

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

    /** Whether the page the sheet leads to (the restaurant's menu) opens as a sheet over this screen rather than as a page of its own. */
    var openInBottomSheet: Boolean = false

    /** A choice made in one of the sheet's groups, with the control it was made with. */
    fun handleGroupSelection(
        group: ZMenuGroup,
        position: Int,
        customizationMap: HashMap<String, ModifierItemConfigData>? = null,
        buttonType: CustomizationSelectionButtonType,
    ) {
        (viewModel as? MenuCustomisationViewModel)?.selectInGroup(group, position, customizationMap, buttonType)
    }

    /** The sheet's model as the customisation model it is. */
    fun customisationViewModel(): MenuCustomisationViewModel? = viewModel as? MenuCustomisationViewModel

    /** A copy of the item as customised when the sheet was last refreshed. */
    var selectedMenuItem: ZMenuItem? = null

    /** Shows the sheet again for [selectedMenuItem]: its item and its bottom buttons. */
    fun refreshCustomisation() {
        selectedMenuItem?.let { menuItem = it }
        if (isAdded && view != null) setupBottomButtons()
    }
}
