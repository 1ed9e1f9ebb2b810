package payments.zomato.paymentkit.network

/**
 * The payment kit's Retrofit callback: its subclasses override onResponse and onFailure, as the
 * commons callback lets them.
 */
abstract class APICallback<T> : com.zomato.commons.network.retrofit.APICallback<T>()
