/*
 * Builds its screen in code: a search field above a list, backed by an adapter over a copy of the
 * parsed countries. Each text change calls `filter`, which refills the adapter from the full
 * `countries` list, so narrowing never compounds. A tap hides the keyboard, returns the tapped
 * country and finishes. Up navigation is passed to `ViewClickHandler` instead.
 */
package com.zomato.ui.android.countrychooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.android.zcommons.zStories.ViewClickHandler
import com.zomato.commons.helpers.KeyboardHelper

/**
 * Picks the country of a phone number (started for request code 1037 by the phone inputs). The
 * countries (R.array.country_chooser_countries, "id|name|isd code") are narrowed by the search
 * text; a pick ends with RESULT_OK and the country's "country_id" and "country_isd_code".
 */
class CountryChooserActivity : AppCompatActivity() {

    class Country(val id: Int, val name: String, val isdCode: Int) {
        /**
         * This is the text the simple list row shows, e.g. "Chile (+56)".
         */
        override fun toString() = "$name (+$isdCode)"

        fun getCountryIsdCode(): Int = isdCode
    }

    val countries: List<Country> by lazy {
        resources.getStringArray(R.array.country_chooser_countries).map {
            // Only the first three parts are used. An entry with fewer than three parts, or a
            // non-numeric id or code, throws while the list is first read.
            val (id, name, isd) = it.split('|')
            Country(id.toInt(), name, isd.toInt())
        }
    }
    lateinit var searchInput: EditText
    lateinit var listView: ListView
    private lateinit var adapter: ArrayAdapter<Country>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // `clear` and `addAll` change the list the adapter holds, so it gets its own copy and
        // `countries` stays complete.
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList(countries))
        searchInput = EditText(this).apply { setHint(R.string.country_chooser_search_hint) }
        listView = ListView(this).also { it.adapter = adapter }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = filter(s?.toString().orEmpty())
        })
        // The position indexes the adapter's current, filtered contents, not `countries`.
        listView.setOnItemClickListener { _, _, position, _ -> onCountryPicked(adapter.getItem(position)!!) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchInput)
            addView(listView)
        })
    }

    /** A name matches from any word's start; digits match the ISD code's start. */
    fun filter(query: String) {
        // " +4 " becomes "4" and matches codes starting with 4. "af" matches "South Africa" by its
        // second word, but "south af" matches nothing, since each word is tested alone. An empty
        // query keeps every country.
        val q = query.trim().removePrefix("+").lowercase()
        adapter.clear()
        adapter.addAll(countries.filter { c ->
            q.isEmpty() || c.isdCode.toString().startsWith(q) || c.name.lowercase().split(' ').any { it.startsWith(q) }
        })
    }

    private fun onCountryPicked(country: Country) {
        KeyboardHelper.hideKeyboard(this)
        setResult(Activity.RESULT_OK, Intent().putExtra("country_id", country.id).putExtra("country_isd_code", country.isdCode))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        ViewClickHandler(this, 28).onClick(null)
        return true
    }
}
