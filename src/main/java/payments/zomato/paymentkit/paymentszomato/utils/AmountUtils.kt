package payments.zomato.paymentkit.paymentszomato.utils

object AmountUtils {
    /** Puts [value] under [key] unless it is null or empty. */
    @JvmStatic
    fun addParam(key: String, value: String?, params: HashMap<String, String>) {
        if (!value.isNullOrEmpty()) params[key] = value
    }

    /** The number in an amount text ("₹1,234.50" gives 1234.5); 0 when there is none. */
    @JvmStatic
    fun parseAmount(amount: String?): Double =
        amount?.replace(Regex("[^0-9.\\-]"), "")?.toDoubleOrNull() ?: 0.0
}
