// Stands in for Retrofit's Call and Response under the shrunk names (b_2, u) that the app's callbacks use.
package retrofit2

typealias b_2<T> = Call<T>

typealias u<T> = Response<T>
