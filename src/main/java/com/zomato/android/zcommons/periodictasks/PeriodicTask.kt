package com.zomato.android.zcommons.periodictasks

/** Work done again now and then, when due. */
interface PeriodicTask {
    /** Does the work once; [jobSource] names who started it. False asks for a retry. */
    fun run(jobSource: String): Boolean

    fun isSyncDue(): Boolean
}
