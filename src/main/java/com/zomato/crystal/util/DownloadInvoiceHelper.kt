package com.zomato.crystal.util

/** Downloads the order's invoice for the tracking page; the page's view model holds one. */
class DownloadInvoiceHelper {
    var invoiceUrl: String? = null
    var invoiceName: String? = null
}
