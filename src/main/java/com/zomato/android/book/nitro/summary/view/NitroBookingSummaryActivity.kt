/*
 * Shows a booking summary built from the launching intent and handles two follow-up actions,
 * cancelling the booking and calling the restaurant. createViewModel builds the summary view model
 * from the intent extras and stores it in summaryViewModel. The cancellation observer and the
 * permission handler later read that field with !!. onCreate sets up the toolbar, hides the
 * container and obtains the BookingViewModel. A returned result carrying cancellation reasons then
 * starts the cancel request, and CancelBookingObserver reports its progress.
 */
package com.zomato.android.book.nitro.summary.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.views.genericbottomsheet.DispatchingObserver
import com.zomato.android.book.databinding.NitroBookingSummaryBinding
import com.zomato.android.book.models.CancelBookingRequest
import com.zomato.android.book.nitro.summary.viewmodel.BookingSummaryViewModel
import com.zomato.android.book.viewmodels.BookingViewModel
import com.zomato.android.book.viewmodels.ZBookingViewModelFactory
import com.zomato.android.zcommons.permissions.PermissionDialogConfig
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.zcaller.ZCaller
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class NitroBookingSummaryActivity : ViewModelActivity() {

    /**
     * Set in createViewDataBinding; onCreate reads binding.root right after super.onCreate, so
     * that hook must have run by then.
     */
    lateinit var binding: NitroBookingSummaryBinding
    @JvmField
    var summaryViewModel: BookingSummaryViewModel? = null
    lateinit var containerLayout: LinearLayout
    /**
     * Obtained through ViewModelProvider in onCreate, so the same instance, along with its
     * cancellation LiveData, survives configuration changes of this activity.
     */
    lateinit var bookingViewModel: BookingViewModel

    /** The line above the image-text snippet, shown with it. */
    val snippetSeparator: View
        get() = binding.root.findViewById(R.id.snippet_separator)

    override fun createViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.nitro_booking_summary)
        return binding
    }

    override fun createViewModel(savedInstanceState: Bundle?): ViewModel {
        // The summary is built from the launching intent's extras. The navigator is the
        // listener the click handlers cast it to.
        val bookingSummaryVM = BookingSummaryViewModel(intent.extras, BookingSummaryActivityListener(this))
        summaryViewModel = bookingSummaryVM
        // The observer is tied to this activity's lifecycle, so snippet updates are delivered only
        // while the activity is at least started.
        DispatchingObserver(this, 6).let {
            bookingSummaryVM.imageTextSnippet.observe(this, it)
        }
        return bookingSummaryVM
    }

    override fun bindViewModel() {
        binding.setViewModel(summaryViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 44 with a result intent starts a cancellation. Missing extras fall
        // back to empty ids and text and to medio support; for example, an intent holding only
        // order_id gives reasonId "" and isMedioSupport true.
        if (requestCode == 44 && data !== null) {
            val orderId =
                if (data.hasExtra("order_id")) data.getStringExtra("order_id") else ""
            val isMedio =
                if (data.hasExtra("is_medio_support")) data.getBooleanExtra(
                    "is_medio_support",
                    true
                ) else true
            val reasonId =
                if (data.hasExtra("reason_id")) data.getStringExtra("reason_id") else ""
            val reasonText =
                if (data.hasExtra("reason_text")) data.getStringExtra("reason_text") else ""
            val restaurant: RestaurantCompact? = summaryViewModel?.repository?.restaurant
            // Without a loaded restaurant, the request carries an empty resId rather than failing.
            val resId = if (null != restaurant) restaurant.id.toString() else ""
            val cancelBookingRequest = CancelBookingRequest()
            cancelBookingRequest.orderId = orderId
            cancelBookingRequest.reasonId = reasonId
            cancelBookingRequest.reasonText = reasonText
            cancelBookingRequest.isMedioSupport = isMedio
            cancelBookingRequest.resId = resId
            // Observers from an earlier cancellation are removed first, so only one
            // CancelBookingObserver, holding this request, reacts to the new result. Without this
            // step, old observers would also report, using their stale requests.
            bookingViewModel.cancelBookingLiveData.removeObservers(this)
            bookingViewModel.cancelBooking(cancelBookingRequest)
            bookingViewModel.cancelBookingLiveData.observe(
                this,
                CancelBookingObserver(
                    this,
                    cancelBookingRequest
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar(
            "",
            ResourceUtils.getString(R.string.book_chat_support),
            ChatSupportClickListener(this),
            View.OnClickListener { onBackPressed() }, null
        )

        // The container starts hidden, and nothing in this class shows it again.
        containerLayout = binding.root.findViewById(R.id.container_layout)
        containerLayout.visibility = View.GONE
        bookingViewModel = ViewModelProvider(
            this,
            ZBookingViewModelFactory()
        ).get(
            BookingViewModel::class.java
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant places the call at once with the restaurant's phone and id, so the repository
        // must hold a restaurant. A denial with permissions listed shows a permission dialog again
        // for the first permission, under the same request code. An interrupted request, which
        // Android reports with empty arrays, does nothing.
        if (requestCode == 6) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val phone = summaryViewModel!!.repository.restaurant!!.phone
                val id = summaryViewModel!!.repository.restaurant!!.id
                ZCaller(
                    this,
                    phone,
                    id
                ).makeCall()
            } else if (permissions.isNotEmpty()) {
                PermissionDialogHelper.showPermissionDialog(
                    PermissionDialogConfig(
                        permissions[0],
                        this
                    ), this, requestCode, true, null
                )
            }
        }
    }

    /** The summary's navigator: hands the click handlers this activity. */
    class BookingSummaryActivityListener(@JvmField val activity: NitroBookingSummaryActivity) :
        BookingSummaryViewModel.BookingSummaryNavigator

    companion object {
        const val defaultCode: Int = 0

        @JvmStatic
        fun showNetworkError(activity: NitroBookingSummaryActivity) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                Toast.makeText(
                    activity,
                    ResourceUtils.getString(R.string.emptycases_no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    activity,
                    ResourceUtils.getString(R.string.error_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
