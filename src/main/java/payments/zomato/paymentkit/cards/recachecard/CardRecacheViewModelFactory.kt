/*
 * Builds CardCVVViewModel instances for the saved-state ViewModel machinery, passing on the
 * SavedStateHandle together with the model, repository and Application the factory was given.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

class CardRecacheViewModelFactory(
        owner: SavedStateRegistryOwner,
        val cardReCacheModel: CardRecacheModel,
        val repo: CardRecacheRepository,
        val app: Application
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Ignores key and modelClass and always builds a CardCVVViewModel, so the unchecked cast holds
     * only when that view model is the class requested.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            CardCVVViewModel(handle, cardReCacheModel, repo, app) as T
}
