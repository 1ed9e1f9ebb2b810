package com.application.zomato.faq.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletResponse
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletUiState

/**
 * The mappers that the code shrinker merged under one name, chosen by id. 11: the credit-line
 * wallet's details to its page state (details only when the server said "success").
 */
class FaqMapper(private val id: Int) : Function<Resource<CreditLineWalletResponse>, CreditLineWalletUiState> {
    override fun apply(input: Resource<CreditLineWalletResponse>): CreditLineWalletUiState = when (input.status) {
        Resource.Status.LOADING -> CreditLineWalletUiState.Loading
        Resource.Status.SUCCESS -> input.data?.takeIf { it.status == "success" }?.let { CreditLineWalletUiState.Success(it) }
            ?: CreditLineWalletUiState.Error
        else -> CreditLineWalletUiState.Error
    }
}
