package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

/** Adds a form field; a missing value adds none. */
object FormParamUtils {
    @JvmStatic
    fun addParam(builder: FormBody.Builder, key: String, value: String?) {
        if (value != null) builder.add(key, value)
    }
}
