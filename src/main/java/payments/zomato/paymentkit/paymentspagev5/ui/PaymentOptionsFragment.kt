/*
 * Holds the page's loading flag in a fragment-scoped view model. viewModel is assigned only in
 * onViewCreated, so it is null until the view exists and callers must null-check it.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The payments page's list of payment options; its [viewModel] holds whether the page is loading. */
class PaymentOptionsFragment : Fragment() {

    class PageViewModel : ViewModel() {
        val loading = MutableLiveData(false)

        /**
         * This sets the value directly, so it must be called on the main thread.
         */
        fun setLoading(isLoading: Boolean) {
            loading.value = isLoading
        }
    }

    var viewModel: PageViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the provider is scoped to the fragment, a recreated view gets the same
        // PageViewModel and its loading value.
        viewModel = ViewModelProvider(this)[PageViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance(): PaymentOptionsFragment = PaymentOptionsFragment()
    }
}
