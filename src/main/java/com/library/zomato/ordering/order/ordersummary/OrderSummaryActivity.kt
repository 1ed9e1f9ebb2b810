/*
 * Shows a past order's summary as a list and answers its presenter's calls. onCreate reads the tab
 * from the intent and takes the order id, restaurant id and delivery mode from it. It builds the
 * presenter around that tab, registers the storage permission request, and sets a RecyclerView
 * whose OrderSummaryAdapter gets listener holders that each wrap this activity. Reorder and
 * restaurant opening both start the menu screen by class name with the caller's bundle and the
 * tab's query params. Both bill pop-ups end in one plain dialog listing each item's name and cost,
 * and the companion's track methods only write debug log lines.
 */
package com.library.zomato.ordering.order.ordersummary

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.n0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZTab
import com.zomato.crystal.util.DownloadInvoiceHelper

/**
 * The summary of a past order (tab): its rows, reorder, favourite, call and bill pop-ups. The
 * order comes in the "tab" extra; "order_id" and "source" say which order and where the user came from.
 */
class OrderSummaryActivity : AppCompatActivity(), OrderSummaryView {

    /**
     * Set in onCreate from the tab; OrderSummaryActionHandler reaches it through the listener
     * holders and reads its viewRef and zTab, so it must exist before any row is tapped.
     */
    lateinit var presenter: OrderSummaryPresenter
    lateinit var recyclerView: RecyclerView

    /**
     * The "order_id" extra, else the tab's id; the adapter receives it as an Int, so a non-numeric
     * or null id becomes 0 there (for example "abc" gives 0, "1042" gives 1042).
     */
    var orderId: String? = null

    /** What the summary is asked for by: the order's id. */
    val orderRequest: String?
        get() = orderId
    var source: String? = null
    var tabId: String? = null
    /**
     * Stays 0 when the tab has no restaurant or the restaurant has no id.
     */
    var resId: Int = 0
    var deliveryMode: String? = null
    var trackerName: String? = null
    var clickstreamPayload: String? = null
    var orderStatusPosition: Int? = null
    var biValue: String? = null

    var callPhoneNumbers: ArrayList<String>? = null
    var callOrderId: String? = null
    var isCallMaskingEnabled: Boolean = false
    var callMaskingSource: String? = null
    val callMaskingHelper = CallMaskingHelper(this)

    var invoiceDownloadListener: InvoiceDownloadListener? = null
    var downloadInvoiceHelper: DownloadInvoiceHelper? = null
    /**
     * Registered in onCreate because AndroidX only lets a result launcher be registered before the
     * activity is started, not later when a download is asked for.
     */
    lateinit var storagePermissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, gives an empty ZTab, so the rest of onCreate
        // never deals with a null tab.
        val tab = intent.getSerializableExtra("tab") as? ZTab ?: ZTab()
        // An explicit "order_id" extra wins over the tab's own id.
        orderId = intent.getStringExtra("order_id") ?: tab.id
        source = intent.getStringExtra("source")
        tabId = tab.id
        resId = tab.restaurant?.id ?: 0
        deliveryMode = tab.deliveryMode
        callMaskingSource = source
        // The presenter keeps this activity only through a weak reference, so holding the
        // presenter does not keep a finished screen alive.
        presenter = OrderSummaryPresenter(this, tab)
        // The answer to the storage request: a grant downloads the invoice, a denial explains it (n0 kind 1).
        @Suppress("UNCHECKED_CAST")
        val storageAnswer = n0(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), storageAnswer)
        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@OrderSummaryActivity)
            // The favourite, call and footer listeners are holders around this activity, not the
            // activity itself; handlers unwrap them to get back here.
            adapter = OrderSummaryAdapter(
                orderId = orderId?.toIntOrNull() ?: 0,
                listener = FavoriteListener(this@OrderSummaryActivity),
                callActionListener = CallActionListener(this@OrderSummaryActivity),
                footerClickListener = FooterClickHandler(this@OrderSummaryActivity)
            )
        }
        setContentView(recyclerView)
    }

    override fun onReorderRequested(bundle: Bundle) {
        // The restaurant id is read from the caller's bundle, while the query params always come
        // from the presenter's current tab.
        openRestaurant(presenter.zTab.queryParams, bundle.getInt("res_id"), bundle)
    }

    override fun openRestaurant(queryParams: String?, resId: Int, bundle: Bundle) {
        // The class is named as a string and resolved in this app's package at run time;
        // "query_params" is put after the bundle's extras, so it replaces any key of that name in
        // the bundle.
        val intent = Intent().setClassName(this, MENU_ACTIVITY).putExtras(bundle).putExtra("query_params", queryParams)
        startActivity(intent)
    }

    /**
     * Cancellation charges keep their title; the general pop-up passes none, and both share one
     * dialog.
     */
    override fun showCancellationChargesPopup(title: String?, items: ArrayList<OrderItem>) = showItems(title, items)

    override fun showPopUpItems(items: ArrayList<OrderItem>) = showItems(null, items)

    private fun showItems(title: String?, items: List<OrderItem>) {
        // A finishing activity shows no dialog.
        if (isFinishing) return
        // Each line is the item name, two spaces, then the cost, with a null part left empty: name
        // "Naan" and cost "₹40" give "Naan  ₹40".
        val lines = items.map { "${it.item_name.orEmpty()}  ${it.display_cost.orEmpty()}" }.toTypedArray()
        // The rows are display only; the OK button is the one action.
        AlertDialog.Builder(this).setTitle(title).setItems(lines, null).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Downloads the order's invoice once storage permission is granted. */
    interface InvoiceDownloadListener {
        fun onDownload(url: String?, name: String?)
    }

    /** Places a call to the order's number through the masking number the server hands out. */
    class CallMaskingHelper(private val activity: AppCompatActivity) {
        fun initiateMaskedCall(source: String?, phoneNumbers: ArrayList<String>?) {
            // Only the first number is used; a null or empty list does nothing.
            val number = phoneNumbers?.firstOrNull() ?: return
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).putExtra("source", source))
        }
    }

    /**
     * Each holder only carries the activity; OrderSummaryActionHandler tries OrderSummaryCallback
     * first and ActionListener next to reach it.
     */
    class HeaderClickListener(@JvmField val activity: OrderSummaryActivity)
    class FavoriteListener(@JvmField val activity: OrderSummaryActivity)
    class FooterClickHandler(@JvmField val activity: OrderSummaryActivity)
    class ActionListener(@JvmField val activity: OrderSummaryActivity)
    class CallActionListener(@JvmField val activity: OrderSummaryActivity)
    class OrderSummaryCallback(@JvmField val activity: OrderSummaryActivity)

    companion object {
        private const val TAG = "OrderSummary"
        private const val MENU_ACTIVITY = "com.library.zomato.ordering.menucart.views.MenuCartActivity"

        /**
         * Each track method writes a single debug line under TAG and does nothing else.
         */
        @JvmStatic
        fun trackTap(tabId: String?, resId: Int, element: String) = Log.d(TAG, "tap $element tab=$tabId res=$resId")

        @JvmStatic
        fun trackButtonClick(orderId: String?, source: String?, button: String) =
            Log.d(TAG, "click $button order=$orderId source=$source")

        @JvmStatic
        fun trackClickEvent(orderId: String?, deliveryMode: String?, element: String) =
            Log.d(TAG, "click $element order=$orderId mode=$deliveryMode")
    }
}
