/*
 * Stand-in for Retrofit's annotations under the shrunk names that HomeService uses: each name is
 * Retrofit's own annotation, so the real Retrofit reads them.
 */
package retrofit2.http

typealias f_2 = GET
typealias o = POST
typealias e_2 = FormUrlEncoded
typealias t = Query
typealias u = QueryMap
typealias c_2 = Field
typealias i_2 = Header
typealias a_2 = Body
