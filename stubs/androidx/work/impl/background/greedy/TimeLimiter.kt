// Stands in for WorkManager's greedy-scheduler time limiter (added after the served work-runtime 2.7.1): it holds
// the WorkManager that stops a run whose time is up.
package androidx.work.impl.background.greedy

import androidx.work.impl.WorkManagerImpl

class TimeLimiter(@JvmField val launcher: WorkManagerImpl)
