/*
 * Implements CartDataProvider by reading everything from a CartRepoImpl. Most getters return the
 * repo's existing provider instances. The user and restaurant data, contextual params,
 * instruction, instruction V2 and offer providers are created new on each call. The gold provider
 * is the repo's own instance, and the store's current gold flag is copied into it before it is
 * returned.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.providers.ExtraUserResData
import com.library.zomato.ordering.menucart.providers.ExtraUserResDataProviderImpl
import com.library.zomato.ordering.menucart.providers.GoldCartDataProviderImpl
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.zdatakit.userModals.BaseUser

class CartDataProviderAdapter(private val cartRepoImpl: CartRepoImpl) : CartDataProvider {
    override fun getZomatoCreditDataProvider(): CartDataProvider.ZomatoCreditDataProvider {
        return cartRepoImpl.zomatoCreditDataProvider
    }

    /**
     * Builds a new ExtraUserResData snapshot on each call from the current user, selected location
     * and vendor state.
     */
    override fun getExtraUserResDataProvider(): CartDataProvider.ExtraUserResDataProvider {
        val user: BaseUser? = cartRepoImpl.user
        val phone = user?.phoneFromUserCompat
        val userAddress: UserAddress? = cartRepoImpl.selectedLocation.userAddress
        // Prefer the saved address id, fall back to the location's address id
        val addressId = if (userAddress != null) {
            userAddress.id
        } else {
            val zomatoLocation: ZomatoLocation? = cartRepoImpl.selectedLocation.zomatoLocation
            // With no user address and no location address id, addressId is 0, which is sent as
            // "0".
            zomatoLocation?.addressId ?: 0
        }
        // The vendor id is sent only in the pre-address flow, and the auth key also has to be
        // non-empty; otherwise both are null.
        val vendorId = if (cartRepoImpl.isPreAddress) cartRepoImpl.vendorId.toString() else null
        val vendorAuthKey = if (cartRepoImpl.isPreAddress && !cartRepoImpl.vendorAuthKey.isNullOrEmpty()) {
            cartRepoImpl.vendorAuthKey
        } else {
            null
        }
        val data = ExtraUserResData(
            phone,
            cartRepoImpl.resId.toString(),
            addressId.toString(),
            vendorId,
            vendorAuthKey,
            cartRepoImpl.extraUserInfo,
            cartRepoImpl.userName
        )
        return ExtraUserResDataProviderImpl(data)
    }

    override fun getCartVoucherListDataProvider(): CartDataProvider.CartVoucherListDataProvider {
        return cartRepoImpl.cartVoucherListDataProvider
    }

    override fun getPaymentDataProvider(): CartDataProvider.PaymentDataProvider {
        return cartRepoImpl.paymentDataProvider
    }

    override fun getAppContextualDataProvider(): CartDataProvider.AppContextualParamsDataProvider {
        // A new provider is created on each call; the instruction and offer providers below also
        // wrap this repo.
        return CartAppContextualParamsDataProvider()
    }

    override fun getInstructionDataProvider(): CartDataProvider.InstructionDataProvider {
        return CartInstructionDataProvider(cartRepoImpl)
    }

    override fun getInstructionDataV2Provider(): CartDataProvider.InstructionDataProvider {
        return CartInstructionDataV2Provider(cartRepoImpl)
    }

    override fun getMenuCartInitModelProvider(): MenuCartInitModel {
        return cartRepoImpl.menuCartStore.initModel
    }

    override fun getActionDataMap(): MutableMap<String, ActionMappingData> {
        return cartRepoImpl.actionDataMap
    }

    override fun getGoldDataProvider(): CartDataProvider.GoldDataProvider {
        val goldCartDataProvider: GoldCartDataProviderImpl = cartRepoImpl.goldCartDataProvider
        // This writes to the shared gold provider, so any caller holding it also sees the store's
        // latest gold flag.
        goldCartDataProvider.isGoldApplied = cartRepoImpl.menuCartStore.isGoldApplied
        return goldCartDataProvider
    }

    override fun getOfferDataProvider(): CartDataProvider.OfferDataProvider {
        return CartOfferDataProvider(cartRepoImpl)
    }

    override fun getInteractiveSnippetStatesDataProvider(): CartDataProvider.InteractiveSnippetsDataProvider {
        return cartRepoImpl.interactiveSnippetStateDataProvider
    }
}
