// Stands in for WorkManager's generational work id under its shrunk name (l_2), which the served 2.7.1
// lacks: a is the work spec's id.
package androidx.work.impl.model

class l_2(@JvmField val a: String)
