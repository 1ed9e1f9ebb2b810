package com.zomato.gamification.handcricket.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The hand cricket rewards page (argument "init_model"): it loads the rewards of its page type with its post body. */
class HCRewardsFragment : Fragment() {

    /** Which page this is, and the post body its request sends (a refresh may replace it). */
    class InitModel(var pageType: String? = null, var postBody: String? = null) : Serializable

    val initModel: InitModel? by lazy { arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel }

    val mViewModel: HCRewardsViewModel? by lazy {
        ViewModelProvider(this)[HCRewardsViewModel::class.java].also { it.initModel = initModel }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel?.getData()
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        /** A tap on the reward's animated image: its action runs on the page's activity; null does nothing. */
        @JvmStatic
        fun onAnimatedImageClicked(fragment: HCRewardsFragment, actionItemData: ActionItemData?) {
            ActionItemResolver.resolve(actionItemData, fragment.activity)
        }

        /** A tap on the reward's centre image: its action runs on the page's activity; null does nothing. */
        @JvmStatic
        fun handleCenterImageAction(fragment: HCRewardsFragment, actionItemData: ActionItemData?) {
            ActionItemResolver.resolve(actionItemData, fragment.activity)
        }

        /** A tap on the reward's image (the first state's): the same as the centre image's. */
        @JvmStatic
        fun openImageAction(fragment: HCRewardsFragment, actionItemData: ActionItemData?) =
            handleCenterImageAction(fragment, actionItemData)
    }
}
