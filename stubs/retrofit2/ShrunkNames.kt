// Stands in for Retrofit's Call and Response under the shrunk names (b_2, u) that the app's callbacks use.
package retrofit2

typealias b_2<T> = Call<T>

typealias u<T> = Response<T>

/** Response.b: the body; Response.a: the raw HTTP response. */
val <T> Response<T>.b: T? get() = body()

val <T> Response<T>.a: okhttp3.Response get() = raw()

/** Call.y: enqueue. */
fun <T> Call<T>.y(callback: Callback<T>) = enqueue(callback)

/** Call.f: isCanceled. */
fun <T> Call<T>.f(): Boolean = isCanceled
