package com.zomato.crystal.util

/** Downloads the order's invoice for the tracking page; the page's view model holds one. */
class DownloadInvoiceHelper
