// Stands in for OkHttp members under the shrunk names the app calls: Response.isSuccessful (p), Request.Builder.url (h) and post (e).
package okhttp3

val Response.p: Boolean get() = isSuccessful

/** Request.Builder.h: url; Request.Builder.e: post. */
fun Request.Builder.h(url: String): Request.Builder = url(url)

fun Request.Builder.e(body: RequestBody): Request.Builder = post(body)
