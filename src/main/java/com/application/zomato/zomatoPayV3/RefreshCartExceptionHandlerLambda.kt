/*
 * Zero-argument callback that tells the view model a cart refresh failed.
 */
package com.application.zomato.zomatoPayV3

internal class RefreshCartExceptionHandlerLambda(
    private val viewModel: ZomatoPayV3CartViewModelImpl) : Function0<Unit> {

    @Override
    override fun invoke() {
        viewModel.onRefreshFailed()
    }
}
