package com.zomato.android.zcommons.uploadManager

/** Called back by the upload manager (the menu-cart repository). */
interface UploadManagerCallback
