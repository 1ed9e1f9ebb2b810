package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData

/**
 * What a calculate-cart request is built from, one provider a concern; each provider hands in the
 * request params it stands for (a null value is left out of the request).
 */
interface CartDataProvider {
    /** A provider of some of the calculate-cart request's params. */
    interface ParamsProvider {
        fun getRequestParams(): Map<String, String?>
    }

    interface ZomatoCreditDataProvider : ParamsProvider
    interface ExtraUserResDataProvider : ParamsProvider
    interface CartVoucherListDataProvider : ParamsProvider
    interface PaymentDataProvider : ParamsProvider
    interface AppContextualParamsDataProvider : ParamsProvider
    interface InstructionDataProvider : ParamsProvider
    interface OfferDataProvider : ParamsProvider
    interface InteractiveSnippetsDataProvider : ParamsProvider
    interface GoldDataProvider : ParamsProvider {
        val isGoldApplied: Boolean
    }

    fun getZomatoCreditDataProvider(): ZomatoCreditDataProvider
    fun getExtraUserResDataProvider(): ExtraUserResDataProvider
    fun getCartVoucherListDataProvider(): CartVoucherListDataProvider
    fun getPaymentDataProvider(): PaymentDataProvider
    fun getAppContextualDataProvider(): AppContextualParamsDataProvider
    fun getInstructionDataProvider(): InstructionDataProvider
    fun getInstructionDataV2Provider(): InstructionDataProvider
    fun getMenuCartInitModelProvider(): MenuCartInitModel
    fun getActionDataMap(): MutableMap<String, ActionMappingData>
    fun getGoldDataProvider(): GoldDataProvider
    fun getOfferDataProvider(): OfferDataProvider
    fun getInteractiveSnippetStatesDataProvider(): InteractiveSnippetsDataProvider
}
