package com.zomato.android.zcommons.uploadManager

/** Told of the upload manager's uploads (the view models and data sources that list them). */
interface UploadListener
