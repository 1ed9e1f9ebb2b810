package com.zomato.dining.diningOfferWall.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.zStories.ViewClickHandler
import com.zomato.dining.databinding.DiningOfferWallSdkBindingBase
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.net.URLEncoder

/**
 * The dining offers page. Its promo field applies the code typed there (through [getPromoHelper]);
 * the promo button's action then runs with that code. Back goes to [interaction] when one is set.
 */
class DiningOfferWallFragment : Fragment() {

    /** The page's host, which may take over back. */
    interface Interaction {
        fun onBackClicked()
    }

    /** The promo button: its state and its data. */
    class PromoViewModel : ViewModel() {
        val promoButtonLiveData = MutableLiveData<Pair<Boolean, ButtonData?>>()
    }

    /** Applies promo codes: the code applied last, and whether one is being applied. */
    class PromoHelper {
        var isLoading = false
        var appliedPromo: String? = null
            private set
        var appliedByUser = false
            private set

        fun applyPromo(promoCode: String, userTriggered: Boolean) {
            appliedPromo = promoCode.toString().trim()
            appliedByUser = userTriggered
        }

        /**
         * Runs the promo button's [clickAction] for [promoCode] through the app's action handling; an API call
         * carries the code, [applyAll] and [userTriggered] in its post params.
         */
        fun handleClickAction(
            context: Context,
            clickAction: ActionItemData,
            promoCode: String,
            applyAll: Boolean,
            userTriggered: Boolean
        ) {
            val action = (clickAction.actionData as? ApiCallActionData)?.let {
                val params = "promo_code=${URLEncoder.encode(promoCode.trim(), "UTF-8")}&apply_all=$applyAll&user_triggered=$userTriggered"
                ActionItemData(clickAction.actionType, it.copy(additionalPostParams = listOfNotNull(it.additionalPostParams, params).joinToString("&")))
            } ?: clickAction
            ZCommonsInit.communicator.handleActionItemClick(action, null, context = context)
        }
    }

    var interaction: Interaction? = null
    lateinit var binding: DiningOfferWallSdkBindingBase

    /** Whether a promo applies to every offer of the page; unset counts as true. */
    var applyAll: Boolean? = null

    private val promoHelper = PromoHelper()

    fun getPromoHelper(): PromoHelper = promoHelper

    fun getPromoViewModel(): PromoViewModel = ViewModelProvider(this)[PromoViewModel::class.java]

    /** Clears what the promo field shows besides its code: its message. */
    fun clearPromoInput() {
        binding.promoEditText.subtext.text = null
        binding.promoEditText.setSubtextViewVisibility(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dining_offer_wall_sdk, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field's apply action applies the typed code.
        binding.promoEditText.setOnRightActionClickListener(ViewClickHandler(this, 10))
    }
}
