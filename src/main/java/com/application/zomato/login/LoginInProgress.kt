/*
 * Holds one process-wide atomic flag that marks whether a login is in progress.
 */
package com.application.zomato.login

import java.util.concurrent.atomic.AtomicBoolean

object LoginInProgress {
    val inProgress = AtomicBoolean(false)
}
