// Stands in for WorkManager's start/stop token (added after the served work-runtime 2.7.1): the id of the work
// spec one run of a worker was started for.
package androidx.work.impl

class StartStopToken(val id: String)
