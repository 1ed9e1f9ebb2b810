// Stand-in for the quick-delivery analytics SDK's set-up (an analytics service, not rebuilt): only
// where its tracking failures are logged.
package com.daldelia.blinkitanalytics.base.init

import com.zomato.commons.logging.CommonsLogger

object AnalyticsInitializer {

    interface ExceptionLogger {
        fun logAndPrintException(e: Throwable)
    }

    /** Where tracking failures go: the app's crash logger unless set. */
    @JvmStatic
    var exceptionLogger: ExceptionLogger? = object : ExceptionLogger {
        override fun logAndPrintException(e: Throwable) = CommonsLogger.logException(e)
    }

    @JvmStatic
    val logger: ExceptionLogger? get() = exceptionLogger
}
