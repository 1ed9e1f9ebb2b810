// Stands in for OkHttp's Response.isSuccessful under the shrunk name (p) that the app's callbacks read.
package okhttp3

val Response.p: Boolean get() = isSuccessful
