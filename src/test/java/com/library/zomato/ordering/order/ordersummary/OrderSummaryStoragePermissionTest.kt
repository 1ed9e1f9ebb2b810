/*
 * Checks how OrderSummaryActivity reacts to the answer to its storage permission request for the
 * invoice. screen starts the activity and gives it a DownloadInvoiceHelper holding an invoice URL
 * and name. It also replaces the download listener with one that records each (url, name) pair
 * into the caller's list. When both permissions are granted beforehand, launching the request
 * records one download of that pair. When the request's result comes back denied, nothing is
 * recorded and the latest dialog shows the storage explanation string.
 */
package com.library.zomato.ordering.order.ordersummary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.application.zomato.R
import com.zomato.crystal.util.DownloadInvoiceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The order summary's storage request for its invoice, answered through the screen's permission callback. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderSummaryStoragePermissionTest {

    /**
     * Read and write storage are requested together. The denial reply below lists one grant result
     * for each, in this same order.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun screen(downloads: MutableList<Pair<String?, String?>>): OrderSummaryActivity {
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, Intent()).setup().get()
        activity.downloadInvoiceHelper = DownloadInvoiceHelper().apply { invoiceUrl = "https://example.test/invoice/7.pdf"; invoiceName = "invoice_7.pdf" }
        activity.invoiceDownloadListener = object : OrderSummaryActivity.InvoiceDownloadListener {
            override fun onDownload(url: String?, name: String?) {
                downloads.add(url to name)
            }
        }
        return activity
    }

    @Test
    fun grantedStorageDownloadsTheInvoice() {
        val downloads = ArrayList<Pair<String?, String?>>()
        val activity = screen(downloads)
        // With every permission already granted, the launcher's contract can answer at once
        // without starting the request activity, so only a looper idle is needed.
        shadowOf(activity.application).grantPermissions(*storage)

        activity.storagePermissionLauncher.launch(storage)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://example.test/invoice/7.pdf" to "invoice_7.pdf"), downloads)
    }

    @Test
    fun deniedStorageExplainsAndDownloadsNothing() {
        val downloads = ArrayList<Pair<String?, String?>>()
        val activity = screen(downloads)

        activity.storagePermissionLauncher.launch(storage)
        // Without prior grants, the launcher starts the permission request for a result. That
        // request's intent is what routes the reply back to the same launcher.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The reply is shaped like the platform's: the permission names plus a parallel array of
        // grant results, both denied here.
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, storage)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                    intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(downloads.isEmpty())
        // The latest dialog's standard message view is compared with the string resource, so the
        // check follows that resource's current text.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(activity.getString(R.string.permission_storage_message_download), message.text.toString())
    }
}
