/*
 * Builds its whole screen in code and runs every request in a coroutine on lifecycleScope, so
 * requests end when the activity is destroyed. onCreate lays out the views, then loads the
 * restaurant's booking config. Only a successful config sets the party limits and the date and
 * starts the first slot search. Party size, date, session id, chosen slot and seating choices live
 * in fields, and each later search, the preferences call and the booking send their current
 * values.
 */
package com.zomato.android.book.checkavailability.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.zomato.android.book.checkavailability.diningpref.DiningPrefActivity
import com.zomato.android.book.checkavailability.diningpref.DiningPrefRepository
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.network.BookingService
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Table booking's availability screen for the restaurant under "res": a party size (within the
 * restaurant's limits, on its first open date), the free slots the server gives for it, the seating
 * preferences for the slot picked (asked on [DiningPrefActivity]), the diner's name and phone, and a confirm button that books the slot and opens the booking's summary; a
 * refusal shows the server's message.
 */
class CheckAvailabilityActivity : AppCompatActivity() {

    /**
     * Read from the intent on every access; a missing or other-typed extra gives null, and so does
     * resId.
     */
    val restaurant: BookingItemModelData?
        get() = intent.getSerializableExtra("res") as? BookingItemModelData

    private val service by lazy { RetrofitHelper.createService(BookingService::class.java, null) }
    private val resId get() = restaurant?.id?.toString()
    private val previousSearchId get() = intent.getStringExtra("previous_search_id")

    /**
     * Defaults until the config arrives: limits 1 to 2, size 2.
     */
    var partySize = 2
    var minPartySize = 1
    var maxPartySize = 2
    var date: String? = null
    /**
     * Taken from each availability answer and sent with later searches and the booking; an answer
     * without one keeps the old value.
     */
    var sessionId: String? = null
    var slot: String? = null
    var chosenPreferences: ArrayList<String>? = null

    lateinit var partySizeView: TextView
    lateinit var slotsView: LinearLayout
    lateinit var nameView: EditText
    lateinit var phoneView: EditText
    lateinit var messageView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        partySizeView = TextView(this)
        slotsView = LinearLayout(this)
        nameView = EditText(this).apply { setHint(R.string.your_name) }
        phoneView = EditText(this).apply { inputType = InputType.TYPE_CLASS_PHONE }
        messageView = TextView(this)
        fun button(label: String, onClick: () -> Unit) = Button(this).apply { text = label; setOnClickListener { onClick() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@CheckAvailabilityActivity).apply { text = restaurant?.name.orEmpty() })
            addView(LinearLayout(this@CheckAvailabilityActivity).apply {
                addView(button("-") { setParty(partySize - 1) })
                addView(partySizeView)
                addView(button("+") { setParty(partySize + 1) })
            })
            addView(slotsView)
            addView(button(getString(R.string.book_kit_seating_preferences)) { askPreferences() })
            addView(nameView)
            addView(phoneView)
            addView(button(getString(R.string.book_confirm)) { book() })
            addView(messageView)
        })
        lifecycleScope.launch {
            val config = runCatching { service.getConfig(resId, mutableMapOf()).body() }.getOrNull()
            if (config?.status != "success") {
                // On failure the limits keep their defaults and no slots are asked for.
                messageView.text = config?.message ?: getString(R.string.could_not_connect)
                return@launch
            }
            minPartySize = config.minPartySize
            maxPartySize = config.maxPartySize
            // Only the first date offered is used; if none is offered, the date stays null.
            date = config.dates?.firstOrNull()
            setParty(partySize)
        }
    }

    /** Takes [size] within the restaurant's limits and asks for the slots free for it. */
    fun setParty(size: Int) {
        // Clamps to the limits: with limits 1 to 4, "+" at 4 asks for 5 and stays at 4, and "-" at
        // 1 stays at 1. The slot search runs again even when the size did not change.
        partySize = size.coerceIn(minPartySize, maxPartySize)
        partySizeView.text = partySize.toString()
        lifecycleScope.launch {
            val answer = runCatching {
                service.checkAvailability(resId, partySize.toString(), slot, date, sessionId, null, null, null, null, previousSearchId, emptyMap()).body()
            }.getOrNull()
            sessionId = answer?.sessionId ?: sessionId
            // A failed search gives no slots, so the slot list empties.
            val slots = answer?.slots.orEmpty()
            // A chosen slot that the new search does not offer is dropped, and its button is not
            // redrawn.
            if (slot !in slots) slot = null
            slotsView.removeAllViews()
            slots.forEach { time ->
                slotsView.addView(Button(this@CheckAvailabilityActivity).apply {
                    text = time
                    isSelected = time == slot
                    setOnClickListener {
                        slot = time
                        // Marks only the tapped button as selected and clears all the others.
                        for (i in 0 until slotsView.childCount) slotsView.getChildAt(i).isSelected = slotsView.getChildAt(i) === this
                    }
                })
            }
        }
    }

    /** Asks the restaurant's seating questions for the slot picked on the dining preferences screen. */
    fun askPreferences() {
        // Nothing happens until a slot is chosen.
        val time = slot ?: return
        lifecycleScope.launch {
            // execute() is a blocking call, so it runs on the IO dispatcher; any failure or
            // missing preference ends here without opening the screen.
            val preference = withContext(Dispatchers.IO) {
                runCatching { service.getDiningPreferences(restaurant?.id ?: 0, date.orEmpty(), time, 0, emptyMap()).execute().body()?.diningPreference }.getOrNull()
            } ?: return@launch
            startActivityForResult(Intent(this@CheckAvailabilityActivity, DiningPrefActivity::class.java)
                .putExtra(DiningPrefRepository.KEY_DINING_PREFERENCE, preference), REQUEST_DINING_PREF)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DINING_PREF && resultCode == RESULT_OK) {
            // Keeps the options chosen on the preferences screen for the booking; a cancelled
            // screen keeps the earlier choice.
            chosenPreferences = data?.getStringArrayListExtra("chosen_dining_option")
        }
    }

    /** Books the chosen slot; the booking's summary opens, or the server's refusal shows. */
    fun book() {
        messageView.text = ""
        // The booking takes the name's last word as the diner's last name.
        val name = nameView.text.toString().trim()
        lifecycleScope.launch {
            val answer = runCatching {
                service.addBooking(
                    "bookings", resId, partySize.toString(), slot, date, null, 0, 0, name.substringBeforeLast(' '), name.substringAfterLast(' ', ""), null, 0, 0,
                    sessionId, null, null, phoneView.text.toString(), null, null, null, 0, chosenPreferences,
                    BasePreferencesManager.getUserId().toString(), previousSearchId, mutableMapOf(), mutableMapOf()
                ).body()?.response
            }.getOrNull()
            val booking = answer?.bookingDetails
            // Success needs both a "success" status and booking details. The summary gets the
            // booking's order id, and this screen reports RESULT_OK and closes.
            if (answer?.status == "success" && booking != null) {
                startActivity(Intent(this@CheckAvailabilityActivity, NitroBookingSummaryActivity::class.java)
                    .putExtra("order_id", booking.orderId).putExtra("booking_source", "bookings"))
                setResult(RESULT_OK)
                finish()
            } else {
                // Shows the server's refusal message if one was sent, else the connection error
                // text.
                messageView.text = answer?.message ?: getString(R.string.could_not_connect)
            }
        }
    }

    companion object {
        /**
         * Request code that ties the preferences screen's result to onActivityResult.
         */
        const val REQUEST_DINING_PREF = 45
    }
}
