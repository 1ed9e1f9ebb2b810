/*
 * Reads the amount due from the intent, builds the view model over the Retrofit service and
 * submits the payment once, on first creation. From then on the view model drives the screen
 * through its live data: the loader, toasts, an activity to start, closing, and the outcome. The
 * outcome arrives either as errorLD, when a call failed, or as paymentResultLD, when polling
 * ended. Each outcome becomes one PostOrderPaymentBottomSheet, whose buttons call back into the
 * view model through the Listener methods.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

/**
 * Pays for an order already placed (opened from the order-tracking page with the amount due as
 * "extra_data"), and shows how the payment ended in a [PostOrderPaymentBottomSheet].
 */
class PostOrderPaymentActivity : AppCompatActivity(), PostOrderPaymentBottomSheet.Listener {

    lateinit var viewModel: PostOrderPaymentVMImpl
        private set

    var loaderView: View? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order_payment)
        loaderView = findViewById(R.id.post_order_payment_loader)
        val pageData = intent.getSerializableExtra("extra_data") as? NextPageDataSelectPaymentMethod
        // Nothing to pay without an amount.
        if (pageData?.amount == null) {
            finish()
            return
        }
        // ViewModelProvider uses the factory only when no view model is stored yet, so after a
        // rotation the same run and its polling carry on. A sheet restored by the fragment manager
        // has lost its listener, so the next line sets it again.
        viewModel = ViewModelProvider(
            this,
            PostOrderPaymentVMImpl.Factory(PostOrderPaymentApiImpl(RetrofitHelper.createService(PostOrderPaymentService::class.java, null))),
        )[PostOrderPaymentVMImpl::class.java]
        (supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG) as? PostOrderPaymentBottomSheet)?.listener = this
        viewModel.loadingStateLD.observe(this) { loaderView?.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.startActivityForResult.observe(this) { pair ->
            if (!isFinishing && !isDestroyed) startActivityForResult(pair.first, pair.second)
        }
        viewModel.showToastLD.observe(this) { if (!isFinishing && !isDestroyed) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.dismissLD.observe(this) { finish() }
        viewModel.errorLD.observe(this) { handleFailureData() }
        // Success data comes only with a paid status; any other status, including one still
        // pending after the last poll, shows the failure sheet.
        viewModel.paymentResultLD.observe(this) { result ->
            val successData = result.paymentSuccessData
            if (successData != null) {
                showBottomSheet(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_SUCCESS, paymentSuccessData = successData))
            } else {
                handlePaymentFailure()
            }
        }
        // Only on first creation: after a rotation the surviving view model is already submitting
        // or polling, and calling again would submit again.
        if (savedInstanceState == null) {
            viewModel.setPaymentParams(hashMapOf(
                "order_id" to pageData.orderId.orEmpty(),
                "amount" to pageData.amount.toString(),
            ).apply { pageData.currency?.let { put("currency", it) } })
            viewModel.startPayment()
        }
    }

    fun showBottomSheet(initModel: PostOrderBottomSheetInitModel) {
        if (isFinishing || isDestroyed) return
        // Only one sheet at a time: while one is showing under TAG, later outcomes are dropped.
        if (supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG) != null) return
        PostOrderPaymentBottomSheet.newInstance(initModel).also { it.listener = this }
            .show(supportFragmentManager, PostOrderPaymentBottomSheet.TAG)
    }

    fun handlePaymentFailure() {
        showBottomSheet(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_FAILURE))
    }

    /** A failed call: its message in the failure sheet, with the retry. */
    fun handleFailureData() {
        // errorLD may hold null when the call gave no message; the sheet then shows its own
        // failure text.
        showBottomSheet(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_FAILURE, viewModel.errorLD.value))
    }

    override fun retryPayment() = viewModel.onRetryClicked()

    override fun onCloseClicked() = viewModel.onNavigateBack()

    override fun onAnimationComplete() = finish()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The isInitialized check covers the early finish when no amount came in. While a payment
        // runs, back goes to the view model, which shows a toast instead of closing.
        if (::viewModel.isInitialized && viewModel.isPaymentInProgress()) viewModel.onNavigateBack() else super.onBackPressed()
    }
}
