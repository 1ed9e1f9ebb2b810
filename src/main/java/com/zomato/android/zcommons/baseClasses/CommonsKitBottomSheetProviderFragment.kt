package com.zomato.android.zcommons.baseClasses

import android.os.Bundle
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler
import com.zomato.android.zcommons.baseinterface.CommonsKitViewModel
import com.zomato.commons.network.BaseGsonParser

/**
 * A bottom sheet of the commons kit. Its arguments carry the tag of the API configuration it
 * works with ([commonsKitTag]); it creates its view model in [initViewModel].
 */
open class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {

    var commonsKitViewModel: CommonsKitViewModel? = null

    val commonsKitTag: String
        get() = arguments?.getString(KEY_COMMONS_KIT_TAG) ?: DEFAULT_TAG

    open fun initViewModel(): CommonsKitViewModel? = null

    /** The Gson of this sheet's tag. */
    fun getGson(): Gson = BaseGsonParser.getGson(commonsKitTag)

    open fun isFullPage(): Boolean = false

    /** Runs [actionItemData] through this sheet's tag's click handler, over the sheet's activity. */
    fun handleClickAction(actionItemData: ActionItemData?, flowType: ClickActionFlow, clickActionHandler: ClickActionHandler?): Boolean =
        CommonsConfigRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
            actionItemData, activity, clickActionHandler, null, context, flowType
        ) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonsKitViewModel = initViewModel()
    }

    companion object {
        const val KEY_COMMONS_KIT_TAG = "commons_kit_tag"
        const val DEFAULT_TAG = "Zomato"

        @JvmStatic
        fun putCommonsKitTag(bundle: Bundle, tag: String?) {
            bundle.putString(KEY_COMMONS_KIT_TAG, tag)
        }
    }
}
