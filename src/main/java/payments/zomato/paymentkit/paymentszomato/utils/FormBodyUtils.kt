package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

object FormBodyUtils {
    /** Adds [value] under [key] unless it is null or empty. */
    @JvmStatic
    fun addParam(builder: FormBody.Builder, key: String, value: String?) {
        if (!value.isNullOrEmpty()) builder.add(key, value)
    }
}
