// Stands in for Room's query-interceptor database under its shrunk name (n), which the merged code only casts to.
package androidx.room

class n
