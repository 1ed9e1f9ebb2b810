package com.library.zomato.ordering.order.referral

import android.os.AsyncTask
import com.zomato.commons.network.NetworkConfigHolder
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the referral promo code: posts [payload] to [endpoint] on the app's server. The answer's
 * text becomes the presenter's promo code and sharing opens; a failed call leaves retry on.
 */
@Suppress("DEPRECATION")
class ReferralTask(
    private val presenter: ReferralPresenter,
    private val endpoint: String?,
    private val payload: String?,
) : AsyncTask<Void, Void, String?>() {

    override fun doInBackground(vararg params: Void?): String? {
        val path = endpoint ?: return null
        return try {
            val connection = URL(NetworkConfigHolder.baseUrl("Zomato") + path.trimStart('/')).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write((payload ?: "").toByteArray()) }
            if (connection.responseCode != 200) null else connection.inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
    }

    override fun onPostExecute(result: String?) {
        presenter.isRetryEnabled = result == null
        if (result != null) {
            presenter.promoCode = result
            presenter.canShare = true
        }
    }
}
