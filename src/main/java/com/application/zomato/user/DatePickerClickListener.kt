package com.application.zomato.user

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Opens a date picker; the date picked is written into [field] as "dd MMM yyyy" (its watcher keeps it). */
open class DatePickerClickListener(private val field: () -> EditText?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val editText = field() ?: return
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        runCatching { format.parse(editText.text.toString()) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(editText.context, { _, year, month, day ->
            calendar.set(year, month, day)
            editText.setText(format.format(calendar.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
